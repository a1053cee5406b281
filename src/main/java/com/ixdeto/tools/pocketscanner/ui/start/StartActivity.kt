/*
 * Runs the launch screen and decides where the app goes next. The view model is bound in
 * getViewBinding, and initData then uses it to fetch user info and clear the cache. Startup then
 * waits on the stored "service_agree" flag: if the flag is false, GuideDialog asks first. Either
 * way the local user and channel id are restored, then checkRegister routes the user. A missing
 * user or a COMMON pay status opens GuideActivity; any other status opens MainActivity after one
 * second. initUmeng runs only when the flag is set or the user agrees in the dialog.
 */
package com.ixdeto.tools.pocketscanner.ui.start

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.BaseApp
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityStartBinding
import com.ixdeto.tools.pocketscanner.manager.PayManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.GuideDialog
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity
import com.ql.recovery.util.AppUtil

class StartActivity : BaseActivity() {

    private lateinit var binding: ActivityStartBinding
    /**
     * Nullable, so the ?. calls in observeData are skipped if getViewBinding has not run yet.
     */
    private var viewModel: StartViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the system only brings an existing task to the front, for example on a second
        // launcher tap, this extra start screen closes itself.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityStartBinding.inflate(layoutInflater, baseBinding.flBase, true)
        viewModel = ViewModelProvider(this)[StartViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()
    }

    override fun initData() {
        observeData()
        checkPrivacy()
    }

    private fun initUmeng() {
        BaseApp.initUMAndDB(null, baseContext, this)
    }

    private fun observeData() {
        viewModel?.getUserInfo(this)
        viewModel?.cleanCache(this)
    }

    private fun checkPrivacy() {
        // A stored agreement skips the dialog and runs the full startup at once.
        if (getLocalStorage().decodeBool("service_agree", false)) {
            initUserInfo()
            checkRegister()
            initUmeng()
            return
        }
        // Either answer continues startup; checkRegister opens the guide or the main page.
        // Declining only skips initUmeng.
        val dialog = GuideDialog(this) { agree: Boolean ->
            if (agree) {
                initUserInfo()
                checkRegister()
                initUmeng()
            } else {
                initUserInfo()
                checkRegister()
            }
        }
        dialog.show()
    }

    private fun initUserInfo() {
        DataManager.restoreLocalUser()
        // -1 means no channel is stored yet. On first run the channel from AppUtil is saved; on
        // later runs the saved value is copied into Config.CHANNEL_ID.
        val channelId = getLocalStorage().decodeInt("channel_id", -1)
        if (channelId == -1) {
            val channel = AppUtil.getChannel(this)
            getLocalStorage().encode("channel_id", channel)
        } else {
            Config.CHANNEL_ID = channelId
        }
    }

    private fun checkRegister() {
        getUserInfo { userInfo ->
            if (userInfo == null) {
                toGuidePage()
                return@getUserInfo
            }
            PayManager.get().checkPay(this) { status ->
                if (status == PayManager.Status.COMMON) {
                    toGuidePage()
                } else {
                    toMainPage()
                }
            }
        }
    }

    private fun toMainPage() {
        // Waits 1000 ms so the start screen stays visible for at least a second, then finishes so
        // Back does not return here.
        binding.root.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 1000)
    }

    private fun toGuidePage() {
        // Unlike toMainPage, this opens at once with no delay.
        startActivity(Intent(this, GuideActivity::class.java))
        // 不在这里 finish()
    }
}

/*
 * Hosts the app's main screen: the base class gets the four bottom-tab fragment classes and a
 * container id from this activity, and the bottom bar switches among them or opens the document
 * camera from its centre icon. While starting, it creates the WeChat API, registers the app with
 * it, and listens for a refresh broadcast to register again. It also installs a main-thread
 * Handler in Config so other code can switch tabs by message, and takes over the back button.
 */
package com.ixdeto.tools.pocketscanner.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.ql.recovery.config.Config
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.callback.BackPressedListener
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityMainBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseFragment
import com.ixdeto.tools.pocketscanner.ui.base.BaseFragmentActivity
import com.ixdeto.tools.pocketscanner.ui.box.BoxFragment
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity
import com.ixdeto.tools.pocketscanner.ui.doc.DocFragment
import com.ixdeto.tools.pocketscanner.ui.home.HomeFragment
import com.ixdeto.tools.pocketscanner.ui.mine.MineFragment
import com.ixdeto.tools.pocketscanner.ui.self.BottomNavigationBar
import com.ixdeto.tools.pocketscanner.util.DoubleUtils
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class MainActivity : BaseFragmentActivity() {

    private lateinit var binding: ActivityMainBinding

    private var backPressedListener: BackPressedListener? = null

    companion object {

        /**
         * 底部导航对应的fragment。
         */
        val FRAGMENT_CLASS_ARRAY: Array<Class<out BaseFragment>> = arrayOf(
            HomeFragment::class.java,
            DocFragment::class.java,
            BoxFragment::class.java,
            MineFragment::class.java
        )

        private const val FRAGMENT_HOME = 0

        private const val DEFAULT_INDEX = 0
    }

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        // Passing true attaches the main layout to the base frame flBase, so binding must be set
        // here before mask or bottomNavigator are read.
        binding = ActivityMainBinding.inflate(layoutInflater, baseBinding.flBase, true)

    }

    override fun getFLid(): Int = R.id.fl_home_body

    override fun initView() {
        checkUpdate()
        checkWechat()
        onBackPressedListener()
        initListener()
    }

    override fun initData() {
        initHandler()
    }

    override fun putFragments(): Array<Class<out BaseFragment>> = FRAGMENT_CLASS_ARRAY

    /**
     * Lets other screens reach the mask ViewGroup, which lives in this activity's layout.
     */
    fun getMaskView(): ViewGroup = binding.mask


    private fun initListener() {
        // Side icons pass their index to setTabSel; the centre icon selects no tab and goes
        // through the permission checks in toCameraPage.
        binding.bottomNavigator.setOnListener(object : BottomNavigationBar.onBottomNavClickListener {
            override fun onIconClick(view: View, index: Int) {
                setTabSel(index)
            }

            override fun onCenterIconClick() {
                toCameraPage()
            }
        })
    }

    override fun refreshBottomItemStatus() {
    }

    private fun initHandler() {
        // Bound to the main Looper, so handleMessage runs on the UI thread even when a message is
        // sent from another thread. Stored in Config so other classes can send to it; each call
        // replaces any earlier handler.
        Config.mainHandler = object : Handler(  Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // A message with what 4096 shows index 2, which is BoxFragment in
                    // FRAGMENT_CLASS_ARRAY, and updates the bar; other what values are ignored.
                    4096 -> {
                        changeFragment(2)
                    }
                }
            }
        }
    }

    /**
     * Unlike a tab tap, a change made in code must also move the bar's highlight to match the
     * content, so both calls are needed.
     */
    fun changeFragment(index: Int) {
        setTabSel(index)
        binding.bottomNavigator.setCurrentPage(index)
    }

    private fun checkWechat() {
        // The API object is stored in Config and shared, and the receivers below reuse it to
        // register with Config.TENCENT_APP_ID again.
        Config.api = WXAPIFactory.createWXAPI(this, Config.TENCENT_APP_ID, false)
        Config.api?.registerApp(Config.TENCENT_APP_ID)
            // Below API 33 the compat helper applies the receiver flag; on 33 and above the
            // activity's own registerReceiver takes RECEIVER_NOT_EXPORTED directly. Both receivers
            // do the same thing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.registerReceiver(
                    this@MainActivity,
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            // 将该app注册到微信
                            Config.api?.registerApp(Config.TENCENT_APP_ID)
                        }
                    },
                    IntentFilter(
                        "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"
                    ),
                    ContextCompat.RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(
                    object : BroadcastReceiver() {
                        override fun onReceive(context: Context?, intent: Intent?) {
                            // 将该app注册到微信
                            Config.api?.registerApp(Config.TENCENT_APP_ID)
                        }
                    },
                    IntentFilter(
                        "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"
                    ),
                    RECEIVER_NOT_EXPORTED
                )
            }
    }

    /**
     * 设置返回监听
     */
    fun setBackListener(backPressedListener: BackPressedListener?) {
        this.backPressedListener = backPressedListener
    }

    /**
     * 拦截返回键
     */
    private fun onBackPressedListener() {
        // Enabled from the start, so it handles every back press: the optional listener from
        // setBackListener is told first, and the activity then finishes only when
        // DoubleUtils.isFastDoubleClick() returns true.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                backPressedListener?.onBackPressed()
                if (DoubleUtils.isFastDoubleClick()) {
                    finish()
                }
            }
        })
    }

    /**
     * 跳转到相机页面
     */
    private fun toCameraPage() {
        // The camera check runs first and the read/write check inside it, so the event is tracked
        // and CameraActivity opens only after both callbacks run, with type and scan source both
        // tagged SCAN_DOC from home_page.
        checkCameraPermissions {
            checkReadAndWritePermissions {
                UmengEvent.trackToolFuncClick(this, "SCAN_DOC", "home_page")
                val intent = Intent(this, CameraActivity::class.java)
                intent.putExtra("type", "SCAN_DOC")
                UmengEvent.putScanSource(intent, "home_page", "SCAN_DOC")
                startActivity(intent)
            }
        }
    }

    private fun checkUpdate() {
    }


}

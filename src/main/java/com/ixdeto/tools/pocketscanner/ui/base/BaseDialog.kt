/*
 * Base for full-screen dialogs that builds views, then loads data on create, and owns a
 * main-thread coroutine scope whose children are cancelled when the window detaches. Subclasses
 * read user info and base price from the default MMKV store, asking DataManager only when an
 * access token is stored. show() hides the system bars in sticky immersive mode, while
 * setStatusBarLight switches to transparent bars with dark status icons.
 */
package com.ixdeto.tools.pocketscanner.ui.base

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.core.R
import com.ql.recovery.manager.DataManager
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.util.SysWindowUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class BaseDialog(
    private val activity: Activity,
) : Dialog(activity, R.style.app_dialog2),
    CoroutineScope by MainScope() {

    private val mk = MMKV.defaultMMKV()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before initData, so data loading can rely on views already being bound.
        initView()
        initData()
    }

    protected abstract fun initData()

    protected abstract fun initView()

    protected fun setStatusBarLight(view: View) {
        SysWindowUi.hideStatusNavigationBar(activity,false)

        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT

        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT

        // Cutout mode exists from API 28; short edges lets the full-screen window extend into the
        // display cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        window?.let {
            // Light status bars give dark icons, which stay readable over the transparent bar.
            WindowCompat.getInsetsController(it, view).apply {
                show(WindowInsetsCompat.Type.statusBars())
                isAppearanceLightStatusBars = true
            }
        }
    }

    /**
     * Uses the stored user_info entry if present; otherwise, with an access token stored, asks
     * DataManager and passes its result on without storing it; with neither, res is never called.
     */
    protected fun getUserInfo(res: (UserInfo) -> Unit) {
        mk.decodeParcelable("user_info", UserInfo::class.java)?.let {
            res(it)
        } ?: run {
            if (localStorage.decodeString("access_token") != null) {
                DataManager.getUserInfo {
                    res(it)
                }
            }
        }
    }

    protected fun getBasePrice(res: (BasePrice) -> Unit) {
        mk.decodeParcelable("base_price", BasePrice::class.java)?.let {
            res(it)
        } ?: run {
            // With no stored price and no access_token, the callback is never invoked; a fetched
            // price is written to base_price so later calls return it without asking DataManager.
            if (localStorage.decodeString("access_token") != null) {
                DataManager.getBasePrice {
                    mk.encode("base_price", it)
                    res(it)
                }
            }
        }
    }

    protected fun checkReadAndWritePermissions(): Boolean {
        val permission =
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        // True only when both external storage write and read are granted.
        return activity.checkSelfPermission(permission[0]) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(permission[1]) == PackageManager.PERMISSION_GRANTED
    }

    protected val localStorage: MMKV
        get() = mk

    fun launchIO(block: suspend () -> Unit) {
        launch(Dispatchers.IO) {
            block()
        }
    }

    fun launchMain(block: suspend () -> Unit) {
        launch(Dispatchers.Main) {
            block()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only the children, so the scope stays usable if the dialog is shown again.
        coroutineContext.cancelChildren()
    }

    override fun show() {
        // The window stays not focusable while shown so the immersive flags below are set before
        // it takes focus, which could otherwise bring the system bars back.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        super.show()
        window!!.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
        )
        //清除对话框的不可聚焦FLAG
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}

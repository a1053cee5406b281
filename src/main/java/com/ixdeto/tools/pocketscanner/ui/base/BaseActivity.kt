/*
 * Shared base for the app's screens: it sets the theme, inflates a common layout that subclasses
 * fill, and offers login, membership, permission and navigation helpers. onCreate picks the theme
 * from MMKV, hands the base binding to getViewBinding, sets the content view, then calls initView
 * and initData in that order. Login state, token, channel id and cached price live in the default
 * MMKV store shared by every subclass, under keys such as user_info and access_token. On each
 * resume the activity installs its own handler as Config.baseHandler, so messages posted there
 * reach whichever screen resumed last. Coroutines started through the activity run in a main scope
 * that is cancelled in onDestroy.
 */
package com.ixdeto.tools.pocketscanner.ui.base

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.bumptech.glide.Glide
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.event.LoginEvent
import com.ixdeto.tools.pocketscanner.ui.camera.CameraActivity
import com.ixdeto.tools.pocketscanner.ui.camera.ImgRecognizeActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertOneDialog
import com.ixdeto.tools.pocketscanner.ui.dialog.WaitingDialog
import com.ixdeto.tools.pocketscanner.ui.image.CommonResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.CountResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.SafeClickListener
import com.ixdeto.tools.pocketscanner.ui.image.ExcelResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.ScanDocResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.ScanIdResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.TextResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.TranslateResultActivity
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.LivePermissions
import com.ixdeto.tools.pocketscanner.util.SysWindowUi
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent

import java.util.ArrayList

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * Implements CoroutineScope by delegating to mainScope, so launch calls made inside subclasses
 * belong to this activity's scope.
 */
abstract class BaseActivity : AppCompatActivity(), CoroutineScope {
    private var backgroundBlur: Bitmap? = null
    var loading: WaitingDialog? = null
    private lateinit var binding: ActivityBaseBinding
    /**
     * Cancelled in onDestroy, so every coroutine started through launch, launchIO or launchMain
     * ends with the activity.
     */
    private val mainScope: CoroutineScope = MainScope()
    /**
     * The default MMKV instance; getLocalStorage returns this same object, so both paths read and
     * write one store.
     */
    private val mk = MMKV.defaultMMKV()
    private var adapter: DataAdapter<String>? = null
    private val handler = Handler(Looper.getMainLooper())
    private val indexList = ArrayList<String>()

    override val coroutineContext: CoroutineContext
        get() {
            return mainScope.coroutineContext
        }

    fun View.setSafeListener(action: () -> Unit) {
        // Each call creates its own LongRef and passes it to SafeClickListener, so the stored
        // click time belongs to one view and is not shared across views.
        val lastClickTime = Ref.LongRef()
        setOnClickListener(SafeClickListener(lastClickTime, action))
    }

    /**
     * Called in onCreate after the base layout is inflated and before setContentView, so
     * subclasses can attach their content to the base binding.
     */
    protected abstract fun getViewBinding(baseBinding: ActivityBaseBinding)

    protected abstract fun initView()

    protected abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Read before inflation because setTheme only affects views inflated afterwards; a missing
        // key reads as false and selects the default theme.
        if (getLocalStorage().decodeBool("theme", false)) {
            setTheme(R.style.LightTheme)
        } else {
            setTheme(R.style.Base_Theme_Default)
        }

        binding = ActivityBaseBinding.inflate(layoutInflater)
        getViewBinding(binding)
        setContentView(binding.root)
        // Views are set up before initData runs, so data code can write into them.
        initView()
        initData()
    }

    /**
     * isAppearanceLightStatusBars = true asks for dark status-bar icons, which suit a light
     * background behind the transparent bar.
     */
    protected fun setStatusBarLight() {
        SysWindowUi.hideStatusNavigationBar(this, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.transparent, null)
        val insetsController = ViewCompat.getWindowInsetsController(binding.root)
        insetsController?.run {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = true
        }
    }

    /**
     * Same as setStatusBarLight, but it passes true to SysWindowUi.hideStatusNavigationBar and
     * asks for light status-bar icons.
     */
    protected fun setStatusBarDark() {
        SysWindowUi.hideStatusNavigationBar(this, true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.transparent, null)
        val insetsController = ViewCompat.getWindowInsetsController(binding.root)
        insetsController?.run {
            show(WindowInsetsCompat.Type.statusBars())
            isAppearanceLightStatusBars = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Reinstalled on every resume, so Config.baseHandler points to the activity resumed most
        // recently; coming back from another screen takes it back.
        initHandler()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainScope.cancel()
    }

    private fun initHandler() {
        // Replaces the global handler outright; the previous activity's handler is dropped, not
        // chained.
        Config.baseHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    // The bundle goes to checkMessage, which may clear the user and open login;
                    // 65537 only shows the bundle's message.
                    65536 -> {
                        val data = msg.data
                        checkMessage(data)
                    }

                    65537 -> {
                        val data: Bundle? = msg.data
                        showToast(data)
                    }

                    65538 -> {
                        // Loads backgroundBlur into ivBg; 65539 clears the same view through
                        // Glide.
                        Glide.with(this@BaseActivity).load(backgroundBlur).into(binding.ivBg)
                    }

                    65539 -> {
                        Glide.with(this@BaseActivity).clear(binding.ivBg)
                    }
                }
            }
        }
    }

    // 检查是否登录
    protected fun checkLogin(fromSource: String = "function_trigger", res: (UserInfo) -> Unit) {
        // When no user is stored, the login screen opens after fromSource is recorded, and res is
        // not called for this attempt.
        val userInfo: UserInfo? = getLocalStorage().decodeParcelable("user_info", UserInfo::class.java)
        if (userInfo == null) {
            UmengEvent.markLoginSource(fromSource)
            startActivity(Intent(this, UserLoginActivity::class.java))
        } else {
            res(userInfo)
        }
    }

    protected fun getToken(): String {
        // Returns an empty string rather than null when no token is stored.
        return mk.decodeString("access_token") ?: ""
    }

    protected fun getChannelId(): Int {
        // -1 means no stored value: the first call saves Config.CHANNEL_ID and returns it, and
        // later calls return the saved number even if Config.CHANNEL_ID changes.
        val channelId = mk.decodeInt("channel_id", -1)
        return if (channelId == -1) {
            mk.encode("channel_id", Config.CHANNEL_ID)
            Config.CHANNEL_ID
        } else channelId
    }

    protected fun checkPay(
        callback: () -> Unit
    ) {
        // Login is checked first; callback is handed to checkPayLogin, whose result runs with the
        // logged-in user.
        checkLogin(res = checkPayLogin(callback))
    }

    // 检查是否是会员
    protected fun checkMember(res: (AccountStatus) -> Unit) {
        // Login runs first, and the member check receives res and this activity as its coroutine
        // scope; checkTextOcrAccess follows the same shape.
        checkLogin(res = checkMemberLogin(
            res = res,
            coroutineScope = this
        ))
    }

    protected fun checkTextOcrAccess(
        onAllowed: () -> Unit
    ) {
        checkLogin(
            res = checkTextOcrLogin(
                onAllowed = onAllowed,
                coroutineScope = this
            )
        )
    }

    // 顶部提示
    fun showTopToast(title: String, content: String) {
        // The banner stays visible until cancelTopToast hides it.
        binding.llToast.visibility = View.VISIBLE
        binding.title.text = title
        binding.content.text = content
    }

    // 取消顶部提示
    fun cancelTopToast() {
        binding.llToast.visibility = View.GONE
    }

    protected fun getLocalStorage(): MMKV = mk

    protected fun getBasePrice(res: (BasePrice) -> Unit) {
        // A cached price is returned with no network call; a fetch happens only when the cache is
        // empty and a token exists.
        val basePrice = getLocalStorage().decodeParcelable("base_price", BasePrice::class.java) as BasePrice?
        if (basePrice != null) {
            res(basePrice as BasePrice)
        } else {
            val token = getLocalStorage().decodeString("access_token")
            // With no cached price and no token, res is never called.
            if (token != null)
                DataManager.getBasePrice {
                    // Cached before res, so later calls take the cached branch.
                    getLocalStorage().encode("base_price", it)
                    res(it)
                }
        }
    }

    fun checkReadAndWritePermissions(isPermitted: () -> Unit) {
        var permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // S_V2 is API 32, so on API 33 and above the storage pair is replaced by READ_MEDIA_IMAGES
        // and READ_MEDIA_VIDEO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
        if (checkSelfPermissions(permissions)) {
            isPermitted()
        } else {
            // The explanation dialog comes before the system prompt; its confirm action shows the
            // top banner and then requests the permissions.
            AlertOneDialog(
                this@BaseActivity,
                "权限请求说明",
                "为了使用相册导入图片功能，请授权读写权限",
                true,
                "取消",
                "去授权"
            ) {
                showTopToast(
                    "相册读写权限请求说明",
                    "为了使用相册功能导入相册照片,请授权读写权限"
                )
                // isPermitted and this activity go to the handler built by
                // readWritePermissionResult; the banner is not hidden here.
                requestPermission(permissions,
                    readWritePermissionResult(this, isPermitted))
            }.show()
        }
    }

    fun toCameraPage(type: String, needMember: Boolean = false) {
        UmengEvent.trackToolFuncClick(this, type, "home_page")
        // Built once and used by both paths, so the intent extras and scan source are the same
        // either way.
        val launchCamera: () -> Unit = {
            val intent = Intent(this@BaseActivity, CameraActivity::class.java)
            intent.putExtra("type", type)
            UmengEvent.putScanSource(intent, "home_page", type)
            startActivity(intent)
        }
        if (needMember) {
            // Order is membership, then camera permission inside its callback, then the launch;
            // the return stops a second permission check that skips membership.
            checkMember { checkCameraPermissions(launchCamera) }
            return
        }
        checkCameraPermissions(launchCamera)
    }

    protected fun checkCameraPermissions(success: () -> Unit) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA
        )
        if (checkSelfPermissions(permissions)) {
            success()
        } else {
            AlertOneDialog(
                this@BaseActivity,
                "权限请求说明",
                "为了使用相机功能拍摄照片,请授权相机权限",
                true,
                "取消",
                "去授权"
            ) {
                showTopToast(
                    "相机权限请求说明",
                    "为了使用相机功能拍摄照片,请授权相机权限"
                )
                requestPermission(permissions,
                    cameraPermissionResult(
                        this, success
                    ))
            }.show()
        }
    }

    /**
     * True when every permission in the array is granted; an empty array returns false.
     */
    protected fun checkSelfPermissions(permissions: Array<String>): Boolean {
        return permissions.isNotEmpty() && permissions.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    protected fun checkReadPhoneStatePermissions(isPermitted: () -> Unit) {
        var permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // On API 33 and above READ_PHONE_STATE stays and the storage permission becomes the two
        // media permissions, three in all.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            permissions = arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
        if (checkSelfPermissions(permissions)) {
            isPermitted()
        } else {
            // Unlike the camera and storage checks, no top banner is shown before the request.
            AlertOneDialog(
                this@BaseActivity,
                "权限请求说明",
                "为了使用相机功能拍摄照片,请授权相机权限",
                true,
                "取消",
                "去授权"
            ) {
                requestPermission(permissions,
                    phoneStatePermissionResult(isPermitted, this))
            }.show()
        }
    }

    protected fun checkLocationPermissions(success: () -> Unit) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // All four must already be granted; if any one is missing, the dialog appears and the
        // whole set is requested again.
        if (checkSelfPermissions(permissions)) {
            success()
        } else {
            AlertOneDialog(
                this@BaseActivity,
                "权限请求说明",
                "为了使用相机功能拍摄照片,请授权相机权限",
                true,
                "取消",
                "去授权"
            ) {
                requestPermission(permissions,
                    locationPermissionResult(success, this))
            }.show()
        }
    }


    private fun requestPermission(
        permissions: Array<String>,
        method: (String) -> Unit,
    ) {
        // LivePermissions is observed with this activity as lifecycle owner, and each emitted
        // result is passed to the function requestPermissionResult builds from method.
        LivePermissions(this)
            .request(permissions)
            .observe(this) {
                requestPermissionResult(method, this)(it)
            }
    }

    protected fun getUserInfo(callback: (UserInfo?) -> Unit) {
        val info = getLocalStorage().decodeParcelable("user_info", UserInfo::class.java)
        // A stored user comes first: restoreLocalUser runs and the callback gets the user with no
        // network call.
        if (info != null) {
            DataManager.restoreLocalUser()
            callback(info)
        } else if (getLocalStorage().decodeString("access_token") == null) {
            // No stored user and no token: the callback gets null.
            callback(null)
        } else {
            // A token without a stored user starts a fetch, with the callback wrapped by
            // userInfoResult.
            DataManager.getUserInfo(userInfoResult(callback))
        }
    }

    // 检查是否登录，没登录就切换到匿名用户， 已登录就返回本地用户
    protected fun checkLoginAndRegister(res: (UserInfo) -> Unit) {
        val info = getLocalStorage().decodeParcelable("user_info", UserInfo::class.java)
        if (info == null) {
            // With no stored user, a guest token is requested before anything else.
            register(res)
        } else res(info)
    }

    // 切换到匿名用户
    private fun register(res: (UserInfo) -> Unit) {
        DataManager.getAuthFromGuest(this) { it ->
            JLog.d("guest token received")
            // Stored as the type, a space, then the token; type T and token X become "T X", the
            // string getToken later returns.
            val token = it.type + " " + it.accessToken
            getLocalStorage().encode("access_token", token)
            // With no stored user and a token now saved, getUserInfo takes its fetch branch.
            getUserInfo(registerUserInfoResult())
        }
    }

    // 处理服务端消息，20102 时清除用户并重新登录
    private fun checkMessage(data: Bundle?) {
        // A null bundle is ignored, and every code other than 20102 goes to showToast.
        if (data != null) {
            when (data.getInt("code")) {
                20102 -> {
                    DataManager.clearUser()
                    // As a logout does, so the login screen does not close on the earlier sign-in's sticky event.
                    EventBus.getDefault().postSticky(LoginEvent(false, null))
                    reLogin()
                }
                else -> showToast(data)
            }
        }
    }

    protected fun toTextEditPage(id: Long, name: String, path: String, json: String) {
        // Each result helper below follows this pattern: file_id, name and path go in as extras,
        // plus json or type, the intent is tagged through UmengEvent.putResultContext with the
        // current source and a label, and the screen is started.
        val jumpIntent = Intent(this, TextResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("name", name)
            putExtra("path", path)
            putExtra("json", json)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            "Text"
        )
        startActivity(jumpIntent)
    }

    protected fun toExcelResultPage(id: Long, name: String, path: String, json: String) {
        val jumpIntent = Intent(this@BaseActivity, ExcelResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("name", name)
            putExtra("path", path)
            putExtra("json", json)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            "Excel"
        )
        startActivity(jumpIntent)
    }

    protected fun toImageRecognizePage(id: Long, name: String, path: String, json: String) {
        val jumpIntent = Intent(this, ImgRecognizeActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("name", name)
            putExtra("path", path)
            putExtra("json", json)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            "Img"
        )
        startActivity(jumpIntent)
    }

    protected fun toCountResultPage(id: Long, name: String, path: String, json: String) {
        val jumpIntent = Intent(this, CountResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("path", path)
            putExtra("json", json)
            putExtra("name", name)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            "SCAN_COUNT"
        )
        startActivity(jumpIntent)
    }

    protected fun toScanDocResultPage(
        id: Long,
        name: String,
        type: String,
        path: String
    ) {
        // The label given to putResultContext is the caller's type, not a fixed string;
        // toCommonResultPage does the same.
        val jumpIntent = Intent(this, ScanDocResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("name", name)
            putExtra("path", path)
            putExtra("type", type)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            type
        )
        startActivity(jumpIntent)
    }

    protected fun toScanIdResultPage(
        id: Long,
        name: String,
        path: String,
    ) {
        // The only result helper that puts neither json nor type into the intent.
        val jumpIntent = Intent(this, ScanIdResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("name", name)
            putExtra("path", path)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            "SCAN_ID"
        )
        startActivity(jumpIntent)
    }

    protected fun toCommonResultPage(
        id: Long,
        name: String,
        path: String,
        type: String
    ) {
        val jumpIntent = Intent(this, CommonResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("path", path)
            putExtra("type", type)
            putExtra("name", name)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            type
        )
        startActivity(jumpIntent)
    }

    protected fun toTranslatePage(id: Long, name: String, path: String, json: String) {

        val jumpIntent = Intent(this, TranslateResultActivity::class.java).apply {
            putExtra("file_id", id)
            putExtra("path", path)
            putExtra("name", name)
            putExtra("json", json)
        }
        UmengEvent.putResultContext(
            jumpIntent,
            UmengEvent.fromSourceOf(this),
            "Translate"
        )
        startActivity(jumpIntent)
    }

    // 不在登录页时跳转到登录页
    private fun reLogin() {
        // Compares simple class names, so a login screen does not open another login screen on top
        // of itself.
        if (this::class.simpleName != UserLoginActivity::class.simpleName) {
            val intent =
                Intent(this, UserLoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun showToast(data: Bundle?) {
        if (data != null) {
            val code = data.getInt("code")
            val message = data.getString("message")
            // Code 10000 and a missing message stay silent; a bundle with no code reads as 0, so
            // its message is still shown.
            if (code != 10000 && message != null) {
                ToastUtil.show(this, message)
            }
        }
    }

    fun View.fadeOut() {
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(500)
        // Visibility becomes GONE only when the 500 ms fade ends, so the view keeps its layout
        // space while fading.
        alphaAnimator.addListener(onEnd = { visibility = View.GONE })
        alphaAnimator.start()
    }

    fun View.fadeIn() {
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(500)
        // VISIBLE is set when the animation starts, so a GONE view appears at alpha 0 and
        // brightens over 500 ms.
        alphaAnimator.addListener(onStart = { visibility = View.VISIBLE })
        alphaAnimator.start()
    }

    fun ImageView.ImageFadeOut() {
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(600)
        // The end listener does nothing, so after 600 ms the image keeps its visibility and layout
        // space at alpha 0.
        alphaAnimator.addListener(onEnd = { })
        alphaAnimator.start()
    }

    fun launchIO(block: suspend () -> Unit) {
        // Runs in this activity's scope on the IO dispatcher and is cancelled by onDestroy; UI
        // work inside block has to move back to Main.
        launch(Dispatchers.IO) { block() }
    }

    fun launchMain(block: suspend () -> Unit) {
        launch(Dispatchers.Main) { block() }
    }

    protected fun showLoading() {
        // Any earlier dialog is dismissed first, so loading refers to at most one WaitingDialog.
        cancelLoading()
        loading = WaitingDialog(this@BaseActivity).apply { show() }
    }

    protected fun cancelLoading() {
        loading?.dismiss()
        // Setting null after dismissal makes repeated calls do nothing.
        loading = null
    }

    /**
     *: 字体限制
     **/
    override fun getResources(): Resources {
        // Each call resets the configuration to defaults before applying it, so system font
        // scaling is ignored; setToDefaults also resets every other field of the configuration.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

}

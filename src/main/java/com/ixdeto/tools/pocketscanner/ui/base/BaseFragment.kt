/*
 * Abstract fragment base that builds the view through initView and then initData, exposes one MMKV
 * store, and answers login, membership and price queries from cached parcelables before falling
 * back to DataManager. Navigation helpers open the result activities with file extras and an
 * UmengEvent result tag. Permission helpers check what is already granted, show an explanation
 * dialog, and turn LivePermissions results into the strings "grant", "rationale" and "deny". State
 * is shared through the static Config.baseFragmentHandler, which initHandler installs and
 * onDestroyView clears, so messages reach this fragment only between those calls.
 */
package com.ixdeto.tools.pocketscanner.ui.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.tencent.mmkv.MMKV
import com.ixdeto.tools.pocketscanner.ui.camera.ImgRecognizeActivity
import com.ixdeto.tools.pocketscanner.ui.dialog.AlertOneDialog
import com.ixdeto.tools.pocketscanner.ui.image.CommonResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.CountResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.ExcelResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.ScanDocResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.ScanIdResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.TextResultActivity
import com.ixdeto.tools.pocketscanner.ui.image.TranslateResultActivity
import com.ixdeto.tools.pocketscanner.ui.login.UserLoginActivity
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity
import com.ql.recovery.util.JLog
import com.ixdeto.tools.pocketscanner.util.LivePermissions
import com.ixdeto.tools.pocketscanner.util.PermissionPageUtils
import com.ixdeto.tools.pocketscanner.util.PermissionResult
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes the fragment a coroutine scope whose launches run on the main
 * dispatcher unless another dispatcher is passed, as launchIO does.
 */
abstract class BaseFragment : Fragment(), CoroutineScope by MainScope() {

    /**
     * lastClick is captured per call, so each view keeps its own timestamp, and it is updated even
     * when a click is ignored. With clicks at 1000, 1300 and 1600 ms, the first runs (interval
     * counted from 0), the second is dropped (300), and the third is also dropped (300 from 1300),
     * so steady tapping faster than 400 ms never fires.
     */
    fun View.setSafeListener(action: () -> Unit) {
        var lastClick = 0L
        setOnClickListener {
            // 400ms 内的重复点击被忽略
            val interval = System.currentTimeMillis() - lastClick
            lastClick = System.currentTimeMillis()
            if (interval < 400) {
                return@setOnClickListener
            }
            action()
        }
    }

    private var mContext: Context? = null
    /**
     * One default MMKV instance is opened when the fragment is constructed and shared by every
     * helper through storage().
     */
    private val mk = MMKV.defaultMMKV()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * initView runs before initData, so data setup can reach views already inflated. The returned
     * view is handed to the framework unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = initView(inflater, container, savedInstanceState)
        initData()
        return view
    }

    /**
     * Installing the handler depends on this method being called, so an override that skips super
     * leaves Config.baseFragmentHandler unset.
     */
    open fun onActivityResume() {
        initHandler()
    }

    protected fun storage(): MMKV {
        return mk
    }

    /**
     * Runs the callback on the IO dispatcher within this fragment's scope.
     */
    private fun launchIO(callback: () -> Unit) {
        launch(Dispatchers.IO) {
            callback.invoke()
        }
    }

    /**
     * Runs the callback on the main dispatcher within this fragment's scope.
     */
    private fun launchUI(callback: () -> Unit) {
        launch(Dispatchers.Main) {
            callback.invoke()
        }
    }

    protected fun initHandler(){
        // Each call replaces the global handler, so only the fragment that called it last receives
        // these messages. It is bound to the main looper, so handleMessage and the subclass
        // refresh run on the UI thread.
        Config.baseFragmentHandler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what){
                    // Message 65536 is handed to the subclass's refreshUserInfo.
                    65536 -> {
                        // activity is null once the fragment is detached, so
                        // messages that arrive then are dropped.
                        activity?.let {
                            refreshUserInfo()
                        }
                    }
                    // Message 65537 is relayed as empty message 1 to the home and doc handlers,
                    // and either one is skipped when it is null.
                    65537 -> {
                        activity?.let {
                            Config.homeFragmentHandler?.sendEmptyMessage(1)
                            Config.docFragmentHandler?.sendEmptyMessage(1)
                        }
                    }
                }
            }
        }
    }

    protected abstract fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    protected abstract fun initData()

    protected abstract fun refreshData()

    protected abstract fun refreshUserInfo()

    /**
     * The cached "user_info" parcelable wins: DataManager.restoreLocalUser runs, the callback
     * receives it and the method returns. Without a cache, a stored access token leads to a
     * DataManager fetch, and with no token the callback receives null at once.
     */
    protected fun getUserInfo(res: (UserInfo?) -> Unit){
        storage().decodeParcelable("user_info", UserInfo::class.java)?.let {
            DataManager.restoreLocalUser()
            res.invoke(it)
            return
        }
        if( storage().decodeString("access_token") != null ){
            DataManager.getUserInfo {
                res.invoke(it)
            }
        }else{
            res.invoke(null)
        }
    }

    /**
     * Only a cached user counts as logged in. When there is none, the source is recorded and the
     * login screen opens, but res is not called, so the caller's action does not resume after
     * login.
     */
    protected fun checkLogin(fromSource: String = "function_trigger", res: (UserInfo) -> Unit) {
        val userInfo = storage().decodeParcelable("user_info", UserInfo::class.java)
        if (userInfo == null) {
            UmengEvent.markLoginSource(fromSource)
            startActivity(Intent(requireContext(), UserLoginActivity::class.java))
        } else {
            res.invoke(userInfo)
        }
    }

    /**
     * The callback runs immediately, with no condition checked.
     */
    protected fun checkPay(callback: () -> Unit) {
        callback.invoke()
    }

    /**
     * Runs only after checkLogin finds a cached user. A non-null account status is passed on,
     * while null opens the subscription page tagged "feature_lock", so res never actually receives
     * null.
     */
    protected fun checkMember( res: (AccountStatus?) -> Unit){
        checkLogin {_ ->
            DataManager.getAccountStatus { accountStatusInfo ->
                if(accountStatusInfo != null){
                    res.invoke(accountStatusInfo)
                }else{
                    val intent = Intent(requireActivity(),SubscriptionActivity::class.java)
                    UmengEvent.putSubscribeScene(intent,"feature_lock")
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Reads the same cached "user_info" entry that checkLogin uses.
     */
    protected fun isLogin(): Boolean{
        val userInfo = storage().decodeParcelable("user_info", UserInfo::class.java)
        return userInfo != null
    }

    /**
     * A cached "base_price" is returned directly. Otherwise, with a token present, the fetched
     * price is stored under "base_price" before the callback, so later calls skip the network.
     * With neither a cached price nor a token, res is never called.
     */
    protected fun getBasePrice(res: (BasePrice) -> Unit){
        storage().decodeParcelable("base_price", BasePrice::class.java)?.let {
            res.invoke(it)
            return
        }
        if( storage().decodeString("access_token") != null ){
            DataManager.getBasePrice{ it ->
                storage().encode("base_price",it)
                res.invoke(it)
            }
        }
    }

    /**
     * The result-page helpers share one pattern: an explicit intent carrying "file_id", "name",
     * "path" and either "json" or "type", tagged through UmengEvent.putResultContext with the
     * current featureFromSource and a page label, then started with startActivity.
     */
    protected fun toTextResultPage(id: Long,name: String, path: String, json: String){
        JLog.d("toTextResultPage $path")
        val textIntent = Intent(requireContext(), TextResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("name",name)
        textIntent.putExtra("path",path)
        textIntent.putExtra("json",json)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,"Text")
        startActivity(textIntent)
    }

    /**
     * 跳转到Excel结果页
     */
    protected fun toExcelResultPage(id: Long,name: String,path: String, json: String?){
        val textIntent = Intent(requireContext(), ExcelResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("name",name)
        textIntent.putExtra("path", path)
        textIntent.putExtra("json", json)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,"Excel")
        startActivity(textIntent)
    }

    /**
     * 跳转到图片识别结果页
     */
    protected fun toImageRecognizePage(id: Long,name: String,path: String, json: String) {
        val textIntent = Intent(requireContext(), ImgRecognizeActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("name",name)
        textIntent.putExtra("path", path)
        textIntent.putExtra("json", json)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,"Img")
        startActivity(textIntent)
    }

    /**
     * 跳转到计数结果页
     */
    protected fun toCountResultPage(id: Long,name: String,path: String, json: String) {
        val textIntent = Intent(requireContext(), CountResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("path", path)
        textIntent.putExtra("json", json)
        textIntent.putExtra("name",name)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,"SCAN_COUNT")
        startActivity(textIntent)
    }

    /**
     * 跳转到文档扫描结果页
     */
    protected fun toScanDocResultPage(id: Long,name:String, type: String, path: String) {
        val textIntent = Intent(requireContext(), ScanDocResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("name", name)
        textIntent.putExtra("path", path)
        textIntent.putExtra("type", type)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,type)
        startActivity(textIntent)
    }

    /**
     * 跳转到证件识别结果页
     */
    protected fun toScanIdResultPage(id: Long,name: String,path: String) {
        val textIntent = Intent(requireContext(), ScanIdResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("name", name)
        textIntent.putExtra("path", path)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,"SCAN_ID")
        startActivity(textIntent)
    }

    /**
     * 跳转到通用识别结果页
     */
    protected fun toCommonResultPage(id: Long,name:String,path: String, type: String){
        val textIntent = Intent(requireContext(), CommonResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("path", path)
        textIntent.putExtra("type", type)
        textIntent.putExtra("name",name)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,type)
        startActivity(textIntent)
    }

    /**
     * 跳转到翻译结果页
     */
    protected fun toTranslatePage(id: Long,name: String,path: String,json: String){
        val textIntent = Intent(requireContext(), TranslateResultActivity::class.java)
        textIntent.putExtra("file_id",id)
        textIntent.putExtra("path", path)
        textIntent.putExtra("name",name)
        textIntent.putExtra("json", json)
        UmengEvent.putResultContext(textIntent,UmengEvent.Session.featureFromSource,"Translate")
        startActivity(textIntent)
    }

    /**
     * This method requests six permissions directly, with no prior check, because
     * checkSelfPermissions returns false for more than three entries. Either "deny" or "rationale"
     * opens the system permission page.
     */
    protected fun checkPermissions(success: () -> Unit){
        requestPermission(arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )){
            when(it){
                "deny", "rationale" ->{
                    PermissionPageUtils(requireContext()).jumpPermissionPage()
                }
                "grant" ->{
                    success.invoke()
                }
            }
        }
    }

    /**
     * Only arrays of size 1 to 3 are really checked, and every entry must be granted. Any other
     * size returns false: an empty array gives false, and a four-entry array gives false even when
     * all are granted, so callers fall through to a request.
     */
    private fun checkSelfPermissions(permissions: Array<String>): Boolean{
        return when(permissions.size){
            1->{
                ContextCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED
            }
            2->{
                ContextCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED
            }
            3->{
                ContextCompat.checkSelfPermission(requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), permissions[1]) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(requireContext(), permissions[2]) == PackageManager.PERMISSION_GRANTED
            }
            else ->{
                false
            }
        }
    }

    /**
     * When the camera is already granted, success runs at once with no dialog. Otherwise the
     * dialog's confirm action shows a top toast that explains the request, then asks for the
     * permission.
     */
    protected fun checkCameraPermissions(success: () -> Unit){
        val camera = arrayOf(Manifest.permission.CAMERA)
        if(checkSelfPermissions(camera)){
            success.invoke()
            return
        }
        AlertOneDialog(
            requireActivity(),
            "权限请求说明",
            "为了使用相机功能拍摄照片,请授权相机权限",
            true,
            "取消",
            "去授权"
        ){
            (requireActivity() as BaseActivity).showTopToast("相机权限请求说明","为了使用相机功能拍摄照片,请授权相机权限")
            // The toast is cancelled as soon as any result arrives, before the result is handled.
            requestPermission(camera){
                (requireActivity() as BaseActivity).cancelTopToast()
                when(it){
                    "deny", "rationale" ->{
                        PermissionPageUtils(requireContext()).jumpPermissionPage()
                    }
                    "grant" ->{
                        success.invoke()
                    }
                }
            }
        }.show()
    }

    /**
     * On SDK versions above S_V2 the legacy storage pair is replaced by READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO. Both sets have two entries, so checkSelfPermissions uses its size-2
     * branch.
     */
    protected fun checkReadAndWritePermissions(success: () -> Unit){
        var readAndWrite = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2){
            readAndWrite = arrayOf(Manifest.permission.READ_MEDIA_IMAGES,Manifest.permission.READ_MEDIA_VIDEO)
        }
        if(checkSelfPermissions(readAndWrite)){
            success.invoke()
            return
        }
        AlertOneDialog(
            requireActivity(),
            "权限请求说明",
            "为了使用相册功能导入相册照片,请授权读写权限",
            true,
            "取消",
            "去授权"
        ){
            (requireActivity() as BaseActivity).showTopToast("相册读写权限请求说明","为了使用相册功能导入相册照片,请授权读写权限")
            requestPermission(readAndWrite){
                (requireActivity() as BaseActivity).cancelTopToast()
                // Unlike the camera flow, only "deny" opens the settings page here, and
                // "rationale" leads to no action.
                when(it){
                    "deny" ->{
                        PermissionPageUtils(requireContext()).jumpPermissionPage()
                    }
                    "grant" ->{
                        success.invoke()
                    }
                }
            }
        }.show()
    }

    /**
     * The request LiveData is observed with this fragment as lifecycle owner. Grant reports
     * "grant" once, but Rationale and Deny call method once per listed permission, so two denied
     * permissions run the callback, and any settings-page jump, twice.
     */
    private fun requestPermission(permissions: Array<String>, method: (String)-> Unit){
        LivePermissions(this).request(permissions).observe(this, Observer {
            when (it) {
                is PermissionResult.Grant -> {
                    //这里针对同意权限的回调，当权限请求结果存在同意内容时，将会进入该方法.
                    method.invoke("grant")
                }
                is PermissionResult.Rationale -> {
                    //这里针对拒绝了权限请求，但是还有询问机会的权限回调的处理。
                    it.permissions.forEach {  permissionItem ->
                        JLog.i("Rationale:${permissionItem}")
                        method.invoke("rationale")
                    }
                }
                is PermissionResult.Deny -> {
                    //这里针对用户拒绝的权限回调
                    ToastUtil.showShort(context,"please open the related permissions")
                    it.permissions.forEach {  permissionItem ->
                        JLog.i("deny:${permissionItem}")
                        method.invoke("deny")
                    }
                }
            }
        })
    }

    /**
     * Clearing the global handler here means messages sent through Config.baseFragmentHandler
     * afterwards are dropped until initHandler runs again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Config.baseFragmentHandler = null
    }
}

/*
 * Exposes the API calls to the screens. Most methods run the same chain on a BaseLoader request.
 * First handleResult unwraps the envelope and turns every failure into an ApiException. Then
 * applySchedulers moves the work to io and delivery to the main thread. Last, a success and a
 * failure handler are subscribed. Other methods hand off to a task or call object's invoke
 * instead. Local login state lives in the MMKV keys user_info, access_token, login_time and
 * base_price, mirrored in Config fields.
 */
package com.ql.recovery.manager

import android.app.Activity
import android.content.Context
import android.media.Image

import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BaoFuBankInfoBean
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.bean.BaoFuPayResult
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.DirPostBean
import com.ql.recovery.bean.Feedback
import com.ql.recovery.bean.HHResult
import com.ql.recovery.bean.Notification
import com.ql.recovery.bean.OrderItem
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.Product
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.callback.ApiCallback
import com.ql.recovery.config.Config
import com.ql.recovery.http.loader.BaseLoader
import com.ql.recovery.http.response.ResponseTransformer
import com.ql.recovery.http.schedulers.SchedulerProvider
import com.ql.recovery.util.JLog
import com.tencent.mmkv.MMKV

import java.io.File
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref

/**
 * The one entry to the API for the screens. Every result arrives on the main thread. The user
 * handling here is the only writer of MMKV user_info, Config.USER_ID and Config.USER_NAME.
 */
object DataManager {

    /**
     * Copies the cached user (and token) from MMKV into Config.
     */
    fun restoreLocalUser() {
        // With no cached user, USER_ID and USER_NAME keep their current values. The token is read
        // either way and overwrites Config.CLIENT_TOKEN.
        val kv = MMKV.defaultMMKV()
        val info = kv.decodeParcelable("user_info", UserInfo::class.java)
        if (info != null) {
            Config.USER_ID = info.id
            Config.USER_NAME = info.nickname
        }
        Config.CLIENT_TOKEN = kv.decodeString("access_token")
    }

    /**
     * Writes the cache first, so the next restoreLocalUser brings back the same id and nickname.
     */
    fun applyUser(info: UserInfo) {
        MMKV.defaultMMKV().encode("user_info", info)
        Config.USER_ID = info.id
        Config.USER_NAME = info.nickname
    }

    /**
     * Removes the login keys and the cached base price, then puts Config back to signed-out
     * values: id 0, no name, no token, no membership.
     */
    fun clearUser() {
        val kv = MMKV.defaultMMKV()
        kv.removeValueForKey("user_info")
        kv.removeValueForKey("access_token")
        kv.removeValueForKey("login_time")
        kv.removeValueForKey("base_price")
        Config.USER_ID = 0
        Config.USER_NAME = null
        Config.IS_MEMBER = false
        Config.CLIENT_TOKEN = null
    }

    fun getUserInfo(callback: (UserInfo) -> Unit) {
        // This overload ignores failures.
        getUserInfo(callback, {})
    }

    fun getUserInfo(callback: (UserInfo) -> Unit, fail: () -> Unit) {
        GetUserInfoCall(callback, fail).invoke()
    }

    fun updateUserInfo(userInfo: UserInfo, result: (String) -> Unit) {
        // Failures are only logged, and result is not called.
        BaseLoader.updateUserInfo(userInfo).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(UpdateUserInfoSuccess(result), { JLog.d("updateUserInfo: ${it.message}") })
    }

    fun deleteUserInfo(result: (Boolean) -> Unit) {
        DeleteUserInfoTask(result).invoke()
    }

    fun getAuthFromGuest(context: Context, result: (Token) -> Unit) {
        AuthFromGuestTask(context, result).invoke()
    }

    /**
     * fail may be left out, and it defaults to null.
     */
    fun getAuthFromWechat(context: Context, code: String, result: (Token) -> Unit, fail: (() -> Unit)? = null) {
        AuthFromWechatTask(context, code, result, fail).invoke()
    }

    fun getPhoneCode(phone: String, result: (Boolean) -> Unit) {
        PhoneCodeTask(phone, result).invoke()
    }

    /**
     * A failed request answers false.
     */
    fun sendEMSCode(phone: String, result: (Boolean) -> Unit) {
        BaseLoader.sendEMSCode(phone).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(SendEmsCodeSuccess(result), { result(false) })
    }

    fun getTokenByPhoneCode(context: Context, phone: String, code: String, result: (Token) -> Unit) {
        GetTokenByPhoneCodeCall(context, phone, code, result).invoke()
    }

    fun getAuthByPhoneCode(context: Context, phone: String, code: String, callback: ApiCallback<Token>) {
        // Success and failure both reach the ApiCallback through the wrapper objects.
        BaseLoader.getAuthByPhoneCode(context, phone, code).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(AuthByPhoneCodeSuccess(callback), AuthByPhoneCodeFailure(callback))
    }

    fun getAuthByPhone(context: Context, phone: String, password: String, callback: ApiCallback<Token>) {
        BaseLoader.getAuthByPhone(context, phone, password).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(AuthByPhoneSuccess(callback), AuthByPhoneFailureHandler(callback))
    }

    fun getAuthByPhoneRegister(context: Context, phone: String, password: String, callback: ApiCallback<Token>) {
        BaseLoader.getAuthByPhoneRegister(context, phone, password).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(AuthByPhoneRegisterSuccess(callback), AuthByPhoneRegisterFailure(callback))
    }

    /**
     * null when the user is no member or the request fails; Config.IS_MEMBER follows the answer.
     */
    fun getAccountStatus(result: (AccountStatus?) -> Unit) {
        BaseLoader.getAccountStatus().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(AccountStatusSuccess(result), AccountStatusFailure(result))
    }

    /**
     * Failures are only logged, so result runs only on success.
     */
    fun getBasePrice(result: (BasePrice) -> Unit) {
        BaseLoader.getBasePrice().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe({ result(it) }, { JLog.d("getBasePrice: ${it.message}") })
    }

    fun getHomeFunc(result: (List<String>) -> Unit) {
        BaseLoader.getHomeFunc().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(HomeFuncSuccess(result), HomeFuncFailure(result))
    }

    fun getProducts(result: (List<Product>) -> Unit) {
        // Each call gets a fresh flag, starting false, that is handed to ProductsSuccess.
        val hasData = Ref.BooleanRef()
        BaseLoader.getProductList(2).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(ProductsSuccess(hasData, result), ProductsFailure(result))
    }

    fun getProductList(callback: (List<Product>) -> Unit) {
        ProductListTask(callback).invoke()
    }

    fun createOrder(productId: Int, result: (OrderParam) -> Unit) {
        // A failed order is only logged, and result never runs.
        BaseLoader.createOrder(productId).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe({ result(it) }, { JLog.d("createOrder: ${it.message}") })
    }

    /**
     * result receives the order string for the Alipay SDK.
     */
    fun alipay(orderNo: String, result: (String) -> Unit) {
        // As in createOrder, result runs only on success.
        BaseLoader.aliPay(orderNo).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe({ result(it) }, { JLog.d("alipay: ${it.message}") })
    }

    fun baofuPay(orderNo: String, result: (BaoFuPayResult?) -> Unit) {
        BaseLoader.baofuPay(orderNo).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(BaofuPaySuccess(result), BaofuPayFailure(result))
    }

    fun checkBindInfo(callBack: ApiCallback<List<BaoFuCheckResultBean>>) {
        BaseLoader.baofuCheckBindList().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(CheckBindInfoSuccess(callBack), CheckBindInfoFailure(callBack))
    }

    /**
     * Failures go to the separate onFailed lambda, not to result.
     */
    fun baofuBindCardRedirect(item: DirPostBean, result: (BaoFuBankInfoBean?) -> Unit, onFailed: (String) -> Unit) {
        BaseLoader.baofuBindCardRedirect(item).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(BaofuBindCardSuccess(result), BaofuBindCardFailure(onFailed))
    }

    fun getSubOrderCall(callback: ApiCallback<OrderItem>) {
        BaseLoader.getSubOrderCall().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(GetSubOrderCallSuccess(callback), GetSubOrderCallFailure(callback))
    }

    fun unbind(result: (Boolean) -> Unit) {
        BaseLoader.unbind().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(UnbindSuccess(result), UnbindFailure(result))
    }

    /**
     * result receives the page's items, or null when the request fails.
     */
    fun getMessages(page: Int, size: Int, result: (List<Notification>?) -> Unit) {
        // An empty page and a failure stay apart. A page whose list is null gives an empty list,
        // while any error gives null.
        BaseLoader.getMessages(page, size).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe({ result(it.list ?: emptyList()) }, { result(null) })
    }

    /**
     * Failures are only logged.
     */
    fun getUnreadMessagesCount(result: (Int) -> Unit) {
        BaseLoader.getUnreadMessagesCount().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe({ result(it) }, { JLog.d("getUnreadMessagesCount: ${it.message}") })
    }

    fun feedback(feedback: Feedback, result: (Boolean?) -> Unit) {
        FeedbackTask(feedback, result).invoke()
    }

    /**
     * Uploads the image, then asks for its text; null when any step fails.
     */
    fun getOCR(context: Context, type: String, path: String, result: (String?) -> Unit) {
        // The work starts with a storage token request. Its result goes to OcrUploadStart,
        // together with path, type and result, and a token failure goes straight to
        // OcrTextFailure.
        BaseLoader.getOssToken().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(OcrUploadStart(context, path, type, result), OcrTextFailure(result))
    }

    /**
     * Takes path before type, the reverse of getOCR and imageIdentification. Swapped arguments
     * still compile, since both are String.
     */
    fun detection(context: Context, path: String, type: String, result: (String?) -> Unit) {
        BaseLoader.getOssToken().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(DetectionOssHandler(context, path, type, result), DetectionSuccessError(result))
    }

    fun imageIdentification(context: Context, type: String, path: String, result: (String?) -> Unit) {
        BaseLoader.getOssToken().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(ImageIdentificationOssCallback(context, path, type, result), ImageIdentificationError(result))
    }

    /**
     * The same token-first chain as getOCR, with a result of HHResult or null.
     */
    fun recognizeExcel(context: Context, path: String, result: (HHResult?) -> Unit) {
        BaseLoader.getOssToken().compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(RecognizeExcelOssCallback(context, path, result), RecognizeExcelFailure(result))
    }

    fun fileConvert(bytes: ByteArray, type: String, result: (String?) -> Unit) {
        // The bytes go into the request itself, with no storage token step first.
        BaseLoader.fileConvert(bytes, type).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(FileConvertSuccess(result), FileConvertFailure(result))
    }

    fun picTrans(context: Context, bytes: ByteArray, from: String, to: String, result: (String?) -> Unit) {
        // context is not passed into this chain.
        BaseLoader.picTrans(bytes, from, to).compose(ResponseTransformer.handleResult())
            .compose(SchedulerProvider.getInstance().applySchedulers())
            .subscribe(PicTransSuccess(result), PicTransFailure(result))
    }

    /**
     * A new file for a photo, named by the current time in the app's "pictures" folder; null when
     * no external files directory is available.
     */
    fun getNewFile(activity: Activity): File? {
        // getExternalFilesDir returns null when shared storage is not available.
        val directory = activity.getExternalFilesDir("pictures") ?: return null
        // The name is the current time in milliseconds, so two calls in the same millisecond get
        // the same File.
        return File(directory, "${System.currentTimeMillis()}.jpg")
    }

    /**
     * Saves a camera image turned by orientation degrees, off the main thread; callback gets the
     * path on the main thread.
     */
    fun addNewFile(activity: Activity, orientation: Float, image: Image, callback: (String) -> Unit) {
        // Each call starts a new plain thread, so addNewFile returns at once.
        thread { AddNewFileTask(activity, orientation, image, callback).invoke() }
    }
}

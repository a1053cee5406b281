/*
 * Builds request payloads for the app's backend and hands them to the Retrofit service from
 * RetrofitServiceManager, returning each call's RxJava Observable of a Response wrapper unchanged.
 * Most methods fill an ArrayMap, serialise it with GsonUtils into a UTF-8 JSON RequestBody, and
 * pass Config.getAccessToken() as the first service argument. The login calls, the phone-code
 * request and a few public lookups send no token. Login methods share device fields whose
 * identifier is cached in the default MMKV store under "uuid", so the first login call creates it
 * and later ones reuse it. Upload methods build multipart parts instead of JSON.
 */
package com.ql.recovery.http.loader

import android.content.Context
import android.os.Build
import android.util.ArrayMap

import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.BaoFuBankInfoBean
import com.ql.recovery.bean.BaoFuCheckResultBean
import com.ql.recovery.bean.BaoFuPayResult
import com.ql.recovery.bean.BaseParam
import com.ql.recovery.bean.BasePrice
import com.ql.recovery.bean.DirPostBean
import com.ql.recovery.bean.Feedback
import com.ql.recovery.bean.HHResult
import com.ql.recovery.bean.Notification
import com.ql.recovery.bean.OrderItem
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.Product
import com.ql.recovery.bean.Token
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.bean.Version
import com.ql.recovery.config.Config
import com.ql.recovery.http.response.Response
import com.ql.recovery.manager.RetrofitServiceManager
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.DeviceUtil
import com.ql.recovery.util.GsonUtils
import com.tencent.mmkv.MMKV

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no fields, so each method reads the token, build data and cached identifiers afresh when
 * called; all persistent state lives in MMKV and Config.
 */
object BaseLoader {
    /**
     * Anonymous login that sends only device and channel fields, with no code, oaid or is_client
     * flag. The channel here comes from AppUtil.getChannel(context), not the Config.CHANNEL_ID
     * used by getPhoneLoginParams.
     */
    fun visitAuth(context: Context): Observable<Response<Token>> {
        val brand = Build.BRAND
        val model = Build.MODEL
        val os = Build.VERSION.RELEASE
        val kv = MMKV.defaultMMKV()
        // Reusing the stored value keeps device_id stable across launches. If defaultMMKV()
        // returns null, the safe calls skip both the read and the write, so a new
        // DeviceUtil.getUUID value is used for this call only.
        var uuid = kv?.decodeString("uuid")
        if (uuid == null) {
            uuid = DeviceUtil.getUUID(context)
            kv?.encode("uuid", uuid)
        }
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["brand"] = brand
        maps["channel"] = AppUtil.getChannel(context)
        maps["device_id"] = uuid
        maps["device_mode"] = model
        // Prefixes the release string: RELEASE "13" gives "Android 13". Unlike
        // getPhoneLoginParams, this path never reports Harmony.
        maps["os"] = "Android $os"
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return RetrofitServiceManager.get().baseService.visitAuth(body)
    }

    /**
     * Exchanges the caller's code for a Token, adding oaid and is_client=true to the visitAuth
     * fields. The OAID is fetched directly on every call, without the "oaid" cache or the uuid
     * fallback applied in getPhoneLoginParams.
     */
    fun wechatAuth(context: Context, code: String): Observable<Response<Token>> {
        val brand = Build.BRAND
        val model = Build.MODEL
        val os = Build.VERSION.RELEASE
        val kv = MMKV.defaultMMKV()
        var uuid = kv?.decodeString("uuid")
        if (uuid == null) {
            uuid = DeviceUtil.getUUID(context)
            kv?.encode("uuid", uuid)
        }
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["brand"] = brand
        maps["channel"] = AppUtil.getChannel(context)
        maps["device_id"] = uuid
        maps["code"] = code
        maps["device_mode"] = model
        maps["os"] = "Android $os"
        maps["oaid"] = DeviceIdentifier.getOAID(context)
        maps["is_client"] = true
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return RetrofitServiceManager.get().baseService.wechatAuth(body)
    }

    /**
     * Builds by hand nearly the same fields as getPhoneLoginParams plus code, but takes the
     * channel from AppUtil and fetches the OAID uncached. It posts to the same getAuthByPhoneCode
     * service method that getAuthByPhoneCode and getAuthByPhone below use.
     */
    fun getTokenByPhoneCode(context: Context, phone: String, code: String): Observable<Response<Token>> {
        val brand = Build.BRAND
        val model = Build.MODEL
        val os = Build.VERSION.RELEASE
        val kv = MMKV.defaultMMKV()
        var uuid = kv?.decodeString("uuid")
        if (uuid == null) {
            uuid = DeviceUtil.getUUID(context)
            kv?.encode("uuid", uuid)
        }
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["brand"] = brand
        maps["channel"] = AppUtil.getChannel(context)
        maps["code"] = code
        maps["device_id"] = uuid
        maps["device_mode"] = model
        maps["os"] = "Android $os"
        maps["is_client"] = true
        maps["oaid"] = DeviceIdentifier.getOAID(context)
        maps["phone"] = phone
        maps["phone_code"] = "+86"
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return RetrofitServiceManager.get().baseService.getAuthByPhoneCode(body)
    }

    /**
     * Sends no access token, so it can run before login. sendEMSCode further down sends an
     * identical phone/phone_code body but with a token.
     */
    fun getPhoneCode(phone: String): Observable<Response<Boolean>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["phone"] = phone
        maps["phone_code"] = "+86"
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        return RetrofitServiceManager.get().baseService.getPhoneCode(body)
    }

    /**
     * Token-bearing calls read Config.getAccessToken() at call time, so a token saved after login
     * is used by the next call without rebuilding anything here.
     */
    fun getUserInfo(): Observable<Response<UserInfo>> {
        return RetrofitServiceManager.get().baseService.getUserInfo(Config.getAccessToken())
    }

    fun deleteUserInfo(): Observable<Response<Boolean>> {
        return RetrofitServiceManager.get().baseService.deleteUserInfo(Config.getAccessToken())
    }

    /**
     * The whole UserInfo bean is serialised as-is, so the body reflects every field GsonUtils
     * writes for it, not just the ones the caller changed.
     */
    fun updateUserInfo(userInfo: UserInfo): Observable<Response<String>> {
        val json = GsonUtils.toJson(userInfo)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.updateUserInfo(Config.getAccessToken(), body)
    }

    fun feedback(feedback: Feedback): Observable<Response<Boolean>> {
        val json = GsonUtils.toJson(feedback)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.feedback(Config.getAccessToken(), body)
    }

    /**
     * imageIdentification, getText and detection send the same func_type/img_url body and differ
     * only in endpoint. This one takes (type, image) while the other two take (image, type), so
     * swapping arguments at a call site puts each value under the other key.
     */
    fun imageIdentification(type: String, image: String): Observable<Response<String>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["func_type"] = type
        maps["img_url"] = image
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.imageIdentification(Config.getAccessToken(), body)
    }

    fun getText(image: String, type: String): Observable<Response<String>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["func_type"] = type
        maps["img_url"] = image
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.getText(Config.getAccessToken(), body)
    }

    /**
     * The image bytes go out as form field "image", with the current epoch milliseconds as the
     * file name. from and to travel as separate text parts, each typed multipart/form-data.
     */
    fun picTrans(bytes: ByteArray, from: String, to: String): Observable<Response<String>> {
        val requestBody = bytes.toRequestBody("multipart/form-data".toMediaType())
        val multipartBody = MultipartBody.Part.createFormData("image", System.currentTimeMillis().toString(), requestBody)
        val fromB = from.toRequestBody("multipart/form-data".toMediaType())
        val toB = to.toRequestBody("multipart/form-data".toMediaType())
        return RetrofitServiceManager.get().baseService.picTrans(Config.getAccessToken(), multipartBody, fromB, toB)
    }

    fun detection(image: String, type: String): Observable<Response<String>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["func_type"] = type
        maps["img_url"] = image
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.detection(Config.getAccessToken(), body)
    }

    /**
     * Unlike picTrans, the file part is typed application/octet-stream and named "file"; type is
     * sent as its own part.
     */
    fun fileConvert(image: ByteArray, type: String): Observable<Response<String>> {
        val requestBody: RequestBody = image.toRequestBody("application/octet-stream".toMediaType())
        val body = MultipartBody.Part.createFormData("file", System.currentTimeMillis().toString(), requestBody)
        val typed = type.toRequestBody("multipart/form-data".toMediaType())
        return RetrofitServiceManager.get().baseService.fileConvert(Config.getAccessToken(), body, typed)
    }

    /**
     * Uses the capitalised key "ImgUrl" and the numeric flag getExcel=1 instead of the
     * func_type/img_url keys of the other image calls, and the reply decodes into HHResult.
     */
    fun recognizeExcel(image: String): Observable<Response<HHResult>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["ImgUrl"] = image
        maps["getExcel"] = 1
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.recognizeExcel(Config.getAccessToken(), body)
    }

    /**
     * Sends no token, like getBasePrice and getVersion, so these can be called before any login
     * has stored one.
     */
    fun getHomeFunc(): Observable<Response<List<String>>> {
        return RetrofitServiceManager.get().baseService.getHomeFunc()
    }

    fun getAccountStatus(): Observable<Response<AccountStatus>> {
        return RetrofitServiceManager.get().baseService.getStatus(Config.getAccessToken())
    }

    fun bindEmail(code: String, email: String): Observable<Response<Boolean>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["code"] = code
        maps["email"] = email
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.bindEmail(Config.getAccessToken(), body)
    }

    /**
     * The product id is sent as a JSON number, while the payment methods below identify an order
     * by a String under order_no.
     */
    fun createOrder(productId: Int): Observable<Response<OrderParam>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["product_id"] = productId
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.createOrder(Config.getAccessToken(), body)
    }

    /**
     * aliPay and aliPaySign send identical bodies and differ only in the service method they call.
     */
    fun aliPay(orderSn: String): Observable<Response<String>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["order_no"] = orderSn
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.aliPay(Config.getAccessToken(), body)
    }

    fun aliPaySign(orderSn: String): Observable<Response<String>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["order_no"] = orderSn
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.aliPaySign(Config.getAccessToken(), body)
    }

    fun aliPayUnregister(): Observable<Response<Boolean>> {
        return RetrofitServiceManager.get().baseService.aliPayUnregister(Config.getAccessToken())
    }

    /**
     * The order number is passed as a direct service argument rather than in a JSON body; how it
     * is placed in the request is set by the service interface.
     */
    fun getPayStatus(orderSn: String): Observable<Response<Boolean>> {
        return RetrofitServiceManager.get().baseService.getPayStatus(Config.getAccessToken(), orderSn)
    }

    /**
     * Sends platform and Config.CHANNEL_ID as separate arguments next to the token.
     */
    fun getProductList(platform: Int): Observable<Response<List<Product>>> {
        return RetrofitServiceManager.get().baseService.getProductList(Config.getAccessToken(), platform, Config.CHANNEL_ID)
    }

    fun getBasePrice(): Observable<Response<BasePrice>> {
        return RetrofitServiceManager.get().baseService.getBasePrice()
    }

    fun getOssToken(): Observable<Response<OssParam>> {
        return RetrofitServiceManager.get().baseService.getOSSToken(Config.getAccessToken())
    }

    fun getVersion(platform: Int, version: String): Observable<Response<Version>> {
        return RetrofitServiceManager.get().baseService.getVersion(platform, version)
    }

    /**
     * page and size pass straight through unchecked, so whether paging starts at 0 or 1 is decided
     * by the server.
     */
    fun getMessages(page: Int, size: Int): Observable<Response<BaseParam<Notification>>> {
        return RetrofitServiceManager.get().baseService.getMessages(Config.getAccessToken(), page, size)
    }

    fun getUnreadMessagesCount(): Observable<Response<Int>> {
        return RetrofitServiceManager.get().baseService.getUnReadMessagesCount(Config.getAccessToken())
    }

    fun baofuCheckBindList(): Observable<Response<List<BaoFuCheckResultBean>>> {
        return RetrofitServiceManager.get().baseService.baofuCheckBindList(Config.getAccessToken())
    }

    /**
     * Serialises the whole DirPostBean as the body, unlike the map-built bodies elsewhere.
     */
    fun baofuBindCardRedirect(item: DirPostBean): Observable<Response<BaoFuBankInfoBean>> {
        val json = GsonUtils.toJson(item)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.baofuBindCardRedirect(Config.getAccessToken(), body)
    }

    /**
     * is_mobile is always true here, so every pay request made through this method is marked as
     * coming from a mobile client.
     */
    fun baofuPay(orderSn: String): Observable<Response<BaoFuPayResult>> {
        val map: MutableMap<String, Any?> = ArrayMap()
        map["order_no"] = orderSn
        map["is_mobile"] = true
        val json = GsonUtils.toJson(map)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.baofuPay(Config.getAccessToken(), body)
    }

    fun getSubOrderCall(): Observable<Response<OrderItem>> {
        return RetrofitServiceManager.get().baseService.getBaoFuOrderList(Config.getAccessToken())
    }

    fun unbind(): Observable<Response<Boolean>> {
        return RetrofitServiceManager.get().baseService.unbind(Config.getAccessToken())
    }

    fun sendEMSCode(phone: String): Observable<Response<Boolean>> {
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["phone"] = phone
        maps["phone_code"] = "+86"
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.sendEMSCode(Config.getAccessToken(), body)
    }

    /**
     * Adds code to the shared login fields. getAuthByPhone adds password instead and posts to the
     * same getAuthByPhoneCode service method, so the two bodies differ only in which of these keys
     * they carry.
     */
    fun getAuthByPhoneCode(context: Context, phone: String, code: String): Observable<Response<Token>> {
        val maps: MutableMap<String, Any?> = getPhoneLoginParams(context, phone)
        maps["code"] = code
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.getAuthByPhoneCode(body)
    }

    fun getAuthByPhone(context: Context, phone: String, password: String): Observable<Response<Token>> {
        val maps: MutableMap<String, Any?> = getPhoneLoginParams(context, phone)
        maps["password"] = password
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.getAuthByPhoneCode(body)
    }

    /**
     * Sends the same body as getAuthByPhone but to the registration endpoint.
     */
    fun getAuthByPhoneRegister(context: Context, phone: String, password: String): Observable<Response<Token>> {
        val maps: MutableMap<String, Any?> = getPhoneLoginParams(context, phone)
        maps["password"] = password
        val json = GsonUtils.toJson(maps)
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        return RetrofitServiceManager.get().baseService.getAuthByPhoneRegister(body)
    }

    /**
     * Returns a new map on each call so callers can add code or password without the keys leaking
     * into another request. Channel, OAID cache and OS naming differ from the hand-built maps
     * above.
     */
    private fun getPhoneLoginParams(context: Context, phone: String): MutableMap<String, Any?> {
        val brand = Build.BRAND
        val model = Build.MODEL
        val os = Build.VERSION.RELEASE
        val kv = MMKV.defaultMMKV()
        var uuid = kv?.decodeString("uuid")
        if (uuid == null) {
            uuid = DeviceUtil.getUUID(context)
            kv?.encode("uuid", uuid)
        }
        // Fall back to the device uuid when no OAID is available
        var oaid = kv.decodeString("oaid")
        // isNullOrBlank treats a stored empty or whitespace value as missing, so a cached ""
        // triggers a fresh fetch.
        if (oaid.isNullOrBlank()) {
            oaid = DeviceIdentifier.getOAID(context);
            // Trace: on the first call there is no cache, and if getOAID returns "", then oaid
            // becomes the uuid and is saved. The next call reads that non-blank value back and
            // skips getOAID, so once the uuid is stored under "oaid", no OAID is fetched again.
            if (oaid.isBlank()) {
                oaid = uuid;
            }
            kv.encode("oaid", oaid)
        }
        val maps: MutableMap<String, Any?> = ArrayMap()
        maps["brand"] = brand
        // Takes the channel from Config.CHANNEL_ID, whereas visitAuth, wechatAuth and
        // getTokenByPhoneCode ask AppUtil.getChannel(context).
        maps["channel"] = Config.CHANNEL_ID
        maps["phone"] = phone
        maps["phone_code"] = "+86"
        maps["device_id"] = uuid
        maps["device_mode"] = model
        maps["oaid"] = oaid
        maps["is_client"] = true
        // Reports Harmony with the same release string when AppUtil.isHarmonyOS() is true; for
        // example, RELEASE "12" gives "Harmony 12" instead of "Android 12".
        if (AppUtil.isHarmonyOS()) {
            maps["os"] = "Harmony $os"
        } else {
            maps["os"] = "Android $os"
        }
        return maps
    }
}

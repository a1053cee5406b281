/*
 * Holds process-wide mutable settings in one singleton: UI handlers, ROM and channel identifiers,
 * the user's name, id and membership, a client token, SDK keys and request codes. Most stored
 * values are @JvmField vars paired with hand-written getX/setX methods, so Java and Kotlin callers
 * can touch the field or the accessors and see the same value. Defaults stand until some caller
 * assigns them. The access token is not kept here but is read from MMKV on each call.
 */
package com.ql.recovery.config

import android.os.Handler

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV

object Config {

    var isDebug = true

    //handler主线程发送数据
    @JvmField var mainHandler: Handler? = null

    fun getMainHandler(): Handler? {
        // Null until setMainHandler runs, so callers must null-check before posting to it.
        return mainHandler
    }

    fun setMainHandler(mainHandler: Handler?) {
        this.mainHandler = mainHandler
    }

    //handler基本消息传递
    @JvmField var baseHandler: Handler? = null

    fun getBaseHandler(): Handler? {
        return baseHandler
    }

    fun setBaseHandler(baseHandler: Handler?) {
        this.baseHandler = baseHandler
    }

    //handler基本消息传递
    @JvmField var secondHandler: Handler? = null

    fun getSecondHandler(): Handler? {
        return secondHandler
    }

    fun setSecondHandler(secondHandler: Handler?) {
        this.secondHandler = secondHandler
    }

    @JvmField var baseFragmentHandler: Handler? = null

    fun getBaseFragmentHandler(): Handler? {
        return baseFragmentHandler
    }

    fun setBaseFragmentHandler(baseFragmentHandler: Handler?) {
        this.baseFragmentHandler = baseFragmentHandler
    }

    @JvmField var homeFragmentHandler: Handler? = null

    fun getHomeFragmentHandler(): Handler? {
        return homeFragmentHandler
    }

    fun setHomeFragmentHandler(homeFragmentHandler: Handler?) {
        this.homeFragmentHandler = homeFragmentHandler
    }

    @JvmField var docFragmentHandler: Handler? = null

    fun getDocFragmentHandler(): Handler? {
        return docFragmentHandler
    }

    fun setDocFragmentHandler(docFragmentHandler: Handler?) {
        this.docFragmentHandler = docFragmentHandler
    }

    //微信包名
    @JvmField var WX_PACK_NAME = "com.tencent.mm"

    fun getWX_PACK_NAME(): String {
        return WX_PACK_NAME
    }

    fun setWX_PACK_NAME(WX_PACK_NAME: String) {
        this.WX_PACK_NAME = WX_PACK_NAME
    }

    //系统名称
    @JvmField var ROM: String = ""

    /**
     * Candidate values for ROM, which itself starts as an empty string and holds one of these only
     * after setROM or a direct field write assigns it.
     */
    const val ROM_MIUI = "MIUI"
    const val ROM_EMUI = "EMUI"
    const val ROM_FLYME = "FLYME"
    const val ROM_OPPO = "OPPO"
    const val ROM_VIVO = "VIVO"
    const val ROM_OTHER = "OTHER"

    fun getROM(): String {
        return ROM
    }

    fun setROM(ROM: String) {
        this.ROM = ROM
    }

    /**
     * 获取对应渠道名称
     * 渠道ID 对应渠道名称
     * 3:华为
     * 4:vivo
     * 5:oppo
     * 6:应用宝
     * 7:小米
     * 12:测试
     * 15:荣耀
     */
    fun getChannelName(channelId: Int): String {
        // Maps fixed ids to labels; for example, the default CHANNEL_ID 12 yields the test label,
        // 4 and 5 return upper-case labels, and any unlisted id such as 8 falls through to
        // "unknown".
        return when (channelId) {
            3 -> "华为"
            4 -> "VIVO"
            5 -> "OPPO"
            6 -> "应用宝"
            7 -> "小米"
            15 -> "荣耀"
            12 -> "测试"
            else -> "unknown"
        }
    }

    @JvmField var CHANNEL_ID: Int = 12

    fun getCHANNEL_ID(): Int {
        return CHANNEL_ID
    }

    fun setCHANNEL_ID(CHANNEL_ID: Int) {
        this.CHANNEL_ID = CHANNEL_ID
    }

    @JvmField var USER_NAME: String? = null

    fun getUSER_NAME(): String? {
        return USER_NAME
    }

    fun setUSER_NAME(USER_NAME: String?) {
        this.USER_NAME = USER_NAME
    }


    @JvmField var USER_ID = 0

    fun getUSER_ID(): Int {
        return USER_ID
    }

    fun setUSER_ID(USER_ID: Int) {
        this.USER_ID = USER_ID
    }

    fun getAccessToken(): String {
        // Read from the default MMKV store on every call rather than cached in a field; returns an
        // empty string when the store is null or has no access_token entry, and MMKV must be
        // initialized before this runs.
        return MMKV.defaultMMKV()?.decodeString("access_token") ?: ""
    }

    @JvmField var IS_MEMBER = false

    fun getIS_MEMBER(): Boolean {
        return IS_MEMBER
    }

    fun setIS_MEMBER(IS_MEMBER: Boolean) {
        this.IS_MEMBER = IS_MEMBER
    }

    /**
     * Kept apart from the MMKV access token and starts null.
     */
    @JvmField var CLIENT_TOKEN: String? = null

    fun getCLIENT_TOKEN(): String? {
        return CLIENT_TOKEN
    }

    fun setCLIENT_TOKEN(CLIENT_TOKEN: String?) {
        this.CLIENT_TOKEN = CLIENT_TOKEN
    }

    /**
     * Starts and ends with a slash, so it can sit between a root directory and a file name without
     * extra separators.
     */
    @JvmField var PICTURE_PATH: String = "/Pictures/"

    fun getPICTURE_PATH(): String {
        return PICTURE_PATH
    }

    fun setPICTURE_PATH(PICTURE_PATH: String) {
        this.PICTURE_PATH = PICTURE_PATH
    }

    @JvmField var api: IWXAPI? = null

    fun getApi(): IWXAPI? {
        return api
    }

    fun setApi(api: IWXAPI?) {
        this.api = api
    }

    @JvmField var TENCENT_APP_ID: String = "YOUR_WECHAT_APP_ID"

    fun getTENCENT_APP_ID(): String {
        return TENCENT_APP_ID
    }

    fun setTENCENT_APP_ID(TENCENT_APP_ID: String) {
        this.TENCENT_APP_ID = TENCENT_APP_ID
    }

    @JvmField var ROOM_DB_NAME: String = "TimeMaster"

    fun getROOM_DB_NAME(): String {
        return ROOM_DB_NAME
    }

    fun setROOM_DB_NAME(ROOM_DB_NAME: String) {
        this.ROOM_DB_NAME = ROOM_DB_NAME
    }

    @JvmField var umengKey = "YOUR_UMENG_APP_KEY"

    fun getUmengKey(): String {
        return umengKey
    }

    fun setUmengKey(umengKey: String) {
        this.umengKey = umengKey
    }

    /**
     * This 17 and CAMERA_REQUEST_CODE 18 must stay distinct so result callbacks can tell the
     * permission request from the camera request.
     */
    @JvmField var PERMISSION_CAMERA_REQUEST_CODE: Int = 17

    fun getPERMISSION_CAMERA_REQUEST_CODE(): Int {
        return PERMISSION_CAMERA_REQUEST_CODE
    }

    fun setPERMISSION_CAMERA_REQUEST_CODE(PERMISSION_CAMERA_REQUEST_CODE: Int) {
        this.PERMISSION_CAMERA_REQUEST_CODE = PERMISSION_CAMERA_REQUEST_CODE
    }

    @JvmField var CAMERA_REQUEST_CODE: Int = 18

    fun getCAMERA_REQUEST_CODE(): Int {
        return CAMERA_REQUEST_CODE
    }

    fun setCAMERA_REQUEST_CODE(CAMERA_REQUEST_CODE: Int) {
        this.CAMERA_REQUEST_CODE = CAMERA_REQUEST_CODE
    }

}

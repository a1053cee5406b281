/*
 * Builds Umeng analytics events for the app's screens and sends them through MobclickAgent, plus
 * one ByteDance conversion purchase report. Key, Value and Event hold the parameter names,
 * parameter values and event ids, and the track* methods pair them up and pass them to the generic
 * track call as a string map. A later page often cannot be handed the feature type directly, so
 * the mark* and put* methods save the current flow in the shared Session object and in Intent
 * extras. That flow is the source, scene, upload type, func name and convert type, and
 * restoreFromIntent and fromSourceOf read it back on the target page. Raw type strings become
 * reported values through funcNameOf, convertTypeOf and vipTypeOf, and unmatched types fall back
 * to Session or to fixed defaults.
 */
package com.ixdeto.tools.pocketscanner.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bytedance.ads.convert.event.ConvertReportHelper
import com.ql.recovery.bean.FileWithType
import com.ql.recovery.bean.Product
import com.ql.recovery.util.JLog
import com.umeng.analytics.MobclickAgent
import kotlin.Pair

/**
 * 友盟事件上报
 */
object UmengEvent {

    /** 上报类型标记，key/value 见 Value.* */
    object Key {
        /**
         * Each key is a parameter name in the map built by track. The put* methods also write the
         * literals "from_source", "from_scene" and "upload_type" as Intent extra names, so
         * renaming a key here does not rename those extras.
         */
        const val STATUS = "status"                         // 登录结果标记  值：success/fail
        const val LOGIN_TYPE = "login_type"                 // 登录类型      值：phone/wechat
        const val FROM_SOURCE = "from_source"               // 功能触发来源
        const val VIP_TYPE = "vip_type"                     // 套餐类型      值：week/month/quarter/year/lifetime
        const val FROM_SCENE = "from_scene"                 // 订阅入口场景  值：home_banner/function_trigger
        const val CANCEL_STATUS = "cancel_status"           // 取消订阅状态  值：cancle/now
        const val FUNC_NAME = "func_name"                   // 功能名称      值：scan_doc/id_card/photo_trans/photo_book/photo_exam/remove_watermark/remove_moire/exam_clear/doc_correct/image_ocr/text_ocr/table_ocr/scan_count
        const val CONVERT_TYPE = "convert_type"             // 文档转换类型  值：pdf2word/pdf2img/pdf2excel/pdf2ppt/img2pdf/word2pdf/word2img/excel2pdf/img2word/docConvert
        const val ACTION = "action"                         // 操作类型      值：save/copy/share
        const val UPLOAD_TYPE = "upload_type"               // 上传方式      值：take_photo/album/browse
        const val ACTION_TYPE = "action_type"               // 浏览页操作类型
        const val EXPORT_ALBUM_FUNC_NAME = "export_albumfunc_name" // 导出功能名称  值：func_name / convert_type 枚举，或 other
    }

    /**
     * One value can serve several keys: FUNCTION_TRIGGER is the default login from_source in
     * Session, while HOME_BANNER is the default subscription from_scene.
     */
    object Value {
        // status
        const val SUCCESS = "success"
        const val FAIL = "fail"

        // login_type
        const val PHONE = "phone"
        const val WECHAT = "wechat"

        // from_source
        const val HOME_PAGE = "home_page"
        const val FEATURE_SET = "feature_set"
        const val FEATURE_LOCK = "feature_lock"
        const val MY_TAB = "my_tab"
        const val FUNCTION_TRIGGER = "function_trigger"
        const val HOME_BANNER = "home_banner"

        // cancel_status
        const val CANCLE = "cancle"
        const val NOW = "now"

        // vip_type
        const val WEEK = "week"
        const val MONTH = "month"
        const val QUARTER = "quarter"
        const val YEAR = "year"
        const val LIFETIME = "lifetime"

        // func_name
        const val SCAN_DOC = "scan_doc"            // 扫描文档
        const val ID_CARD = "id_card"              // 证件扫描
        const val PHOTO_TRANS = "photo_trans"      // 拍照翻译
        const val PHOTO_BOOK = "photo_book"        // 拍照录题
        const val PHOTO_EXAM = "photo_exam"        // 拍照批卷
        const val REMOVE_WATERMARK = "remove_watermark" // 去水印
        const val REMOVE_MOIRE = "remove_moire"    // 去摩尔纹
        const val EXAM_CLEAR = "exam_clear"        // 试卷净化
        const val DOC_CORRECT = "doc_correct"      // 文档矫正
        const val IMAGE_OCR = "image_ocr"          // 图片 OCR
        const val TEXT_OCR = "text_ocr"            // 文字 OCR
        const val TABLE_OCR = "table_ocr"          // 表格 OCR
        const val SCAN_COUNT = "scan_count"        // 扫描计数

        // convert_type
        const val DOC_CONVERT = "docConvert"
        const val PDF2WORD = "pdf2word"
        const val PDF2IMG = "pdf2img"
        const val PDF2EXCEL = "pdf2excel"
        const val PDF2PPT = "pdf2ppt"
        const val IMG2PDF = "img2pdf"
        const val WORD2PDF = "word2pdf"
        const val WORD2IMG = "word2img"
        const val EXCEL2PDF = "excel2pdf"
        const val IMG2WORD = "img2word"

        // action
        const val SAVE = "save"
        const val COPY = "copy"
        const val SHARE = "share"
        const val COPY_ORIGINAL = "copy_original"
        const val COPY_TRANSLATION = "copy_translation"

        // upload_type
        const val TAKE_PHOTO = "take_photo"
        const val ALBUM = "album"
        const val BROWSE = "browse"

        // action_type (BrowsePageCommon)
        const val EXPORT_PDF = "export_pdf"
        const val EXPORT_IMG = "export_img"
        const val COMFIRM = "comfirm"
        const val CANCEL = "cancel"
        const val CLOSE = "close"
        const val RENAME = "rename"
        const val DELETE = "delete"
        const val EXPORT = "export"
        const val PREVIEW = "Preview"

        // export_albumfunc_name
        const val FILE = "File"
        const val OTHER = "other"
    }

    /** 一级事件 id */
    object Event {
        const val GUIDE_PAGE = "GuidePage"                                  // 新手引导页
        const val SUB_GUIDE_PAYWALL_VIEW = "SubGuidePaywallView"           // 订阅引导页展示
        const val SUB_GUIDE_PACKAGE_SELECT = "SubGuidePackageSelect"       // 订阅套餐选择
        const val SUB_GUIDE_PAY_CLICK = "SubGuidePayClick"                 // 订阅付款点击
        const val SUB_PAY_RESULT = "SubPayResult"                          // 订阅付款结果
        const val UN_SUBSCRIBE = "UnSubscribe"                             // 取消订阅
        const val LOGIN_EXPOSE = "LoginExpose"                             // 登录页展示
        const val LOGIN_CLICK = "LoginClick"                               // 登录点击
        const val LOGIN_RESULT = "LoginResult"                             // 登录结果
        const val TOOL_FUNC_CLICK = "ToolFuncClick"                        // 工具箱功能点击
        const val DOC_CONVERT_CLICK = "DocConvertClick"                    // 文档转换功能点击
        const val DOC_CONVERT_ACTION = "DocConvertAction"                  // 文档转换操作点击
        const val PHOTO_UPLOAD_SCAN = "PhotoUploadScan"                   // 拍照、相册、扫描页的点击
        const val EDIT_CONFIRMATION = "EditConfirmation"                   // 拍照编辑确认页的点击
        const val BROWSE_PAGE_COMMON = "BrowsePageCommon"                  // 浏览页通用点击
        const val BROWSE_PAGE_EXCEL = "BrowsePageExcel"                    // Excel 浏览页点击
        const val BROWSE_PAGE_PHOTO_TRANSLATE = "BrowsePagePhotoTranslate" // 拍照翻译浏览页点击
        const val DOC_MORE_CLICK = "DocMoreClick"                          // 文档更多操作点击
    }

    // ============ 跨页临时状态 ============
    // 跨页点击无法直接传 type 时，用 Session 暂存当前流程上下文，
    // 事件参数缺省时从 Session 回落。
    object Session {
        /**
         * This is process-wide mutable context that the track* methods use as default argument
         * values. Each field starts at the value shown and keeps the last value any page wrote
         * until it is overwritten, so a flow that never marks a field reports the previous flow's
         * value or this initial one.
         */
        var loginFromSource: String = Value.FUNCTION_TRIGGER
        var subscribeFromScene: String = Value.HOME_BANNER
        var featureFromSource: String = Value.HOME_PAGE
        var uploadType: String = Value.TAKE_PHOTO
        var funcName: String = Value.SCAN_DOC
        var convertType: String = Value.IMG2PDF
    }

    /**
     * Sends the event with no attributes, and unlike the overload below it writes no log line.
     */
    fun track(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    /**
     * Copies the pairs into a HashMap in argument order, so if a key appears twice the later
     * pair's value is reported. No pairs produce an empty attribute map.
     */
    fun track(context: Context, eventId: String, vararg params: Pair<String, String>) {
        JLog.i("track:$eventId;$params")
        val map = HashMap<String, String>()
        for (pair in params) {
            map[pair.first] = pair.second
        }
        MobclickAgent.onEvent(context, eventId, map)
    }

    // ============ 标记入口 ============

    /** 写入登录来源到 Session */
    fun markLoginSource(fromSource: String) {
        Session.loginFromSource = fromSource
    }

    /** 写入订阅场景到 Session */
    fun markSubscribeScene(fromScene: String) {
        Session.subscribeFromScene = fromScene
    }

    /** 写入功能来源到 Session */
    fun markFeatureSource(fromSource: String, type: String? = null) {
        Session.featureFromSource = fromSource
        // Only a type known to funcNameOf changes Session.funcName. A null or unknown type, or a
        // conversion type such as "PdfToWord", leaves the previous funcName in place, and
        // convertType is never set here.
        type?.let { funcNameOf(it)?.let { fn -> Session.funcName = fn } }
    }

    /** 写入上传方式到 Session */
    fun markUploadType(uploadType: String) {
        Session.uploadType = uploadType
    }

    fun putSubscribeScene(intent: Intent, fromScene: String): Intent {
        markSubscribeScene(fromScene)
        // The scene is stored both in Session and as the "from_scene" extra, and the same Intent
        // is returned so calls can be chained.
        intent.putExtra("from_scene", fromScene)
        return intent
    }

    fun putScanSource(intent: Intent, fromSource: String, type: String? = null): Intent {
        markFeatureSource(fromSource, type)
        // from_source on the intent is always overwritten, while Session.funcName follows
        // markFeatureSource's rule for known types.
        intent.putExtra("from_source", fromSource)
        return intent
    }

    /** 批量写入结果页所需的全部上下文 */
    fun putResultContext(
        intent: Intent,
        fromSource: String,
        type: String? = null,
        uploadType: String? = null
    ): Intent {
        putScanSource(intent, fromSource, type)
        // A null or empty uploadType leaves both Session.uploadType and the intent's upload_type
        // unset, so restoreFromIntent on the target page keeps whatever Session already holds.
        if (!uploadType.isNullOrEmpty()) {
            markUploadType(uploadType)
            intent.putExtra("upload_type", uploadType)
        }
        // 目标页后续浏览事件使用 intent 中的 type 恢复 func_name / convert_type
        if (type != null && intent.getStringExtra("type").isNullOrEmpty()) {
            // An existing "type" extra is kept, so a type already on the intent takes precedence
            // over the one passed here.
            intent.putExtra("type", type)
        }
        return intent
    }

    // ============ 跨页恢复 ============

    /**
     * 从 intent 中还原 Session 供本页事件使用
     * - 刷新 featureFromSource / funcName / convertType / uploadType
     */
    fun restoreFromIntent(intent: Intent?, type: String? = null) {
        // A null intent changes nothing in Session.
        if (intent == null) return
        // Only extras that are present overwrite Session; missing ones keep the earlier values.
        intent.getStringExtra("from_source")?.let { Session.featureFromSource = it }
        intent.getStringExtra("upload_type")?.let { Session.uploadType = it }
        // An explicit type argument takes precedence over the intent's "type" extra.
        val t = type ?: intent.getStringExtra("type")
        // The two maps share no keys, so at most one of funcName and convertType is updated. For
        // example, "Text" sets funcName to text_ocr and leaves convertType alone, while "ImgToPdf"
        // does the opposite.
        funcNameOf(t)?.let { Session.funcName = it }
        convertTypeOf(t)?.let { Session.convertType = it }
    }

    /** 从 context 的 intent 读 from_source，缺省时回落到 Session */
    fun fromSourceOf(context: Context): String {
        // Falls back to Session when the context is not an Activity, such as an application
        // context, or when its intent has no from_source extra.
        return (context as? Activity)?.intent?.getStringExtra("from_source")
            ?: Session.featureFromSource
    }

    // ============ 新手引导页 ============
    fun trackGuidePage(context: Context, action: String) {
        track(context, Event.GUIDE_PAGE,
            Key.ACTION to action)
    }

    // ============ 订阅事件 ============
    fun trackSubGuidePaywallView(context: Context, fromScene: String = Session.subscribeFromScene) {
        // Writing the scene back makes an explicitly passed scene the default fromScene for a
        // later trackSubGuidePayClick.
        markSubscribeScene(fromScene)
        track(context, Event.SUB_GUIDE_PAYWALL_VIEW,
            Key.FROM_SCENE to fromScene)
    }

    fun trackSubGuidePackageSelect(context: Context, product: Product?) {
        // A null product, or a product with an unmapped periodType, reports month.
        track(context, Event.SUB_GUIDE_PACKAGE_SELECT,
            Key.VIP_TYPE to vipTypeOf(product))
    }

    fun trackSubGuidePayClick(context: Context, product: Product?, fromScene: String = Session.subscribeFromScene) {
        track(context, Event.SUB_GUIDE_PAY_CLICK,
            Key.VIP_TYPE to vipTypeOf(product),
            Key.FROM_SCENE to fromScene)
    }

    /**
     * periodType defaults to the product's own, but an explicitly passed periodType wins even when
     * a product is given; with neither, vip_type is month.
     */
    fun trackSubPayResult(context: Context, status: String, product: Product? = null, periodType: Int? = product?.periodType) {
        track(context, Event.SUB_PAY_RESULT,
            Key.STATUS to status,
            Key.VIP_TYPE to vipTypeOf(periodType))
    }

    fun trackUnSubscribe(context: Context, cancelStatus: String) {
        track(context, Event.UN_SUBSCRIBE,
            Key.CANCEL_STATUS to cancelStatus)
    }

    // ============ 登录事件 ============
    fun trackLoginExpose(context: Context, fromSource: String = Session.loginFromSource) {
        track(context, Event.LOGIN_EXPOSE,
            Key.FROM_SOURCE to fromSource)
    }

    /**
     * 登录点击
     * @param loginType Value.PHONE / Value.WECHAT
     */
    fun trackLoginClick(context: Context, loginType: String) {
        track(context, Event.LOGIN_CLICK,
            Key.LOGIN_TYPE to loginType)
    }

    /**
     * 登录结果
     * @param status Value.SUCCESS / Value.FAIL
     * @param loginType Value.PHONE / Value.WECHAT
     */
    fun trackLoginResult(context: Context, status: String, loginType: String, fromSource: String = Session.loginFromSource) {
        // fromSource defaults to Session.loginFromSource, so the result is credited to the same
        // source as the preceding trackLoginExpose unless markLoginSource ran in between.
        track(context, Event.LOGIN_RESULT,
            Key.STATUS to status,
            Key.LOGIN_TYPE to loginType,
            Key.FROM_SOURCE to fromSource)
    }

    // ============ 工具箱 / 主页功能点击 ============
    fun trackToolFuncClick(context: Context, type: String, fromSource: String) {
        // An unknown type returns before anything is stored or sent, so unrecognised tools produce
        // no event and leave Session untouched.
        val funcName = funcNameOf(type) ?: return
        markFeatureSource(fromSource, type)
        track(context, Event.TOOL_FUNC_CLICK,
            Key.FUNC_NAME to funcName,
            Key.FROM_SOURCE to fromSource)
    }

    fun trackDocConvertClick(context: Context, type: String, fromSource: String) {
        val convertType = convertTypeOf(type) ?: return
        // Session is set directly because markFeatureSource only updates funcName, not
        // convertType. from_source is kept for the result page but is not sent with this event.
        Session.convertType = convertType
        Session.featureFromSource = fromSource
        track(context, Event.DOC_CONVERT_CLICK,
            Key.CONVERT_TYPE to convertType)
    }

    // ============ 结果展示页 ============
    fun trackDocConvertAction(context: Context, type: String?, action: String) {
        // type 可能没从调用方直接传入，从 activity intent 回落，再回落到 Session
        val resolvedType = type
            ?: (context as? Activity)?.intent?.getStringExtra("type")
        // Restoring first means that when resolvedType is not a conversion type, the fallback
        // Session.convertType already reflects this activity's intent. from_source is then taken
        // from the intent or Session by fromSourceOf.
        restoreFromIntent((context as? Activity)?.intent, resolvedType)
        // For example, a null type with an intent type of "PdfToExcel" gives pdf2excel, while
        // "Text" gives null and the Session value is sent instead.
        val convertType = convertTypeOf(resolvedType)
        track(context, Event.DOC_CONVERT_ACTION,
            Key.CONVERT_TYPE to (convertType ?: Session.convertType),
            Key.ACTION to action,
            Key.FROM_SOURCE to fromSourceOf(context))
    }

    // ============ 拍摄 / 照片预览 / 选择文件夹 ============
    fun trackPhotoUploadScan(context: Context, type: String, uploadType: String, fromSource: String = Session.featureFromSource) {
        // A type unknown to funcNameOf reuses Session.funcName rather than dropping the event.
        val funcName = funcNameOf(type) ?: Session.funcName
        // All three values are saved so that trackEditConfirmation's defaults on the next page
        // report the same func_name, from_source and upload_type.
        markUploadType(uploadType)
        Session.funcName = funcName
        Session.featureFromSource = fromSource
        track(context, Event.PHOTO_UPLOAD_SCAN,
            Key.FUNC_NAME to funcName,
            Key.FROM_SOURCE to fromSource,
            Key.UPLOAD_TYPE to uploadType)
    }

    // ============ 拍照编辑 ============
    fun trackEditConfirmation(context: Context, type: String?, fromSource: String = Session.featureFromSource, uploadType: String = Session.uploadType) {
        // Uses Session values for omitted arguments and, unlike trackPhotoUploadScan, never
        // modifies Session.
        val funcName = funcNameOf(type) ?: Session.funcName
        track(context, Event.EDIT_CONFIRMATION,
            Key.FUNC_NAME to funcName,
            Key.FROM_SOURCE to fromSource,
            Key.UPLOAD_TYPE to uploadType)
    }

    // ============ 浏览页 ============
    /**
     * 浏览页通用点击
     * @param actionType 浏览页操作类型，见 Value
     */
    fun trackBrowsePageCommon(context: Context, actionType: String, type: String? = null) {
        // The type is resolved from the argument first, then from the activity's "type" extra, and
        // finally the func name falls back to Session.funcName after the restore.
        val t = type ?: (context as? Activity)?.intent?.getStringExtra("type")
        restoreFromIntent((context as? Activity)?.intent, t)
        val funcName = funcNameOf(t) ?: Session.funcName
        track(context, Event.BROWSE_PAGE_COMMON,
            Key.FUNC_NAME to funcName,
            Key.ACTION_TYPE to actionType,
            Key.FROM_SOURCE to fromSourceOf(context))
    }

    /**
     * 无 action_type 的浏览页事件
     */
    fun trackBrowsePageCommonPerview(context: Context, type: String? = null) {
        // Resolves the type the same way as trackBrowsePageCommon, but sends no action_type
        // parameter.
        val t = type ?: (context as? Activity)?.intent?.getStringExtra("type")
        restoreFromIntent((context as? Activity)?.intent, t)
        val funcName = funcNameOf(t) ?: Session.funcName
        track(context, Event.BROWSE_PAGE_COMMON,
            Key.FUNC_NAME to funcName,
            Key.FROM_SOURCE to fromSourceOf(context))
    }

    fun trackBrowsePageExcel(context: Context, actionType: String) {
        // The fixed "Excel" maps to table_ocr, so Session.funcName becomes table_ocr for later
        // events even though this event sends no func_name. from_source and upload_type are still
        // refreshed from the intent.
        restoreFromIntent((context as? Activity)?.intent, "Excel")
        track(context, Event.BROWSE_PAGE_EXCEL,
            Key.ACTION_TYPE to actionType,
            Key.FROM_SOURCE to fromSourceOf(context))
    }

    fun trackBrowsePagePhotoTranslate(context: Context, actionType: String) {
        // The fixed "Translate" sets Session.funcName to photo_trans before the event, and this
        // event itself carries no func_name.
        restoreFromIntent((context as? Activity)?.intent, "Translate")
        track(context, Event.BROWSE_PAGE_PHOTO_TRANSLATE,
            Key.ACTION_TYPE to actionType,
            Key.FROM_SOURCE to fromSourceOf(context))
    }

    /** 文档"更多"操作点击 */
    fun trackDocMoreClick(context: Context, file: FileWithType, actionType: String) {
        // func_name values are tried before convert_type, then other: "ImgToPdf" reports img2pdf,
        // "Text" reports text_ocr and an unmatched type reports other. Session is neither read nor
        // written here.
        val albumFuncName = funcNameOf(file.type)
            ?: convertTypeOf(file.type)
            ?: Value.OTHER
        track(context, Event.DOC_MORE_CLICK,
            Key.EXPORT_ALBUM_FUNC_NAME to albumFuncName,
            Key.ACTION_TYPE to actionType)
    }

    // ============ 内部映射 ============
    /** type → func_name 映射，未命中返回 null */
    fun funcNameOf(type: String?): String? {
        // Null or empty input returns null early. Matching is exact and case-sensitive, so "text"
        // or "scan_doc" are unmatched.
        if (type.isNullOrEmpty()) return null
        // Seven identity-document types collapse into id_card, and EXAM/ImgExam and FIX/ImgFix
        // each share one value.
        return when (type) {
            "SCAN_DOC" -> Value.SCAN_DOC
            "IDLicense", "Passport", "DrivingLicense",
            "BusinessLicense", "BankCard", "IDBook", "SCAN_ID" -> Value.ID_CARD
            "Translate" -> Value.PHOTO_TRANS
            "ImgBook" -> Value.PHOTO_BOOK
            "EXAM", "ImgExam" -> Value.PHOTO_EXAM
            "ImgWatermark" -> Value.REMOVE_WATERMARK
            "ImgScreen" -> Value.REMOVE_MOIRE
            "ImgHandwrite" -> Value.EXAM_CLEAR
            "FIX", "ImgFix" -> Value.DOC_CORRECT
            "Img" -> Value.IMAGE_OCR
            "Text" -> Value.TEXT_OCR
            "Excel" -> Value.TABLE_OCR
            "SCAN_COUNT" -> Value.SCAN_COUNT
            else -> null
        }
    }

    /** type → convert_type 映射，未命中返回 null */
    fun convertTypeOf(type: String?): String? = when (type) {
        "PdfToWord" -> Value.PDF2WORD
        "PdfToImg" -> Value.PDF2IMG
        "PdfToExcel" -> Value.PDF2EXCEL
        "PdfToPpt" -> Value.PDF2PPT
        "ImgToPdf" -> Value.IMG2PDF
        "WordToPdf" -> Value.WORD2PDF
        "WordToImg" -> Value.WORD2IMG
        "ExcelToPdf" -> Value.EXCEL2PDF
        "ImgToWord" -> Value.IMG2WORD
        "FileConvert" -> Value.DOC_CONVERT
        else -> null
    }

    /**
     * Delegates with the product's periodType, so a null product is treated like an unknown
     * period.
     */
    fun vipTypeOf(product: Product?): String = vipTypeOf(product?.periodType)

    /**
     * Only codes 1, 3, 4 and 5 have their own value. Code 2, any other number and null all report
     * month.
     */
    fun vipTypeOf(periodType: Int?): String = when (periodType) {
        1 -> Value.WEEK
        3 -> Value.QUARTER
        4 -> Value.YEAR
        5 -> Value.LIFETIME
        else -> Value.MONTH
    }

    // ============ 巨量广告转化事件 ============
    fun onEventPurchase(
        contentName: String,
        contentId: String,
        paymentChannel: String,
        currencyAmount: String
    ) {
        // The currency is fixed to CNY and the amount is sent as an int number of cents. "19.9"
        // times 100 may come out just below 1990 as a double, and rounding gives 1990. An
        // unparseable string such as "abc" becomes 0 instead of throwing.
        ConvertReportHelper.onEventPurchase(
            "plant",
            contentName,
            contentId,
            1,
            paymentChannel,
            "CNY",
            true,
            // 金额换算为分，四舍五入避免浮点误差
            Math.round((currencyAmount.toDoubleOrNull() ?: 0.0) * 100).toInt()
        )
    }
}

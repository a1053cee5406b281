/*
 * Collects app-wide constants in one singleton: Intent extra keys that a sending and a receiving
 * screen must share, agreement page addresses, one form code, event-bus keys for the purchase and
 * card-binding flows, and a fixed list of supported banks. Nearly all members are compile-time
 * strings or numbers. The exception is selectProduct, a mutable nullable field that starts null
 * and is never set here, so whatever one caller writes is what every later reader in the process
 * sees. ALL_BANKS holds 43 entries, and its order is the order callers receive.
 */
package com.ixdeto.tools.pocketscanner.constant

import com.ql.recovery.bean.Product
import com.ixdeto.id.photo.bean.BankItem
import com.ixdeto.tools.pocketscanner.R

/**
 * As an object it has one instance, created on first access, which is when selectProduct starts as
 * null and ALL_BANKS is built. Const members are copied into callers at compile time instead. Each
 * event-bus key's string equals its constant name, so a listener must match that exact text. Every
 * bank entry repeats its code as the first and fourth argument and passes "101" and false as the
 * fifth and seventh.
 */
object Constants {

    // ========== Intent 传递相关 ==========
    const val EXTRA_UPLOAD_TYPE = "upload_type"
    /**
     * The key strings, not the constant names, are what go into the Intent's Bundle. Renaming a
     * constant is harmless, but changing a string breaks any reader that still looks up the old
     * one.
     */
    const val EXTRA_FROM_SCENE = "from_scene"
    /**
     * A Bundle getter called for a key that was stored under another type returns that getter's
     * default, so sender and reader must agree on each extra's type as well as its key.
     */
    const val EXTRA_PRODUCT_NAME = "product_name"
    /**
     * Unlike the other keys, this string carries an extra_ prefix, so code that spells a key out
     * by hand instead of using the constant must include that prefix.
     */
    const val EXTRA_PAYMENT = "extra_payment"

    // ========== scanPay 模块相关 ==========
    const val EXTRA_URL = "url"           // 加载 URL
    /**
     * All ten extra keys in this object have distinct strings, so any of them can travel in one
     * Intent without one overwriting another.
     */
    const val EXTRA_FROM_SOURCE = "from_source"  // 来源
    const val EXTRA_ORDER_NO = "order_no"        // 订单号
    const val EXTRA_AMOUNT = "amount"            // 金额
    /**
     * The only form value declared in this object is VALUE_FORM_BIND_BANK_CARD, which is 1.
     */
    const val EXTRA_FORM = "form"               // 表单内容
    const val EXTRA_HTML = "html_content"

    // ========== 协议 URL ==========
    /** 协议 URL 常量 */
    const val TERMS_USER = "https://terms.example/static/UserAgreement.html"      //用户协议
    /**
     * All seven agreement constants share one host and one static folder and differ only in the
     * page file name, so moving the host means editing every one of these lines.
     */
    const val TERMS_PRIVACY = "https://terms.example/static/PrivacyPolicy.html"   //隐私政策
    const val TERMS_SUBSCRIPTION = "https://terms.example/static/SubscriptionAgreement.html"   //订阅协议
    const val TERMS_AUTO_RENEWAL = "https://terms.example/static/AutoRenewalAgreement.html"     //自动续费协议
    /**
     * These are plain strings with nothing in this object checking that they resolve, so a broken
     * address only shows up when a screen tries to load it.
     */
    const val TERMS_CARD_BINDING = "https://terms.example/static/CardBindingAgreement.html"   //绑定银行卡
    const val TERMS_UNIONPAY_CARD_RELATIONSHIP = "https://terms.example/static/UnionPayCardRelationshipManagementAgreement.html"   //银联卡关系管理协议
    const val TERMS_UNIONPAY_CARDLESS_PAYMENT = "https://terms.example/static/UnionPayCardlessPaymentAuthorizationAgreement.html"     //银联无卡支付授权协议

    // ========== 表单相关 ==========
    /** 绑定银行卡协议页 */
    const val VALUE_FORM_BIND_BANK_CARD = 1

    /** 当前选中的商品 */
    var selectProduct: Product? = null

    // ========== EventBus key ==========

    // 购买成功事件
    const val EVENT_KEY_SUB_ACT_PAY_SUCCESS = "EVENT_KEY_SUB_ACT_PAY_SUCCESS"
    // 关闭所有购买页事件
    const val EVENT_KEY_SUB_ACT_FINISH = "EVENT_KEY_SUB_ACT_FINISH"

    // 绑卡结果提交事件
    const val EVENT_KEY_SUBMIT_BIND_RESULT = "EVENT_KEY_SUBMIT_BIND_RESULT"

    /** 所有支持的银行列表 */
    val ALL_BANKS: List<BankItem> = mutableListOf<BankItem>(
        BankItem(
            "ICBC",
            "工商银行",
            "中国工商银行股份有限公司",
            "ICBC",
            "101",
            R.drawable.gs,
            false
        ),
        BankItem(
            "ABC", "农业银行", "中国农业银行股份有限公司", "ABC", "101", R.drawable.ny, false
        ),
        BankItem(
            "PSBC",
            "邮政储蓄银行",
            "中国邮政储蓄银行股份有限公司",
            "PSBC",
            "101",
            R.drawable.yzcc,
            false
        ),
        BankItem(
            "GDB", "广发银行", "广发银行股份有限公司", "GDB", "101", R.drawable.gfyy, false
        ),
        BankItem(
            "CEB", "光大银行", "中国光大银行股份有限公司", "CEB", "101", R.drawable.gdyh, false
        ),
        BankItem(
            "CITIC",
            "中信银行",
            "中信银行股份有限公司",
            "CITIC",
            "101",
            R.drawable.zxyh,
            false
        ),
        BankItem(
            "HXB", "华夏银行", "华夏银行股份有限公司", "HXB", "101", R.drawable.hxyh, false
        ),
        BankItem(
            "CMBC", "民生银行", "民生银行股份有限公司", "CMBC", "101", R.drawable.msyh, false
        ),
        BankItem(
            "CBHB",
            "渤海银行",
            "渤海银行股份有限公司",
            "CBHB",
            "101",
            R.drawable.bhyh,
            false
        ),
        BankItem(
            "ZSB", "浙商银行", "浙商银行股份有限公司", "ZSB", "101", R.drawable.zsyh, false
        ),
        BankItem(
            "BOB", "北京银行", "北京银行股份有限公司", "BOB", "101", R.drawable.bjyh, false
        ),
        BankItem(
            "JSB", "江苏银行", "江苏银行股份有限公司", "JSB", "101", R.drawable.jsuyh, false
        ),
        BankItem(
            "ZYBANK",
            "中原银行",
            "中原银行股份有限公司",
            "ZYBANK",
            "101",
            R.drawable.zyyh,
            false
        ),
        BankItem(
            "TZBANK",
            "台州银行",
            "台州银行股份有限公司",
            "TZBANK",
            "101",
            R.drawable.tzyh,
            false
        ),
        BankItem(
            "SJBANK",
            "盛京银行",
            "盛京银行股份有限公司",
            "SJBANK",
            "101",
            R.drawable.sjyh,
            false
        ),
        BankItem(
            "LZBANK",
            "兰州银行",
            "兰州银行股份有限公司",
            "LZBANK",
            "101",
            R.drawable.lzyh,
            false
        ),
        BankItem(
            "CDCB",
            "成都银行",
            "成都银行股份有限公司",
            "CDCB",
            "101",
            R.drawable.cdyh,
            false
        ),
        BankItem(
            "GYCB",
            "贵阳银行",
            "贵阳银行股份有限公司",
            "GYCB",
            "101",
            R.drawable.gyyh,
            false
        ),
        BankItem(
            "CDBANK",
            "承德银行",
            "承德银行股份有限公司",
            "CDBANK",
            "101",
            R.drawable.cdth,
            false
        ),
        BankItem(
            "BSX", "绍兴银行", "绍兴银行股份有限公司", "BSX", "101", R.drawable.sxyh, false
        ),
        BankItem(
            "SXBANK",
            "山西银行",
            "山西银行股份有限公司",
            "SXBANK",
            "101",
            R.drawable.shanxiyh,
            false
        ),
        BankItem(
            "QZBANK",
            "泉州银行",
            "泉州银行股份有限公司",
            "QZBANK",
            "101",
            R.drawable.qzyh,
            false
        ),
        BankItem(
            "SZBANK",
            "苏州银行",
            "苏州银行股份有限公司",
            "SZBANK",
            "101",
            R.drawable.szyh,
            false
        ),
        BankItem(
            "BJRCB",
            "北京农商行",
            "北京农村商业银行股份有限公司",
            "BJRCB",
            "101",
            R.drawable.bjnsyh,
            false
        ),
        BankItem(
            "TJRCB",
            "天津农商行",
            "天津农村商业银行股份有限公司",
            "TJRCB",
            "101",
            R.drawable.tjnsyh,
            false
        ),
        BankItem(
            "GRCB",
            "广州农商银行",
            "广州农村商业银行股份有限公司",
            "GRCB",
            "101",
            R.drawable.gznsyh,
            false
        ),
        BankItem(
            "JYRCB",
            "江苏江阴农商银行",
            "江苏江阴农村商业银行股份有限公司",
            "JYRCB",
            "101",
            R.drawable.jiangsujynsyh,
            false
        ),
        BankItem(
            "NYZRCB",
            "宁波鄞州农商行",
            "宁波鄞州农村商业银行股份有限公司",
            "NYZRCB",
            "101",
            R.drawable.nbsznsyh,
            false
        ),
        BankItem(
            "TBHRCB",
            "天津滨海农商行",
            "天津滨海农村商业银行股份有限公司",
            "TBHRCB",
            "101",
            R.drawable.tjbhns,
            false
        ),
        BankItem(
            "SCRCU",
            "四川农信",
            "四川省农村信用社联合社",
            "SCRCU",
            "101",
            R.drawable.wcnx,
            false
        ),
        BankItem(
            "GDRCU",
            "广东农信",
            "广东省农村信用社联合社",
            "GDRCU",
            "101",
            R.drawable.gdnx,
            false
        ),
        BankItem(
            "AHRCU",
            "安徽农信",
            "安徽省农村信用社联合社",
            "AHRCU",
            "101",
            R.drawable.ahnx,
            false
        ),
        BankItem(
            "HBRCU",
            "河北农信",
            "河北省农村信用社联合社",
            "HBRCU",
            "101",
            R.drawable.gdnx,
            false
        ),
        BankItem(
            "JSRCU",
            "江苏农信",
            "江苏省农村信用社联合社",
            "JSRCU",
            "101",
            R.drawable.jsnx,
            false
        ),
        BankItem(
            "SXRCC",
            "陕西农信",
            "陕西省农村信用社联合社",
            "SXRCC",
            "101",
            R.drawable.sxrcc,
            false
        ),
        BankItem(
            "SXRCU",
            "山西农信",
            "山西省农村信用社联合社",
            "SXRCU",
            "101",
            R.drawable.sxnx,
            false
        ),
        BankItem(
            "HNRCU",
            "海南农信",
            "海南省农村信用社联合社",
            "HNRCU",
            "101",
            R.drawable.hnnx,
            false
        ),
        BankItem("HRCU", "河南农信", "河南省农村信用社联合社", "HRCU", "101", R.drawable.hxnx, false),
        BankItem(
            "STFBANK",
            "四川天府银行",
            "四川天府银行股份有限公司",
            "STFBANK",
            "101",
            R.drawable.sctfyh,
            false
        ),
        BankItem(
            "HNBC",
            "韩亚银行（中国）",
            "韩亚银行（中国）有限公司",
            "HNBC",
            "101",
            R.drawable.hyyh,
            false
        ),
        BankItem(
            "MYBK", "网商银行", "浙江网商银行股份有限公司", "MYBK", "101", R.drawable.wsyh, false
        ),
        BankItem(
            "HFBANK",
            "恒丰银行",
            "恒丰银行股份有限公司",
            "HFBANK",
            "101",
            R.drawable.hfyh,
            false
        ),
        BankItem(
            "CIB", "兴业银行", "兴业银行股份有限公司", "CIB", "101", R.drawable.cib, false
        ),
    )

}

/*
 * Turns two fixed agreement titles inside a TextView's current text into blue, non-underlined
 * links that open AgreementActivity with an index extra. The method copies the text into a
 * SpannableString and looks up each title. It puts a ClickableSpan over each one it finds, then
 * writes the spanned text back and installs LinkMovementMethod so that taps reach the spans. A
 * title that is absent from the text is skipped without error.
 */
package com.ixdeto.tools.pocketscanner.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity

/**
 * 协议文本设置工具类
 */
object AgreementUtil {
    
    /**
     * 设置协议文本中的可点击区域
     * @param context Context 上下文
     * @param tvAgreement TextView 协议文本控件
     */
    fun setupAgreementText(context: Context, tvAgreement: TextView) {
        val bluePrimary: Int = ContextCompat.getColor(context, R.color.color_blue)
        val text: String = tvAgreement.text.toString()
        val ss = SpannableString(text)

        // 设置《银行卡关联协议》的点击事件
        val bankCardAgreementText = "《银行卡关联协议》"
        // indexOf finds only the first occurrence, so a repeated title becomes a link only where
        // it first appears, and -1 means no span is set.
        val bankCardStart = text.indexOf(bankCardAgreementText)
        if (bankCardStart >= 0) {
            val bankCardEnd = bankCardStart + bankCardAgreementText.length
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, AgreementActivity::class.java)
                    // The index tells AgreementActivity which agreement to show. This title sends
                    // 6 and the other title sends 7.
                    intent.putExtra("index", 6)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link styling first, and the two lines after it
                    // then replace the underline and the color.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = bluePrimary
                }
            }, bankCardStart, bankCardEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置《银联无卡自助消费业务授权协议》的点击事件
        val unionpayAgreementText = "《银联无卡自助消费业务授权协议》"
        val unionpayStart = text.indexOf(unionpayAgreementText)
        if (unionpayStart >= 0) {
            val unionpayEnd = unionpayStart + unionpayAgreementText.length
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(context, AgreementActivity::class.java)
                    intent.putExtra("index", 7)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = bluePrimary
                }
            }, unionpayStart, unionpayEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvAgreement.text = ss
        // Without this movement method the TextView does not pass touches to the ClickableSpans,
        // so the links would be drawn but would not respond to taps.
        tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // 避免点击时出现高亮背景
        tvAgreement.highlightColor = Color.TRANSPARENT
    }
}

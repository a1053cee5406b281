/*
 * Builds a centered subscription confirmation dialog whose agreement sentence contains two
 * tappable titles. The view is inflated in the init block, so binding is ready as soon as the
 * object exists. The close and confirm buttons each run their callback, onDismiss or onConfirm,
 * and then cancel the dialog. setupAgreementText wraps each bracketed title in a ClickableSpan
 * that forwards taps to its own callback, and show() resizes the window once it is visible.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.DialogVipSubscriptionBinding
import com.ql.recovery.util.AppUtil

class VipSubOpenDialog(
    private val activity: Activity,
    private val onConfirm: () -> Unit,
    private val onServiceAgreementClick: () -> Unit = {},
    private val onSubscriptionAgreementClick: () -> Unit = {},
    private val onDismiss: () -> Unit = {}
) : Dialog(activity, R.style.cu_app_dialog) {
    private lateinit var binding: DialogVipSubscriptionBinding

    init {
        initView()
    }

    private fun initView() {
        binding = DialogVipSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With the back key and outside taps disabled, the close button is the only path in this
        // class that runs onDismiss.
        setCancelable(false)

        setupAgreementText()

        // 关闭按钮
        binding.ivClose.setOnClickListener {
            onDismiss.invoke()
            cancel()
        }

        // 确定按钮
        binding.btnConfirm.setOnClickListener {
            onConfirm.invoke()
            cancel()
        }
    }

    private fun setupAgreementText() {
        val agreementText = "我已阅读并同意《会员订阅协议》和《订阅续费协议》"
        val spannableString = SpannableString(agreementText)
        
        // 设置《会员订阅协议》可点击
        val serviceAgreementStart = agreementText.indexOf("《会员订阅协议》")
        // The end is exclusive and covers the brackets: the seven leading characters put the first
        // title at 7, and its eight characters give an end of 15. If the literal here differs from
        // agreementText, indexOf returns -1 and the span range breaks, so both must match.
        val serviceAgreementEnd = serviceAgreementStart + "《会员订阅协议》".length
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onServiceAgreementClick.invoke()
                }
                
                // Replaces the default link look with green text and no underline; the second span
                // repeats this.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#0EA784")
                    ds.isUnderlineText = false
                }
            },
            serviceAgreementStart,
            serviceAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 设置《订阅续费协议》可点击
        val subscriptionAgreementStart = agreementText.indexOf("《订阅续费协议》")
        // The second title starts at 16 (15 plus the one joining character), so its end is 24, the
        // full length of the text.
        val subscriptionAgreementEnd = subscriptionAgreementStart + "《订阅续费协议》".length
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onSubscriptionAgreementClick.invoke()
                }
                
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#0EA784")
                    ds.isUnderlineText = false
                }
            },
            subscriptionAgreementStart,
            subscriptionAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        binding.tvAgreement.text = spannableString
        // LinkMovementMethod routes touches to the ClickableSpans, and without it the titles would
        // draw but not respond. The transparent highlight hides the press tint.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun show() {
        // Layout is changed after super.show(), unlike in the other dialogs, and assigning
        // attributes pushes the changes to the window that is already showing.
        super.show()
        window?.apply {
            // 设置背景为透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val layoutParams = attributes
            layoutParams.gravity = Gravity.CENTER
            // 85.6% of the screen width; for example, 1080 px gives 924.48, which truncates to
            // 924.
            layoutParams.width = (AppUtil.getScreenWidth(context) * 0.856).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }
}

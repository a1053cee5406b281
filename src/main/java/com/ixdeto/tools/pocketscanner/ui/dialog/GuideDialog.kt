/*
 * Presents a consent dialog that asks the user to agree to the privacy policy and user agreement
 * before using the product. The body text carries two colored, clickable ranges that open
 * AgreementActivity with index 1 or 2. The left and right buttons store the choice under
 * "service_agree" in localStorage, close the dialog, and report false or true to the callback.
 * show() centers the window at three quarters of the screen width.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ql.recovery.util.AppUtil
import com.ixdeto.tools.pocketscanner.databinding.DialogGuideBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity

class GuideDialog(private val activity: Activity,
                  private val callback: (Boolean) -> Unit) : BaseDialog(activity) {

    private lateinit var binding: DialogGuideBinding

    override fun initView() {
        binding = DialogGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The dialog is not cancelable, so back presses and outside taps do nothing. The two
        // buttons are how the user leaves it, and each reports an explicit answer.
        setCancelable(false)

        initAgreementClick()

        binding.tvLeft.setOnClickListener {
            // Storing false as well as true means a refusal overwrites any earlier acceptance
            // under the same key.
            localStorage.encode("service_agree", false)
            cancel()
            callback(false)
        }

        binding.tvRight.setOnClickListener {
            localStorage.encode("service_agree", true)
            cancel()
            callback(true)
        }
    }

    override fun initData() {
    }

    private fun initAgreementClick() {
        val spannableString = SpannableStringBuilder("感谢使用本软件, 我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用我们的产品前，请务必阅读并同意我们的《隐私政策》和《用户协议》内的所有条款。您点击“同意并继续”即表示您已经阅读并同意以上协议的全部内容。请点击“同意”按钮继续，开始使用我们的产品和服务。")
        // The offsets 63–69 and 70–76 are fixed character positions in the string above. The color
        // spans and the clickable spans share these ranges, so any edit to the text requires
        // moving all four ranges together.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#00BD91")),
            63,
            69,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#00BD91")),
            70,
            76,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toAgreementPage(1)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Removes the default link underline, so the clickable range is marked only by its
                // color.
                ds.isUnderlineText = false
            }
        }, 63, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toAgreementPage(2)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, 70, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvContent.text = spannableString
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan onClick
        // handlers. Without it, the ranges would be colored but not clickable.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun toAgreementPage(index: Int) {
        val intent = Intent(activity, AgreementActivity::class.java)
        intent.putExtra("index", index)
        // The activity is started for a result with request code 1, so any result goes to the host
        // activity's onActivityResult, not to this dialog.
        activity.startActivityForResult(intent, 1)
    }

    override fun show() {
        val width = AppUtil.getScreenWidth(activity)

        window!!.decorView.setPadding(0, 0, 0, 0)

        val dialogWindow = window!!
        val attributes = window!!.attributes

        attributes.gravity = Gravity.CENTER
        // This uses integer math, so a 1080-pixel-wide screen gives 1080 * 3 / 4 = 810 pixels.
        attributes.width = width * 3 / 4
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes.dimAmount = 0.6f

        dialogWindow.attributes = attributes

        super.show()
    }
}

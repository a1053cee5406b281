/*
 * Shows a bottom sheet that asks for a real name and an ID card number, then hands both trimmed
 * values to onConfirm and closes. A shared TextWatcher re-checks both fields on every edit, and it
 * enables and restyles the next button only when the name has at least 2 characters and the ID has
 * exactly 18. Above the button, the agreement line is built from three spans, so that its title is
 * green and opens AgreementActivity when tapped. The callback lives only in the constructor, so
 * the sheet closes itself when it is recreated.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.input.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdeto.tools.pocketscanner.databinding.DialogBindBankBinding
import com.ixdeto.tools.pocketscanner.ui.mine.AgreementActivity

/**
 * 绑定银行卡 - 填写真实姓名/身份证号 BottomSheet弹框
 */
class BindBankDialog(
    private val bankName: String = "",  // 银行名称
    private val onConfirm: (realName: String, idCard: String) -> Unit = { _, _ -> }
) : BottomSheetDialogFragment() {

    // Non-null only between onCreateView and onDestroyView; reading binding outside that window
    // throws.
    private var _binding: DialogBindBankBinding? = null
    private val binding get() = _binding!!

    companion object {
        private const val AGREEMENT_TEXT = "《一键绑卡协议》"
        private const val AGREEMENT_HINT =
            "为了保障您的权益，请您在点击按钮之前，务必审慎阅读、充分理解各协议内容。"

        fun newInstance(
            bankName: String,
            onConfirm: (realName: String, idCard: String) -> Unit
        ): BindBankDialog {
            // The arguments go straight to the constructor rather than into a Bundle, which is why
            // a recreated sheet cannot get them back.
            return BindBankDialog(bankName, onConfirm)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager (a turned screen, a restarted process), the sheet has
        // no callback from the screen, so it closes and the bank is chosen again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up once the dialog is shown, when it is in place. Clearing
        // its background and clipping to its outline lets the layout's own background and shape
        // show.
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.background = null
                sheet.clipToOutline = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned view itself.
        _binding = DialogBindBankBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Back-key dismissal closes the sheet without calling onConfirm.
        setCancelable(true)

        // 设置输入法弹出时内容上移
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )

        binding.btnNext.setOnClickListener {
            onNextClick()
        }

        // 输入监听 - 动态设置按钮状态
        binding.etRealName.addTextChangedListener(inputWatcher)
        binding.etIdCard.addTextChangedListener(inputWatcher)

        // 协议文字 - 动态样式及点击跳转
        setupAgreementText()

        // 初始按钮置灰
        updateButtonState(false)
    }

    private fun setupAgreementText() {
        // 完整文本：《一键绑卡协议》为了保障您的权益，请您在点击按钮之前，务必审慎阅读、充分理解各协议内容。
        val spannable = SpannableString("${AGREEMENT_TEXT}${AGREEMENT_HINT}")

        val greenColor = ContextCompat.getColor(requireContext(), com.ixdeto.tools.pocketscanner.R.color.color_0ea784)
        val blackColor = ContextCompat.getColor(requireContext(), com.ixdeto.tools.pocketscanner.R.color.color_black)

        // 《一键绑卡协议》- 绿色
        spannable.setSpan(
            ForegroundColorSpan(greenColor),
            0, AGREEMENT_TEXT.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 其余文字 - 黑色
        spannable.setSpan(
            ForegroundColorSpan(blackColor),
            AGREEMENT_TEXT.length, spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 协议名称 - 点击跳转协议页，无下划线
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(requireContext(), AgreementActivity::class.java)
                    // The fixed extra "index" = 5 is what AgreementActivity receives to pick its
                    // page.
                    intent.putExtra("index", 5)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super sets the link colour and underline, so both are overridden afterwards
                    // to keep the title green and without an underline.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = greenColor
                }
            },
            0, AGREEMENT_TEXT.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvAgreement.apply {
            text = spannable
            // Without LinkMovementMethod the ClickableSpan would get no taps; the transparent
            // highlight hides the pressed-state background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    // Property initializers run at construction, before onViewCreated calls initView, so the
    // watcher already exists when it is added to the fields.
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            checkInputValid()
        }
    }

    // Only lengths are checked, after trimming: "  张三 " passes as 2 characters, and a 17-character
    // ID keeps the button disabled.
    private fun checkInputValid() {
        val realName = binding.etRealName.text?.toString()?.trim() ?: ""
        val idCard = binding.etIdCard.text?.toString()?.trim() ?: ""
        // 真实姓名非空且至少2个字，身份证号18位
        val isValid = realName.length >= 2 && idCard.length == 18
        updateButtonState(isValid)
    }

    private fun updateButtonState(isValid: Boolean) {
        binding.btnNext.apply {
            isEnabled = isValid
            // The background is swapped along with isEnabled, so that the disabled look matches
            // the state.
            setBackgroundResource(
                if (isValid) com.ixdeto.tools.pocketscanner.R.drawable.bg_gradient_button
                else com.ixdeto.tools.pocketscanner.R.drawable.bg_nor_sub
            )
        }
    }

    // The fields are read and trimmed again. The button is enabled only after checkInputValid
    // passes, so these toasts are a second guard. onConfirm runs before dismiss, while the view
    // still exists.
    private fun onNextClick() {
        val realName = binding.etRealName.text?.toString()?.trim() ?: ""
        val idCard = binding.etIdCard.text?.toString()?.trim() ?: ""

        if (realName.isEmpty()) {
            Toast.makeText(context, "请输入真实姓名", Toast.LENGTH_SHORT).show()
            return
        }
        if (idCard.length != 18) {
            Toast.makeText(context, "请输入正确的身份证号", Toast.LENGTH_SHORT).show()
            return
        }

        onConfirm(realName, idCard)
        dismiss()
    }

    // Removing the watchers and nulling _binding releases the view hierarchy. binding is used
    // before it is nulled, because any later access would throw.
    override fun onDestroyView() {
        super.onDestroyView()
        binding.etRealName.removeTextChangedListener(inputWatcher)
        binding.etIdCard.removeTextChangedListener(inputWatcher)
        _binding = null
    }
}

package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.constant.Constants
import com.ixdeto.tools.pocketscanner.databinding.PopTermsBinding
import com.ql.recovery.util.AppUtil

/**
 * Shows one agreement in a web view: index 1 the privacy policy, 2 the user agreement, 3 the
 * auto-renewal terms of a recurring plan. Continue closes the dialog and then runs onContinue.
 */
class TermsDialog(
    private val activity: Activity,
    private val index: Int,
    private val onContinue: () -> Unit
) : Dialog(activity, R.style.cu_app_dialog) {

    private lateinit var binding: PopTermsBinding

    init {
        initView()
    }

    private fun initView() {
        binding = PopTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        when (index) {
            2 -> {
                binding.popupTitle.text = activity.getString(R.string.mine_function_policy_user)
                binding.webview.loadUrl(Constants.TERMS_USER)
            }

            3 -> {
                binding.popupTitle.text = activity.getString(R.string.pay_agreement_04)
                binding.webview.loadUrl(Constants.TERMS_AUTO_RENEWAL)
            }

            else -> {
                binding.popupTitle.text = activity.getString(R.string.mine_function_policy_privacy)
                binding.webview.loadUrl(Constants.TERMS_PRIVACY)
            }
        }

        binding.tvContinue.setOnClickListener {
            cancel()
            onContinue()
        }
    }

    override fun show() {
        super.show()
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)

            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = (AppUtil.getScreenWidth(context) * 0.856).toInt()
            // The web view fills what the title and button leave of 70% of the screen height.
            params.height = (AppUtil.getScreenHeight(context) * 0.7).toInt()
            window.setAttributes(params)
        }
    }
}

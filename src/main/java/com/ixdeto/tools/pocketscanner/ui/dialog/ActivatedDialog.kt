/*
 * Centered notice dialog that runs onConfirm and then dismisses itself, whether the close icon or
 * the confirm button is tapped. It extends Dialog directly with a custom style and builds its view
 * in the init block, so the layout exists once construction finishes. It is not cancelable, so the
 * back key won't close it.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.DialogActivitedBinding
import com.ql.recovery.util.AppUtil

class ActivatedDialog(private val activity: Activity, private val onConfirm: () -> Unit) :
    Dialog(activity, R.style.cu_app_dialog) {

    private lateinit var binding: DialogActivitedBinding

    init {
        initView()
    }

    private fun initView() {
        binding = DialogActivitedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        binding.ivClose.setOnClickListener {
            onConfirm()
            this.cancel()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirm()
            this.cancel()
        }
    }

    /**
     * The attributes are changed after super.show(), so they apply to the window already on
     * screen. The width is 85.6% of the screen; for example, 1080 px gives 924.
     */
    override fun show() {
        super.show()
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            window.decorView.setPadding(0, 0, 0, 0)

            val params = window.attributes
            params.gravity = Gravity.CENTER

            params.width = (AppUtil.getScreenWidth(context) * 0.856).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(params)
        }
    }
}

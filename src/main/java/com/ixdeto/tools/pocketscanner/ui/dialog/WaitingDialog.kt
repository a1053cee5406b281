/*
 * Displays a small centered waiting dialog drawn entirely from its layout. The view is inflated in
 * the init block, and setCancelable(true) lets the back key dismiss it.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.DialogWaitingBinding

class WaitingDialog(private val activity: Activity) : Dialog(activity, R.style.app_dialog) {
    private lateinit var binding: DialogWaitingBinding

    init {
        initVew()
    }

    private fun initVew() {
        binding = DialogWaitingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(true)
    }

    override fun show() {
        // Sizes the window to its content and centers it before super.show(). Setting flags leaves
        // FLAG_DIM_BEHIND as the only flag, and the background is dimmed by half.
        window!!.decorView.setPadding(0, 0, 0, 0)
        val window = window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        window.attributes = layoutParams
        super.show()
    }
}

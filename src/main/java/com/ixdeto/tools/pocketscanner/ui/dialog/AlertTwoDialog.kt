/*
 * Shows a centred two-choice dialog at eight tenths of the screen width over a half-dimmed
 * backdrop, and reports which button was tapped. Each button first cancels the dialog and then
 * calls func, with Left for the first button and Right for the second, so the caller acts after
 * the dialog has closed. Leaving with the back key calls neither. With isHide set, the first
 * button is gone and only Right can arrive.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogAlertTwoBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

class AlertTwoDialog(
    private val activity: Activity,
    private val title: String,
    private val content: String,
    private val isHide: Boolean,
    private val firstBtnName: String,
    private val secondBtnName: String,
    private val func: (Type) -> Unit
) : BaseDialog(activity) {

    private lateinit var binding: DialogAlertTwoBinding

    override fun initView() {
        binding = DialogAlertTwoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        binding.btnCancel.setOnClickListener {
            cancel()
            func(Type.Left)
        }

        binding.btnTask.setOnClickListener {
            cancel()
            func(Type.Right)
        }
    }

    override fun initData() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnCancel.text = firstBtnName
        binding.btnTask.text = secondBtnName
        if (isHide) {
            binding.btnCancel.visibility = View.GONE
        }
    }

    override fun show() {
        val width = AppUtil.getScreenWidth(activity)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val window = window!!
        val params = window.attributes
        params.gravity = Gravity.CENTER
        // For a 1080-pixel-wide screen, 8 * 1080 / 10 = 864, the same width AlertOneDialog gets
        // from four fifths.
        params.width = 8 * width / 10
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        // The attributes are written back before super.show() so that the size, gravity and
        // dimming apply when the window first appears.
        window.attributes = params
        super.show()
    }

    /**
     * Used as the result type by both AlertTwoDialog and AlertOneDialog: Left is the first
     * (cancel) button and Right the second (task) button.
     */
    enum class Type {
        Left,
        Right
    }
}

/*
 * Shows a centred notice or confirmation with a title, a message and up to two buttons. Only the
 * second button reports back: it cancels the dialog and then calls callback with
 * AlertTwoDialog.Type.Right. The first button and the back key just cancel, with no callback. When
 * isHide is true the first button is removed from the layout, leaving a single-button notice.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogAlertOneBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

class AlertOneDialog(
    private val activity: Activity,
    private val title: String,
    private val content: String,
    private val isHide: Boolean,
    private val firstBtnName: String,
    private val secondBtnName: String,
    private val callback: (AlertTwoDialog.Type) -> Unit
) : BaseDialog(activity) {

    private lateinit var binding: DialogAlertOneBinding

    override fun initView() {
        binding = DialogAlertOneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        binding.btnCancel.setOnClickListener {
            cancel()
        }

        binding.btnTask.setOnClickListener {
            cancel()
            callback(AlertTwoDialog.Type.Right)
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
        // Multiplying before dividing keeps integer precision: a 1080-pixel-wide screen gives 4 *
        // 1080 / 5 = 864 pixels.
        params.width = 4 * width / 5
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning flags replaces every existing window flag with only the dim flag, whose
        // strength dimAmount then sets.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        window.attributes = params
        super.show()
    }
}

/*
 * Offers two choices, FIRST and SECOND, in a dialog at the bottom of the screen, plus a cancel
 * button. Choosing either option closes the dialog and then passes the Type to func. Cancel closes
 * the dialog without calling func. show() sizes the window to nine tenths of the screen width over
 * a dimmed background.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogImageSelectBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

class ImageSelectDialog(private val activity: Activity,
                        private val func: (type: Type) -> Unit) : BaseDialog(activity) {

    private lateinit var binding: DialogImageSelectBinding

    enum class Type {
        FIRST, SECOND
    }

    override fun initView() {
        binding = DialogImageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        show()

        binding.chooseFirst.setOnClickListener {
            cancel()
            func(Type.FIRST)
        }

        binding.chooseSecond.setOnClickListener {
            cancel()
            func(Type.SECOND)
        }

        binding.tvCancel.setOnClickListener {
            cancel()
        }
    }

    override fun initData() {

    }

    override fun show() {
        val width = AppUtil.getScreenWidth(activity)

        window!!.decorView.setPadding(0, 0, 0, 0)

        val dialogWindow = window!!
        val attributes = window!!.attributes

        attributes.gravity = Gravity.BOTTOM
        // This uses integer math, so a 1080-pixel-wide screen gives 1080 * 9 / 10 = 972. Unlike
        // the full-width menus, this leaves a gap at both sides.
        attributes.width = width * 9 / 10
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes.dimAmount = 0.5f

        dialogWindow.attributes = attributes

        super.show()
    }

    override fun cancel() {
        super.cancel()
    }

}

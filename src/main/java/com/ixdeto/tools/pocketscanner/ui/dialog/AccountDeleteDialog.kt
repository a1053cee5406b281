/*
 * Centered confirmation dialog for deleting the account. Cancel only dismisses it, while ok
 * dismisses it and then runs the callback. initView wires all the listeners, so initData has
 * nothing to do, and show sizes the window before displaying it.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogAccountDeleteBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

class AccountDeleteDialog(private val context: Activity, private val callback: () -> Unit) :
    BaseDialog(context) {
    private lateinit var binding: DialogAccountDeleteBinding

    override fun initView() {
        binding = DialogAccountDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        binding.btnCancel.setOnClickListener {
            this.cancel()
        }
        binding.ok.setOnClickListener {
            this.cancel()
            callback()
        }
    }

    override fun initData() {
    }

    override fun show() {
        val width = AppUtil.getScreenWidth(context)
        window!!.decorView.setPadding(0, 0, 0, 0)

        val wl = window!!.attributes
        wl.gravity = Gravity.CENTER

        // Four fifths of the screen width using integer math; for example, a 1080 px screen gives
        // 1080 * 4 / 5 = 864 px.
        wl.width = width * 4 / 5
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT
        wl.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        wl.dimAmount = 0.5f

        window!!.attributes = wl
        super.show()
    }
}

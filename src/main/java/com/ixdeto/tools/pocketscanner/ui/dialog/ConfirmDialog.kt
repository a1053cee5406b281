/*
 * Shows a centered confirmation dialog with a title, a message and two buttons whose labels come
 * from the caller. Both buttons report through one callback, which gets the dialog itself and Left
 * or Right, so the caller decides whether to dismiss it. The views are built and filled in the
 * constructor, and show() sizes the window before displaying it.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.DialogConfirmBinding
import com.ql.recovery.util.AppUtil

class ConfirmDialog(private val activity: Activity,
                    private val title: String,
                    private val content: String,
                    private val isHide:Boolean,
                    private val firstBtnName: String,
                    private val secondBtnName:String,
                    private val func: (ConfirmDialog, type: Type) -> Unit
) :
    Dialog(activity, R.style.cu_app_dialog) {

    private lateinit var binding: DialogConfirmBinding

    init {
        initVew()
    }

    fun initVew() {
        binding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(true)

        // Neither button dismisses the dialog; the callback gets the instance so it can do that.
        binding.btnCancel.setOnClickListener {
            func(this@ConfirmDialog, Type.Left)
        }

        binding.btnTask.setOnClickListener {
            func(this@ConfirmDialog, Type.Right)
        }

        initData()

    }

    private fun initData() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnCancel.text = firstBtnName
        binding.btnTask.text = secondBtnName
        // An empty title collapses its view with GONE, so no blank space is left above the
        // content.
        binding.tvTitle.visibility =
            if (title.isNotEmpty()) View.VISIBLE else View.GONE

        if (isHide){
            binding.btnCancel.visibility = View.GONE
        }

    }


    override fun show() {
        val width = AppUtil.getScreenWidth(activity)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val window = window
        val layoutParams = getWindow()!!.attributes
        layoutParams.gravity = Gravity.CENTER
        // This is eighty percent of the screen width, multiplied before dividing so integer
        // division keeps precision: a width of 1080 gives 864.
        layoutParams.width = width * 8 / 10
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND //灰色背景
        layoutParams.dimAmount = 0.5f //灰度
        window!!.attributes = layoutParams
        super.show()
    }


    enum class Type {
        Left, Right
    }
}

/*
 * Replaces a container's contents with a count layout whose task label opens a CountDialog. The
 * value picked there becomes the current selection, is shown on the label and is passed to the
 * callback.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.view.ViewGroup
import com.ixdeto.tools.pocketscanner.constant.CountTaskType
import com.ixdeto.tools.pocketscanner.databinding.LayoutCountBinding
import com.ixdeto.tools.pocketscanner.ui.dialog.CountDialog
import com.ql.recovery.util.JLog

class CountWidget constructor(
    private val activity: Activity,
    private val group: ViewGroup,
    private val type: CountTaskType,
    private var callback: (CountTaskType) -> Unit
){
    private lateinit var binding:LayoutCountBinding

    /**
     * Starts as the constructor's type and is replaced by each dialog pick. The next dialog is
     * opened with this value.
     */
    private var selectType = type

    /**
     * Construction alone inflates and attaches the layout, so creating the widget is enough to
     * show it.
     */
    init {
        JLog.d("33333")
        initView()
        initData()
    }


    private fun initView() {
        JLog.d("222222")
        binding = LayoutCountBinding.inflate(activity.layoutInflater)
        // Clearing the container first leaves it holding only this layout, even if another widget
        // had filled it before.
        group.removeAllViews()
        group.addView(binding.root)
        group.requestLayout()

        binding.task.setOnClickListener {
            showCountDialog()
        }
    }


    private fun showCountDialog() {
        CountDialog(activity,selectType){ selectValue, selectLabel ->
            selectType = selectValue
            // The label shows the dialog's readable name, while selectType keeps the enum value
            // handed to the callback.
            binding.task.text = "计数对象：$selectLabel"
            callback(selectValue)
        }.show()
    }

    private fun initData() {
    }
}

/*
 * Shows a bottom dialog offering four sort orders: by date or by name, each ascending or
 * descending. initData colors the order passed in at construction blue. Tapping an option closes
 * the dialog and hands the matching Type to func, while the cancel button only closes it. show()
 * pins the window full width at the bottom over a dimmed background before displaying it.
 */
package com.ixdeto.tools.pocketscanner.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import com.ixdeto.tools.pocketscanner.databinding.DialogSortSelectBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseDialog
import com.ql.recovery.util.AppUtil

class SortSelectDialog(private val activity: Activity, private var type: Type, private val func:(Type)->Unit) : BaseDialog(activity) {
    private lateinit var binding: DialogSortSelectBinding

    override fun initView() {
        binding = DialogSortSelectBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setCancelable(true)

        // Each option cancels first and then invokes func, so the caller's work runs after the
        // dialog is closed. No option is compared with the current type, so picking the order that
        // is already highlighted still calls back.
        binding.dateAsc.setOnClickListener {
            cancel()
            func.invoke(Type.DATE_ASC)
        }

        binding.dateDesc.setOnClickListener {
            cancel()
            func.invoke(Type.DATE_DESC)
        }

        binding.nameAsc.setOnClickListener {
            cancel()
            func.invoke(Type.NAME_ASC)
        }

        binding.nameDesc.setOnClickListener {
            cancel()
            func.invoke(Type.NAME_DESC)
        }

        binding.tvCancel.setOnClickListener {
            cancel()
        }
    }

    override fun initData() {
        // Only the current order's row changes color; the others keep their layout color. This
        // reads binding, so it must run after initView or the lateinit access throws.
        when(type){
            Type.DATE_ASC -> binding.dateAsc.setTextColor(Color.BLUE)
            Type.DATE_DESC -> binding.dateDesc.setTextColor(Color.BLUE)
            Type.NAME_ASC -> binding.nameAsc.setTextColor(Color.BLUE)
            Type.NAME_DESC -> binding.nameDesc.setTextColor(Color.BLUE)
        }
    }


    override fun show() {
        AppUtil.getScreenWidth(activity)
        window!!.decorView.setPadding(0, 0, 0, 0)
        val window = window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Assigning flags replaces every existing window flag with FLAG_DIM_BEHIND alone, and a
        // dimAmount of 0.5 darkens the content behind by half.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        layoutParams.dimAmount = 0.5f
        window.attributes = layoutParams
        super.show()
    }

    override fun cancel() {
        super.cancel()
    }

    /**
     * Adding a constant here also needs a branch in initData and a button listener in initView.
     */
    enum class Type{
        DATE_ASC,
        DATE_DESC,
        NAME_ASC,
        NAME_DESC
    }
}

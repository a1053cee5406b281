/*
 * Puts a translate bar into a host container, replacing its old children, with source, swap and
 * target buttons that report "from", "trans" or "to" to the callback; the host writes chosen
 * language names back through setType.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.view.ViewGroup
import com.ixdeto.tools.pocketscanner.databinding.LayoutTranslateBinding

class TranslateWidget(
    private val activity: Activity,
    private val group: ViewGroup,
    private val callback: (String) -> Unit
) {
    private var binding: LayoutTranslateBinding? =null

    init {
        initView()
        initData()
    }

    private fun initData() {

    }

    private fun initView() {
        binding = LayoutTranslateBinding.inflate(activity.layoutInflater, group, false)
        group.removeAllViews()
        group.addView(binding?.root)
        binding?.from?.setOnClickListener { selectType("from") }
        binding?.trans?.setOnClickListener { selectType("trans") }
        binding?.to?.setOnClickListener { selectType("to") }
    }

    fun setType(type: String,name:String) {
        // Only "from" updates the source label; any other type, "trans" included, updates the
        // target label.
        if (type == "from") {
            binding?.from?.text = name
        } else {
            binding?.to?.text = name
        }
    }

    private fun selectType(type: String) {
        callback(type)
    }
}

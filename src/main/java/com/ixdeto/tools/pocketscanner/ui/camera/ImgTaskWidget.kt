/*
 * Fills the container with three task options (fix, screen, watermark), reports the selected one
 * through the callback and dims the other two to half opacity. The constructor selects the initial
 * option at once, so the callback fires one time during construction, before any tap. On EMUI
 * devices the watermark option is hidden, but it can still be passed in as the initial type.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ixdeto.tools.pocketscanner.databinding.LayoutImgTaskBinding
import com.ixdeto.tools.pocketscanner.util.RomUtil

class ImgTaskWidget(
    private val activity: Activity,
    private val group: ViewGroup,
    private val type: String,
    private var callback: (String) -> Unit
) {
    private lateinit var binding: LayoutImgTaskBinding

    init {
        initView()
        initData()
    }

    private fun initView() {
        binding = LayoutImgTaskBinding.inflate(activity.layoutInflater)
        group.removeAllViews()
        group.addView(binding.root)
        if (RomUtil.isEmui()) {
            binding.watermark.visibility = View.GONE
        }
        binding.fix.setOnClickListener {
            chooseFromType("ImgFix")
        }
        binding.more.setOnClickListener {
            chooseFromType("ImgScreen")
        }
        binding.watermark.setOnClickListener {
            chooseFromType("ImgWatermark")
        }
    }

    private fun initData() {
        // "FIX" is mapped to "ImgFix", and any other string is passed through unchanged. A value
        // that matches none of the three options still reaches the callback but leaves all three
        // options dimmed.
        when (type) {
            "FIX" -> {
                chooseFromType("ImgFix")
            }
            else -> {
                chooseFromType(type)
            }
        }
    }

    private fun chooseFromType(type: String) {
        // The callback runs before the alphas change, and it runs for every value, including
        // unknown ones.
        callback(type)
        when (type) {
            "ImgFix" -> {
                binding.fix.alpha = 1f
                binding.more.alpha = 0.5f
                binding.watermark.alpha = 0.5f
            }
            "ImgWatermark" -> {
                binding.fix.alpha = 0.5f
                binding.more.alpha = 0.5f
                binding.watermark.alpha = 1f
            }
            "ImgScreen" -> {
                binding.fix.alpha = 0.5f
                binding.more.alpha = 1f
                binding.watermark.alpha = 0.5f
            }
            else -> {
                binding.fix.alpha = 0.5f
                binding.more.alpha = 0.5f
                binding.watermark.alpha = 0.5f
            }
        }
    }
}

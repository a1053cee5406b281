/*
 * Shows a toggle between printed and handwritten text recognition inside a host container,
 * replacing whatever it held. Each button reports its TextMode to the callback, then restyles both
 * buttons: the chosen one gets the white rounded background with black text, and the other turns
 * transparent with white text. Nothing is styled here until the first tap, so the starting look
 * comes from the layout.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.constant.TextMode
import com.ixdeto.tools.pocketscanner.databinding.LayoutTextRecgnizeBinding

class TextRecognizeWidget(
    private val activity: Activity,
    private val group: ViewGroup,
    private val type: String,
    private val callback: (TextMode) -> Unit
) {
    private lateinit var binding: LayoutTextRecgnizeBinding

    init {
        initView()
        initData()
    }

    private fun initView() {
        // The group is passed only for layout params (attachToRoot false); the root is added by
        // hand after the old children are removed.
        binding = LayoutTextRecgnizeBinding.inflate(activity.layoutInflater, group, false)
        group.removeAllViews()
        group.addView(binding.root)
        binding.print.setOnClickListener { chooseFromType(TextMode.Print) }
        binding.write.setOnClickListener { chooseFromType(TextMode.HandWrite) }
    }

    private fun initData() {

    }

    private fun chooseFromType(mode: TextMode) {
        // The callback runs before the restyle, and runs again even when the already chosen mode
        // is tapped.
        callback(mode)
        when (mode) {
            TextMode.Print -> {
                binding.print.background = ContextCompat.getDrawable(activity, R.drawable.shape_corner_white_40)
                binding.write.background = ContextCompat.getDrawable(activity, R.color.transparent)
                binding.print.setTextColor(Color.BLACK)
                binding.write.setTextColor(Color.WHITE)
            }
            TextMode.HandWrite -> {
                binding.print.background = ContextCompat.getDrawable(activity, R.color.transparent)
                binding.write.background = ContextCompat.getDrawable(activity, R.drawable.shape_corner_white_40)
                binding.print.setTextColor(Color.WHITE)
                binding.write.setTextColor(Color.BLACK)
            }
        }
    }
}

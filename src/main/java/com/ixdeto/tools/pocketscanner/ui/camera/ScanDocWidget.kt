/*
 * Renders a two-button switch between single and multiple photo mode inside a host container and
 * reports each choice through a callback. Construction inflates the layout, replaces whatever the
 * container held, and highlights the button for the starting mode. A tap first calls the callback
 * with the chosen mode and then restyles both buttons. The highlighted button gets the rounded
 * white background with black text; the other goes transparent with white text.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.constant.PhotoMode
import com.ixdeto.tools.pocketscanner.databinding.LayoutScanDocTaskBinding

/**
 *拍照界面 正常+连拍 模式控件类
 */
class ScanDocWidget(
    private val activity: Activity,
    private val mode: PhotoMode,
    private val group: ViewGroup, //装控件的容器
    private var callback: (mode: PhotoMode) -> Unit //选择之后的回调函数
) {
    /**
     * Assigned in initView, so initView must run before initData or any tap handler reads it.
     */
    private lateinit var binding: LayoutScanDocTaskBinding
    init {
        initView()
        initData()
    }

    private fun initView() {
        binding = LayoutScanDocTaskBinding.inflate(activity.layoutInflater)
        // Leaves this widget's view as the container's only child, so a second widget on the same
        // container replaces the first.
        group.removeAllViews()
        group.addView(binding.root)
        binding.single.setOnClickListener {
            chooseFromType(PhotoMode.Single)
        }
        binding.multiply.setOnClickListener {
            chooseFromType(PhotoMode.Multiple)
        }
    }

    private fun initData() {
        // Any mode other than Single or Multiple leaves both buttons in their layout styling.
        when (mode) {
            PhotoMode.Single -> {
                binding.single.background= ContextCompat.getDrawable(activity, R.drawable.shape_corner_white_40)
                binding.multiply.background=ContextCompat.getDrawable(activity, R.color.transparent)
                binding.single.setTextColor(Color.BLACK)
                binding.multiply.setTextColor(Color.WHITE)
            }
            PhotoMode.Multiple -> {
                binding.single.background=ContextCompat.getDrawable(activity, R.color.transparent)
                binding.multiply.background= ContextCompat.getDrawable(activity, R.drawable.shape_corner_white_40)
                binding.single.setTextColor(Color.WHITE)
                binding.multiply.setTextColor(Color.BLACK)
            }
            else -> {}
        }
    }

    private fun chooseFromType(mode: PhotoMode) {
        // Runs before the restyle and on every tap, including one on the already selected button;
        // the mode property passed to the constructor is never updated here.
        callback(mode)
        when (mode) {
            PhotoMode.Single -> {
                binding.single.background= ContextCompat.getDrawable(activity, R.drawable.shape_corner_white_40)
                binding.multiply.background=ContextCompat.getDrawable(activity, R.color.transparent)
                binding.single.setTextColor(Color.BLACK)
                binding.multiply.setTextColor(Color.WHITE)
            }
            PhotoMode.Multiple -> {
                binding.single.background=ContextCompat.getDrawable(activity, R.color.transparent)
                binding.multiply.background= ContextCompat.getDrawable(activity, R.drawable.shape_corner_white_40)
                binding.single.setTextColor(Color.WHITE)
                binding.multiply.setTextColor(Color.BLACK)
            }
            else -> {}
        }
    }
}

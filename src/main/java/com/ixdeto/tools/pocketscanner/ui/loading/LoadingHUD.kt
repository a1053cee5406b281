/*
 * Shows a loading overlay with a blurred rounded panel, a message and a ring progress indicator
 * that counts up to 99% while a five-second countdown runs. Building the instance inflates the
 * layout and prepares the blur and the timer, but the timer only starts when getView is called.
 * Each tick raises a shared counter that drives both the ring and the percentage text. Calling
 * hide, directly or through the cancel button, stops the timer, resets the counter and runs the
 * caller's callback.
 */
package com.ixdeto.tools.pocketscanner.ui.loading

import android.app.Activity
import android.graphics.Outline
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.ixdeto.tools.pocketscanner.databinding.LayoutProgressLoadingBinding
import com.ql.recovery.util.AppUtil

import eightbitlab.com.blurview.RenderScriptBlur

class LoadingHUD(private val activity: Activity, private val blurRoot: ViewGroup,private val content: String, private val callback: ()->Unit) {

    /**
     * Number of ticks seen since the timer started; it is kept between 0 and 99 and reset to 0 by
     * hide and onFinish.
     */
    private var count: Int = 0
    private lateinit var binding: LayoutProgressLoadingBinding
    private lateinit var timer: CountDownTimer

    init {
        initView()
    }

    private fun initView() {
        binding = LayoutProgressLoadingBinding.inflate(activity.layoutInflater)
        binding.content.text = content

        // The ring's maximum matches the percentage scale, so the counter value can be passed to
        // it directly.
        binding.annularView.setMax(100)

        initBlur()
        initTimer()
        binding.cancel.setOnClickListener {
            hide()
        }
    }

    private fun initBlur() {
        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Corner radius is 50 dp, converted to pixels for the current screen density.
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    AppUtil.dp2px(activity, 50f).toFloat()
                )
            }
        }
        // Blurs the content of blurRoot behind the panel with a radius of 20.
        binding.blurView.setupWith(blurRoot, RenderScriptBlur(activity))
            .setBlurRadius(20f)
        binding.blurView.outlineProvider = outlineProvider
        binding.blurView.clipToOutline = true
    }

    private fun initTimer() {
        // Ticks every 40 ms for 5000 ms, so the counter reaches its 99 cap after about 4 seconds
        // and holds there until the timer finishes.
        timer = object : CountDownTimer(5000, 40) {
            override fun onTick(millisUntilFinished: Long) {
                count++
                if (count < 100) {
                    binding.annularView.setProgress(count)
                } else {
                    // Tick 100 would set the counter to 100; it is pulled back to 99 so the
                    // display never claims completion.
                    count = 99
                    binding.annularView.setProgress(99)
                }
                binding.progress.text = "$count%"
            }

            override fun onFinish() {
                timer.cancel()
                count = 0
            }

        }
    }

    fun getView(): View {
        // The timer starts every time the view is requested.
        timer.start()
        return binding.root
    }

    fun hide() {
        timer.cancel()
        count = 0
        // The callback runs after the timer is stopped, so no later tick can update the view.
        callback()
    }

}

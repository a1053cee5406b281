/*
 * A horizontal RecyclerView that scrolls itself continuously by reposting a runnable on the main
 * looper every 16 ms, moving scrollSpeed pixels each tick. isMarqueeRunning separates stopping
 * from pausing: stopMarquee clears it, while pauseMarquee only drops the pending post so that
 * resumeMarquee can restart. On attach the view jumps to the middle item and starts; on detach it
 * stops. All touch input is refused, so the user can't drag the list.
 */
package com.ixdeto.tools.pocketscanner.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val handler = Handler(Looper.getMainLooper())

    // 滚动速度（px/16ms，越大越快）
    var scrollSpeed: Float = 2f
    private var isMarqueeRunning = false
    var scrollToLeft = true // 默认向左边滚动

    private val marqueeRunnable = object : Runnable {
        override fun run() {
            // The speed is truncated to whole pixels, so 2.7 moves 2px and anything below 1 does
            // not move at all.
            scrollBy((if (scrollToLeft) scrollSpeed else -scrollSpeed).toInt(), 0)
            handler.postDelayed(this, 16) // 60fps
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        overScrollMode = OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        clipToPadding = false
    }

    fun startMarquee() {
        // The guard stops a second chain of posts, which would double the speed.
        if (!isMarqueeRunning) {
            isMarqueeRunning = true
            handler.post(marqueeRunnable)
        }
    }

    fun stopMarquee() {
        isMarqueeRunning = false
        handler.removeCallbacks(marqueeRunnable)
    }

    fun pauseMarquee() {
        // The running flag is left set so that resumeMarquee will post again.
        handler.removeCallbacks(marqueeRunnable)
    }

    fun resumeMarquee() {
        if (isMarqueeRunning) handler.post(marqueeRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred until after layout, so the adapter count and the scroll-to-position call take
        // effect.
        post {
            scrollToCenter()
            startMarquee()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopMarquee()
    }

    // 居中
    private fun scrollToCenter() {
        // Without an adapter, only the centering is skipped; startMarquee still runs.
        val adapterCount = adapter?.itemCount ?: return
        if (adapterCount > 0) {
            // With 1000 items, item 500 is aligned to the start edge, which leaves room to scroll
            // either way.
            val centerPosition = adapterCount / 2
            val llm = layoutManager as? LinearLayoutManager
            llm?.scrollToPositionWithOffset(centerPosition, 0)
        }
    }

    // 禁用手动滑动
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = false

    /**
     * Returning false here and from onInterceptTouchEvent means the list never handles gestures
     * itself.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean = false
}

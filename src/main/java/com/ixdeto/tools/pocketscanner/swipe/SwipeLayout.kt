/*
 * Horizontal position is kept only in the view's own scrollX, so every gesture, snap and close
 * works by scrolling the whole group rather than moving children. Measure sizes the row to its
 * content and appends the menu to the right; layout then places the menu just past the visible
 * width. onInterceptTouchEvent decides when a drag or tap belongs to the row, onTouchEvent follows
 * the finger, and smoothScrollTo starts an OverScroller that computeScroll advances frame by
 * frame. menuWidth is valid only after a measure pass.
 */
package com.ixdeto.tools.pocketscanner.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.OverScroller
import com.ixdeto.tools.pocketscanner.R
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose other children form a menu laid out to
 * its right. Swiping the row left reveals the menu; it snaps open past half the menu width and
 * closed otherwise. With autoClose a tap on the open row closes it. setSwipeDisable closes the
 * menu and ignores swipes until setSwipeEnable.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Horizontal distance a finger must travel from its down point before the row treats the
     * gesture as a swipe.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Drives the snap animation; computeScroll reads its position each frame.
     */
    private val scroller = OverScroller(context)
    /**
     * Stays true when the view is created without attributes.
     */
    private var autoClose = true
    private var swipeEnable = true
    /**
     * Down position for the slop test; lastX is the previous move position used for step-by-step
     * deltas.
     */
    private var downX = 0f
    private var lastX = 0f

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout, defStyleAttr, 0)
            autoClose = typedArray.getBoolean(R.styleable.SwipeLayout_autoClose, true)
            typedArray.recycle()
        }
    }

    fun setSwipeEnable() {
        swipeEnable = true
    }

    fun setSwipeDisable() {
        // Closing immediately means a disabled row never stays partly open.
        swipeEnable = false
        close()
    }

    fun close() {
        // Stopping a running snap first keeps computeScroll from scrolling the row open again.
        scroller.abortAnimation()
        scrollTo(0, 0)
    }

    private fun menuWidth(): Int {
        var width = 0
        // Children from index 1 on are the menu; with only a content child this is 0 and swipes
        // are clamped shut.
        for (i in 1 until childCount) width += getChildAt(i).measuredWidth
        return width
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var contentWidth = 0
        if (childCount > 0) {
            val content = getChildAt(0)
            measureChild(content, widthMeasureSpec, heightMeasureSpec)
            contentWidth = content.measuredWidth
            height = content.measuredHeight
        }
        // The menu items take the content's height.
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        // A menu item with a positive pixel width gets exactly that width; match_parent and
        // wrap_content, both negative, get an unspecified spec and take their natural width.
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            val widthSpec = if (lp.width > 0) MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
            else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(widthSpec, menuHeightSpec)
        }
        // Only the content width counts toward the row's width, so the menu lies outside the
        // visible area until scrolled in.
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The content spans the row's full width; menu items follow it, for example a 1080 row
            // with items 200 and 160 wide places them at 1080–1280 and 1280–1440.
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, child.measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Only horizontal travel is tested; once past the slop the row takes the gesture
                // and the parent may no longer steal it.
                if (abs(ev.x - downX) > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap on an open row closes it instead of reaching the content.
                if (autoClose && scrollX > 0 && ev.x < width - scrollX) {
                    smoothScrollTo(0)
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                // Claiming the down keeps the rest of the gesture coming here when no child
                // consumed it.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left makes dx positive and raises scrollX, which reveals the
                // menu; the result is clamped between 0 and the menu width.
                val dx = (lastX - event.x).toInt()
                lastX = event.x
                val target = (scrollX + dx).coerceIn(0, menuWidth())
                scrollTo(target, 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 360 menu, releasing at scrollX 200 (past 180) opens fully, at 150 closes.
                smoothScrollTo(if (scrollX > menuWidth() / 2) menuWidth() else 0)
            }
        }
        return true
    }

    private fun smoothScrollTo(x: Int) {
        // Animates from the current offset to x over 200 ms; the posted frame triggers
        // computeScroll.
        scroller.startScroll(scrollX, 0, x - scrollX, 0, 200)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the scroller's position and requests another frame until the
            // scroller finishes.
            scrollTo(scroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }
}

/*
 * Shows a drawable fitted and centred in the view, then lets pinches zoom it between 1x and
 * MAX_SCALE and one-finger drags pan it while zoomed. What gets drawn is always baseMatrix (the
 * fit) followed by zoomMatrix (the user's zoom and pan), combined in applyMatrix. A new frame size
 * or drawable refits the image and drops the zoom. scale mirrors the zoom factor held in
 * zoomMatrix.
 */
package com.ixdeto.tools.pocketscanner.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that fits the view and can be pinched from 1x to MAX_SCALE and dragged while zoomed.
 * Inside a ViewPager (setIsViewPager(true)) the pager keeps the swipes while the image is at 1x.
 */
class ZoomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Maps drawable pixels to view pixels. zoomMatrix works in view coordinates after it, and
     * drawMatrix is the reused product of the two.
     */
    private val baseMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val drawMatrix = Matrix()
    private var scale = 1f
    private var isViewPager = false
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The target is clamped, and the step is taken as target/scale so that postScale lands
            // exactly on it. For example, scale 3.5 with a detector factor of 1.5 clamps to 4, so
            // the step is 4/3.5, about 1.14.
            val target = (scale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = target / scale
            scale = target
            zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            // Back at 1x, the reset also drops any pan, so the image returns to its fitted place.
            if (scale == 1f) zoomMatrix.reset()
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setIsViewPager(isViewPager: Boolean) {
        this.isViewPager = isViewPager
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        if (changed) fitImage()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    // Centres the image at the largest size that fits, and drops any zoom.
    private fun fitImage() {
        val d = drawable ?: return
        // Before layout the size is still zero; setFrame refits once the size is known.
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        zoomMatrix.reset()
        scale = 1f
        applyMatrix()
    }

    private fun applyMatrix() {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(zoomMatrix)
        imageMatrix = drawMatrix
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        val zoomed = scale > 1f
        // At 1x inside a pager the swipe belongs to the pager.
        parent?.requestDisallowInterceptTouchEvent(zoomed || !isViewPager || event.pointerCount > 1)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Panning is skipped while a pinch runs. lastX and lastY still update, so the next
                // drag does not jump.
                if (zoomed && !scaleDetector.isInProgress) {
                    zoomMatrix.postTranslate(event.x - lastX, event.y - lastY)
                    applyMatrix()
                }
                lastX = event.x
                lastY = event.y
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

    companion object {
        private const val MAX_SCALE = 4f
    }
}

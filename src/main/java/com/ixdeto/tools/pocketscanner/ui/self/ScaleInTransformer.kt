package com.ixdeto.tools.pocketscanner.ui.self

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shrinks the pages beside the current one: the current page is drawn at full size and a page one
 * position away at MIN_SCALE, scaled about its vertical centre and the edge facing the current page.
 */
class ScaleInTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height
        page.pivotY = (pageHeight / 2).toFloat()
        page.pivotX = (pageWidth / 2).toFloat()
        when {
            position < -1 -> {
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
                page.pivotX = pageWidth.toFloat()
            }
            position <= 1 -> {
                if (position < 0) {
                    val scale = (1 + position) * (1 - MIN_SCALE) + MIN_SCALE
                    page.scaleX = scale
                    page.scaleY = scale
                    page.pivotX = pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position)
                } else {
                    val scale = (1 - position) * (1 - MIN_SCALE) + MIN_SCALE
                    page.scaleX = scale
                    page.scaleY = scale
                    page.pivotX = pageWidth * ((1 - position) * DEFAULT_CENTER)
                }
            }
            else -> {
                page.pivotX = 0f
                page.scaleX = MIN_SCALE
                page.scaleY = MIN_SCALE
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val DEFAULT_CENTER = 0.5f
    }
}

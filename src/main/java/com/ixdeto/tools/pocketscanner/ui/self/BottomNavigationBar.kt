/*
 * Keeps each tab's icon and label in parallel lists indexed 0 to 3, and one routine restyles all
 * four so that exactly one looks selected. A tap on a tab's icon or its label goes through one
 * shared listener, which selects the tab and then reports the tapped view and index. The centre
 * button only notifies. The listener is optional; taps before setOnListener just move the
 * selection.
 */
package com.ixdeto.tools.pocketscanner.ui.self

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.databinding.BottomNavBarBinding

/**
 * The main screen's tab bar: four tabs (home, documents, toolbox, mine) and the camera button in
 * the middle. A tap selects the tab and reports it; setCurrentPage only moves the selection.
 */
class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * onIconClick receives whichever view was tapped (icon or label) and the tab index from 0 to
     * 3.
     */
    interface onBottomNavClickListener {
        fun onIconClick(view: View, index: Int)
        fun onCenterIconClick()
    }

    private val binding: BottomNavBarBinding = BottomNavBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var listener: onBottomNavClickListener? = null

    // Selected and unselected icon of each tab, in tab order.
    private val selectedIcons = intArrayOf(R.drawable.in_home, R.drawable.in_doc, R.drawable.in_project, R.drawable.in_mine)
    private val normalIcons = intArrayOf(R.drawable.out_home, R.drawable.out_doc, R.drawable.out_project, R.drawable.out_mine)

    /**
     * The position in these lists is the tab index, matching the order of the icon arrays above.
     */
    private val icons = listOf(binding.first, binding.second, binding.third, binding.fourth)
    private val texts = listOf(binding.tvFirst, binding.tvSecond, binding.tvThird, binding.tvFourth)

    init {
        for (index in icons.indices) {
            val click = OnClickListener { view ->
                setCurrentPage(index)
                listener?.onIconClick(view, index)
            }
            icons[index].setOnClickListener(click)
            texts[index].setOnClickListener(click)
        }
        binding.centerIcon.setOnClickListener {
            listener?.onCenterIconClick()
        }
        // Starts on the first tab without calling the listener.
        setCurrentPage(0)
    }

    fun setOnListener(listener: onBottomNavClickListener) {
        this.listener = listener
    }

    /**
     * An index outside 0 to 3 leaves every tab unselected. Example: setCurrentPage(2) gives the
     * toolbox tab its in_project icon and color_333333 text, and the other three their out_ icons
     * and color_999999 text.
     */
    fun setCurrentPage(index: Int) {
        for (i in icons.indices) {
            val selected = i == index
            icons[i].setImageResource(if (selected) selectedIcons[i] else normalIcons[i])
            texts[i].isSelected = selected
            texts[i].setTextColor(
                ContextCompat.getColor(context, if (selected) R.color.color_333333 else R.color.color_999999)
            )
        }
    }
}

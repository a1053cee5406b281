/*
 * Shows a list of drawable resource IDs as swipeable pages in a ViewPager2, with a row of dot
 * indicators and timed auto-advance. setBannerData stores the list, and initBanner builds the
 * adapter, rebuilds the dots, re-registers the page callback and starts the timer. The timer
 * runnable and the page-change callback share currentBannerPage. The runnable advances it modulo
 * the list size, and the callback overwrites it with the page the pager actually selects, so
 * manual swipes keep the cycle in step. Auto-scroll stops on detach, and the interval comes from
 * the autoScrollInterval XML attribute or from setAutoScrollInterval.
 */
package com.ixdeto.tools.pocketscanner.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.BannerViewBinding

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: BannerViewBinding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Bound to the main looper so the scroll runnable runs on the UI thread, where the pager may
     * be touched.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Written by both the timer runnable and the page-change callback.
     */
    private var currentBannerPage = 0
    private var bannerImages: List<Int> = listOf()
    private var onBannerClickListener: ((Int) -> Unit)? = null
    private var bannerAdapter: DataAdapter<Int>? = null
    /**
     * Milliseconds between automatic advances, and also the wait before the first advance.
     */
    private var autoScrollInterval = 3000L
    private var bannerRunnable: Runnable? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Both sizes are in dp and are converted to pixels by dpToPx when the dots are built.
     */
    private var dotSize = 8 // dp
    private var dotMargin = 6 // dp


    init {

        // 读取自定义属性
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.BannerView, defStyleAttr, 0)
            // Falls back to 3000 ms when the attribute is absent.
            autoScrollInterval =
                typedArray.getInteger(R.styleable.BannerView_autoScrollInterval, 3000).toLong()
            typedArray.recycle()
        }
    }

    /**
     * An empty list makes initBanner return before it touches the pager or the dots.
     */
    fun setBannerData(images: List<Int>) {
        bannerImages = images
        initBanner()
    }

    fun setOnBannerClickListener(listener: (Int) -> Unit) {
        onBannerClickListener = listener
    }

    fun setAutoScrollInterval(intervalMs: Long) {
        autoScrollInterval = intervalMs
        // Restarting clears the pending post, so the new interval applies from now rather than
        // after the old delay runs out.
        stopAutoScroll()
        startAutoScroll()
    }

    fun startAutoScroll() {
        // Removing any pending post first keeps repeated calls to a single chain of posts.
        bannerRunnable?.let { handler.removeCallbacks(it) }
        bannerRunnable = Runnable {
            if (bannerImages.isNotEmpty()) {
                // With 3 images and page 2, (2 + 1) % 3 = 0, so the banner wraps back to the first
                // page.
                currentBannerPage = (currentBannerPage + 1) % bannerImages.size
                binding.vpBanner.setCurrentItem(currentBannerPage, true)
            }
            // The runnable reposts even while the list is empty, so the timer keeps ticking until
            // stopAutoScroll.
            handler.postDelayed(bannerRunnable!!, autoScrollInterval)
        }
        handler.postDelayed(bannerRunnable!!, autoScrollInterval)
    }

    fun stopAutoScroll() {
        bannerRunnable?.let { handler.removeCallbacks(it) }
    }

    private fun initBanner() {
        if (bannerImages.isEmpty()) return

        bannerAdapter = DataAdapter.Builder<Int>()
            .setData(bannerImages)
            .setLayoutId(R.layout.item_cu_banner)
            .addBindView { itemView, item, position ->
                val ivBanner = itemView.findViewById<ImageView>(R.id.ivBanner)
                ivBanner.setImageResource(item)
                itemView.setOnClickListener {
                    // The listener is read at click time, so it can be set before or after the
                    // data.
                    onBannerClickListener?.invoke(position)
                }
            }
            .create()

        binding.vpBanner.adapter = bannerAdapter
        createIndicators(bannerImages.size)

        // The previous callback is removed so that repeated setBannerData calls don't stack
        // callbacks on the same pager.
        pageChangeCallback?.let { binding.vpBanner.unregisterOnPageChangeCallback(it) }
        binding.vpBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Syncing with swipes makes the next tick advance from the page that is actually
                // visible.
                currentBannerPage = position
                updateIndicators(position)
            }
        }.also { pageChangeCallback = it })

        startAutoScroll()
    }

    private fun createIndicators(count: Int) {
        binding.llIndicator.removeAllViews()
        for (i in 0 until count) {
            val dot = ImageView(context)
            val params = LinearLayout.LayoutParams(
                dpToPx(dotSize),
                dpToPx(dotSize)
            )
            // Only gaps between dots get a margin: 3 dots of 8dp with 6dp gaps span 8*3 + 6*2 =
            // 36dp.
            params.marginStart = if (i == 0) 0 else dpToPx(dotMargin)
            dot.layoutParams = params
            // The first dot starts selected to match the pager's initial page 0.
            dot.setImageResource(
                if (i == 0) R.drawable.dot_selected else R.drawable.dot_normal_white
            )
            binding.llIndicator.addView(dot)
        }
    }

    private fun updateIndicators(position: Int) {
        val count = binding.llIndicator.childCount
        for (i in 0 until count) {
            // The cast holds because createIndicators adds only ImageViews to this layout.
            val dot = binding.llIndicator.getChildAt(i) as ImageView
            dot.setImageResource(
                if (i == position) R.drawable.dot_selected else R.drawable.dot_normal_white
            )
        }
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // The result is truncated: at density 2.625, 8dp gives 21px and 6dp gives 15.75, which
        // becomes 15px.
        return (dp * density).toInt()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops the handler from posting to a detached view; nothing restarts the timer on
        // reattach.
        stopAutoScroll()
    }
}

/*
 * Runs a guide screen that either pages through three onboarding slides or, on later launches,
 * goes straight to a looping video with a subscribe panel. A stored "is_first_launch" flag picks
 * the layout. The flag is written false only when leaving for the main or subscription screen. On
 * a first launch, ViewPager2 callbacks keep currentPosition and the dot indicator in step, and the
 * task button advances pages until the last one switches to the pay panel and starts the video.
 * Close and pay buttons both go through a user-info then account-status lookup that decides the
 * next screen.
 */
package com.ixdeto.tools.pocketscanner.ui.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.UserInfo
import com.ql.recovery.callback.PayCallback
import com.ql.recovery.config.Config
import com.ql.recovery.manager.DataManager
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityGuideBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemBannerBinding
import com.ixdeto.tools.pocketscanner.manager.PayManager
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.main.MainActivity
import com.ixdeto.tools.pocketscanner.ui.subscribe.SubscriptionActivity
import com.ql.recovery.util.ToastUtil
import com.ixdeto.tools.pocketscanner.util.UmengEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideActivity : BaseActivity() {

    private lateinit var binding: ActivityGuideBinding
    /**
     * Index of the selected guide page. It is written only by onPageSelected and read by
     * changePage and refreshIndicator.
     */
    private var currentPosition = 0
    private var exoPlayer: ExoPlayer? = null


    /**
     * bgList, titleList and contentList are read by adapter position alongside imgList, so all
     * four must keep the same length and order.
     */
    private val bgList = arrayListOf(
        R.drawable.guide_bg_1,
        R.drawable.guide_bg_2,
        R.drawable.guide_bg_3
    )
    /**
     * Supplies the adapter data and the page count used by changePage and refreshIndicator.
     */
    private val imgList = arrayListOf(
        R.drawable.guide_img_1,
        R.drawable.guide_img_2,
        R.drawable.guide_img_3
    )

    private val titleList = arrayListOf(
        R.drawable.guide_title_1,
        R.drawable.guide_title_2,
        R.drawable.guide_title_3
    )

    private val contentList = arrayListOf(
        R.drawable.guide_content_1,
        R.drawable.guide_content_2,
        R.drawable.guide_content_3
    )

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityGuideBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
       setStatusBarLight()

        binding.task.setOnClickListener {
            changePage()
        }

        binding.close.setOnClickListener {
            //关闭
            UmengEvent.trackGuidePage(this@GuideActivity, "close")
            initUserInfo()
        }

        binding.payTask.setOnClickListener {
            UmengEvent.trackGuidePage(this@GuideActivity, "now")
            initUserInfo()
        }
    }

    override fun initData() {
        // A missing key counts as a first launch, so a fresh install shows the pager.
        val isFirstLaunch: Boolean = getLocalStorage().decodeBool("is_first_launch", true)
        loadingOnFirstLaunch(isFirstLaunch)

    }

    /**
     * The player is built in both branches; only initPager depends on this being the first launch.
     */
    private fun loadingOnFirstLaunch(isFirstLaunch: Boolean) {
        initExoPlayer(isFirstLaunch)
        if (!isFirstLaunch) {
            binding.close.visibility = View.VISIBLE
            binding.pager.visibility = View.GONE
            binding.llPageBottom.visibility = View.GONE
            binding.llPayBottom.visibility = View.VISIBLE
        } else {
            binding.close.visibility = View.GONE
            binding.pager.visibility = View.VISIBLE
            binding.llPageBottom.visibility = View.VISIBLE
            binding.llPayBottom.visibility = View.GONE
            initPager()
        }
    }

    //初始化 播放器
    private fun initExoPlayer(isFirstLaunch: Boolean) {
        exoPlayer = ExoPlayer.Builder(this).build()
        exoPlayer?.let {
            val mediaItem = MediaItem.fromUri("asset:///video/guide.mp4")
            it.setMediaItem(mediaItem)
            it.prepare()
            // 设置循环播放模式
            it.repeatMode = Player.REPEAT_MODE_ALL
            binding.player.player = it
            // On a first launch the video is prepared but held until changePage reaches the end of
            // the guide.
            if(!isFirstLaunch) {
                exoPlayer?.play()
            }
        }
    }

    //初始化 引导页
    private fun initPager() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
                // Posting delays the indicator rebuild until the pager has finished handling the
                // selection.
                binding.pager.post {
                    refreshIndicator()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // When scrolling settles, this snaps the pager back onto the recorded page with a
                // smooth scroll.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    binding.pager.setCurrentItem(currentPosition, true)
                }
            }
        })
        val bannerAdapter = DataAdapter.Builder<Int>()
            .setData(imgList)
            //数据展示的布局

            .setLayoutId(R.layout.item_banner)
            .addBindView({ itemView: View, itemData: Int, position: Int ->
                ItemBannerBinding.bind(itemView).run {
                    // The adapter gives only the imgList item, so the other images are looked up
                    // by the same position.
                    bg.setImageResource(bgList[position])
                    img.setImageResource(itemData)
                    title.setImageResource(titleList[position])
                    content.setImageResource(contentList[position])
                }
            }).create()

        val transformer = CompositePageTransformer()
        transformer.addTransformer(
            MarginPageTransformer(
                resources.getDimension(R.dimen.dp_5).toInt()
            )
        )

        binding.pager.apply {
            adapter = bannerAdapter
            setPageTransformer(transformer)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // A limit of 4 is above the three pages, so every page stays attached.
            offscreenPageLimit = 4
        }

    }

    private fun refreshIndicator() {
        // With fewer than two pages no dots are drawn, and any earlier ones are left as they are.
        if (imgList.size < 2) return
        binding.llPoint.removeAllViews()
        // Each call rebuilds every dot. For example, with three pages and currentPosition 1 it
        // adds unselected, selected, unselected.
        for (index in imgList.indices) {
            if (index == currentPosition) {
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.ic_point_select)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // These margins are raw pixels, not dp.
                layoutParams.setMargins(5, 0, 5, 0)
                imageView.layoutParams = layoutParams
                binding.llPoint.addView(imageView)
            } else {
                val imageView = ImageView(this)
                imageView.setImageResource(R.drawable.ic_point_unselect)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(5, 0, 5, 0)
                imageView.layoutParams = layoutParams
                binding.llPoint.addView(imageView)
            }

        }
    }

    private fun changePage() {
        // With three pages, positions 0 and 1 move forward one page, and position 2 hides the
        // pager and shows the pay panel.
        if (currentPosition < imgList.size - 1) {
            binding.task.text = "下一步"
            binding.pager.apply {
                setCurrentItem(currentItem + 1)
            }
        }else if (currentPosition == imgList.size - 1) {
            binding.pager.visibility = View.GONE
            binding.llPageBottom.visibility = View.GONE
            binding.llPayBottom.visibility = View.VISIBLE
            // On the last page, currentItem + 1 is past the final index.
            binding.pager.apply {
                setCurrentItem(currentItem + 1)
            }
            // 播放视频，延迟后显示关闭按钮
            launch {
                exoPlayer?.play()
                delay(1500)
                binding.close.visibility = View.VISIBLE
            }
        }
    }

   private fun payAction() {
        initUserInfo()

    }
    /**
     * Both the close and pay buttons end here. Token and channel are copied into Config before the
     * user lookup.
     */
    private fun initUserInfo() {
        Config.CLIENT_TOKEN = getToken()
        Config.CHANNEL_ID = getChannelId()
        // No user info leads to subscription. Otherwise account status decides: a non-null status
        // opens the main screen and a null status opens subscription.
        getUserInfo { userInfo: UserInfo? ->
            if (userInfo == null) {
               toSubscribePage()
                return@getUserInfo

            }
            DataManager.getAccountStatus { accountStatus: AccountStatus? ->
                if (accountStatus != null) {
                    toMainPage()
                } else {
                    toSubscribePage()
                }
            }

        }
    }
    fun toMainPage() {
        // Clearing the first-launch flag means the next start skips the pager and opens on the
        // video and pay panel.
        getLocalStorage().encode("is_first_launch",false)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
    fun toSubscribePage() {
        // The lookup callbacks can arrive after the activity is closing, so navigation stops here
        // in that case.
        if (isFinishing || isDestroyed) {
            return
        }
        getLocalStorage().encode("is_first_launch",false)
        val intent = Intent(this@GuideActivity, SubscriptionActivity::class.java)
        intent.putExtra("form", 1)
        // Tags the intent with the "home_banner" scene for the subscription screen.
        UmengEvent.putSubscribeScene(intent, "home_banner")
        startActivity(intent)
        finish()

    }

    /**
     * On success it shows a toast and opens the main screen; on failure it shows the returned
     * message.
     */
    private fun doAliPay(c: Activity, productId: Int) {
        PayManager.get().doAliPay(c,productId, object : PayCallback {
            override fun success(orderId: String) {
                // Both callbacks post their UI work with runOnUiThread so toasts and navigation
                // run on the main thread.
                runOnUiThread {
                    ToastUtil.showShort(c, "支付成功")
                    toMainPage()
                }
            }
            override fun failed(msg: String) {
                runOnUiThread { ToastUtil.showShort(c, msg) }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from the player before the player is stopped and released.
        binding.player.player = null
        exoPlayer?.stop()
        exoPlayer?.release()
    }
}

/*
 * Shows a picked image in the top half of the screen and a horizontal row of result cards below
 * it, built from a recognition result passed as JSON in the launching intent. initData reads the
 * intent extras: the path goes to Glide, the name is kept in fileName, and the JSON is parsed into
 * BdRecognize. Each result with a non-empty baike image URL becomes a card. Tapping a card scrolls
 * it to the middle of the row, and tapping its detail button serializes that one result and opens
 * RecognizeResultActivity with it and the stored name.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.ql.recovery.bean.BdRecognize
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityImgRecognizeBinding
import com.ixdeto.tools.pocketscanner.databinding.LayoutImgRecognizeBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.image.RecognizeResultActivity
import com.ql.recovery.util.AppUtil
import com.ql.recovery.util.GsonUtils
import com.ixdeto.tools.pocketscanner.util.UmengEvent

class ImgRecognizeActivity : BaseActivity() {

    /**
     * Filled from the "name" extra in initIntent; if that extra is absent it stays null and is
     * passed on as null to the result page.
     */
    private var fileName: String? = null
    private lateinit var binding: ActivityImgRecognizeBinding

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityImgRecognizeBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        initWidget()
        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        UmengEvent.restoreFromIntent(intent, "Img")
        initIntent()
    }

    private fun initWidget() {
        //底部栏和图片各占约半屏高度
        val screenHeight = AppUtil.getScreenHeight(this)
        binding.llBottom.run {
            val layoutParams = binding.llBottom.layoutParams
            // The bar is 50 px taller than the image: on a 2000 px screen the bar gets 1050 px and
            // the image 1000 px.
            layoutParams.height = screenHeight / 2 + 50
            binding.llBottom.layoutParams = layoutParams
        }
        binding.img.run {
            val layoutParams = binding.img.layoutParams
            layoutParams.height = screenHeight / 2
            binding.img.layoutParams = layoutParams
        }
    }

    /**
     * Every extra is optional. A missing path leaves the image empty, and a missing JSON or a null
     * result list adds no cards.
     */
    private fun initIntent() {
        val path = intent.getStringExtra("path")
        path?.let {
            Glide.with(this).load(it).into(binding.img)
        }
        val nameExtra = intent.getStringExtra("name")
        nameExtra?.let {
            fileName = it
        }
        //result json
        val json = intent.getStringExtra("json")
        json?.let { str ->
            val result = GsonUtils.fromJson(str, BdRecognize::class.java).result
            result?.let {
                // Only results whose baiKeInfo.imageUrl is non-empty get a card; if none remain,
                // the method returns before inflating anything.
                val filter = result.filter { !it.baiKeInfo.imageUrl.isNullOrEmpty() }
                val screenWidth = AppUtil.getScreenWidth(this)
                val margin = AppUtil.dp2px(this, 20f)
                if(filter.isEmpty()) return
                filter.forEach { item ->
                    LayoutImgRecognizeBinding.inflate(layoutInflater).run {
                        name.text = item.keyword
                        // The score is multiplied by 100 and printed with two decimals, so 0.8734
                        // is shown as 87.34%.
                        like.text = "相似度：${
                            String.format(
                                "%.2f",
                                item.score * 100
                            )
                        }%"
                        val baiKeInfo = item.baiKeInfo
                        Glide.with(this@ImgRecognizeActivity).load(baiKeInfo.imageUrl).into(img)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // Each card is half the screen wide plus 20 dp margins on each side, so a
                        // little under two cards are visible at once.
                        params.width = screenWidth / 2
                        params.setMargins(margin, 0, margin, 0)
                        root.layoutParams = params
                        root.setOnClickListener {
                            //滚动
                            scrollToCenter(it)
                        }
                        detail.setOnClickListener {
                            // Only the tapped result is serialized and passed on, not the whole
                            // response.
                            val clickJson = GsonUtils.toJson(item)
                            toRecognizeResultPage(clickJson)
                        }
                        binding.linearLayout.addView(root)
                    }
                }
            }
        }
    }

    private fun scrollToCenter(v: View) {
        val view = v
        // This places the card's center at the middle of the scroll view. A card with left 600 and
        // width 540 in a 1080-wide view gives 600 + 270 - 540 = 330. For the first card the value
        // can be negative.
        val scroll =
            view.left + (view.width / 2) - (binding.horizontalScrollView.width / 2)
        binding.horizontalScrollView.smoothScrollTo(
            scroll, 0
        )
    }

    private fun toRecognizeResultPage(json: String) {
        Intent(this, RecognizeResultActivity::class.java).run {
            putExtra("json", json)
            putExtra("name", fileName)
            // Here intent is the activity's launching intent and this is the new Intent. Missing
            // extras fall back to the values held in UmengEvent.Session.
            val fromSource = intent.getStringExtra("from_source")
                ?: UmengEvent.Session.featureFromSource
            val uploadType = intent.getStringExtra("upload_type")
                ?: UmengEvent.Session.uploadType
            UmengEvent.putResultContext(this, fromSource, "Img", uploadType)
            startActivity(this)
        }
    }
}

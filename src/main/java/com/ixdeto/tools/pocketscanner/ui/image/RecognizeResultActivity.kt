/*
 * Shows one recognition result: the json extra is parsed into a Result, and its image URL, keyword
 * and description fill the screen. The name extra is kept for saving. Save and share both pass the
 * llContent view and the window to ImageViewModel. Save does nothing until a name has arrived,
 * while share needs no name. Back just finishes the activity.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ql.recovery.bean.Result
import com.ql.recovery.util.GsonUtils
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityRecognizeResultBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.util.UmengEvent

/**
 * 识别详情页面
 */
class RecognizeResultActivity : BaseActivity() {
    /**
     * Both binding and viewModel are lateinit, so touching either before getViewBinding runs
     * throws.
     */
    private lateinit var binding: ActivityRecognizeResultBinding
    private lateinit var viewModel: ImageViewModel

    /**
     * Set only from the name extra; while it is null, the save button records its analytics event
     * and stops there.
     */
    private var fileName: String? = null

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityRecognizeResultBinding.inflate(
            layoutInflater,
            baseBinding.flBase,
            true
        )
        viewModel = ViewModelProvider(this)[ImageViewModel::class.java]
    }

    override fun initView() {
        setStatusBarLight()

        binding.back.setOnClickListener {
            finish()
        }

        binding.save.setOnClickListener {
            savedToAlbum()
        }

        binding.share.setOnClickListener {
            share()
        }
    }

    override fun initData() {
        initIntent()
        UmengEvent.trackBrowsePageCommonPerview(this, "Img")
    }

    @SuppressLint("SetTextI18n")
    private fun initIntent() {
        // The two extras are read independently, so either may be missing without affecting the
        // other.
        intent.getStringExtra("json")?.let {
            val info = GsonUtils.fromJson(it, Result::class.java)
            Glide.with(this).load(info.baiKeInfo.imageUrl).into(binding.img)
            binding.name.text = info.keyword
            binding.content.text = info.baiKeInfo.description
        }
        intent.getStringExtra("name")?.let {
            fileName = it
        }
    }

    private fun savedToAlbum() {
        UmengEvent.trackBrowsePageCommon(this, "save", "Img")
        fileName?.let {
            viewModel.savedToAlbum(this@RecognizeResultActivity, binding.llContent, window, it)
        }
    }

    private fun share() {
        viewModel.shareImage(this@RecognizeResultActivity, binding.llContent, window)
    }
}

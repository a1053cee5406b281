/*
 * The pager's adapter is built in initView on the still-empty picList, and initData fills that
 * same list and refreshes the adapter, so initView must run first. Each page loads its string with
 * Glide into its image view. Without the extra the pager stays empty.
 */
package com.ixdeto.tools.pocketscanner.ui.mine

import com.bumptech.glide.Glide
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityImageBinding
import com.ixdeto.tools.pocketscanner.databinding.GalleryLayoutBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity

/**
 * Pages through the pictures passed in the "pic_list" extra.
 */
class ImagePreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityImageBinding
    private val picList = ArrayList<String>()

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityImageBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        binding.vpBanner.adapter = DataAdapter.Builder<String>()
            .setData(picList)
            .setLayoutId(R.layout.gallery_layout)
            .addBindView { itemView, itemData ->
                val itemBinding = GalleryLayoutBinding.bind(itemView)
                // Glide is tied to this activity, so its loads stop when the activity goes away.
                Glide.with(this).load(itemData).into(itemBinding.image)
            }
            .create()
    }

    override fun initData() {
        intent.getStringArrayListExtra("pic_list")?.let {
            picList.addAll(it)
            binding.vpBanner.adapter?.notifyDataSetChanged()
        }
    }
}

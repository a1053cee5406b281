/*
 * Lets the user reorder scanned pictures by dragging them in a two-column grid, then hands the new
 * order back to the caller. A JSON list arrives in the "list" extra and is decoded into the list
 * that both the adapter and the touch callback hold. The confirm button encodes that list back
 * into the "json" extra with RESULT_OK. initView must run before initData, because getIntentData
 * notifies the adapter that initWidget creates.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.bean.ScanPic
import com.ixdeto.tools.pocketscanner.databinding.ActivityBaseBinding
import com.ixdeto.tools.pocketscanner.databinding.ActivityImageSortBinding
import com.ixdeto.tools.pocketscanner.databinding.ItemImageSortBinding
import com.ixdeto.tools.pocketscanner.ui.base.BaseActivity
import com.ixdeto.tools.pocketscanner.ui.self.ItemTouchCallback
import com.ql.recovery.util.GsonUtils

class ImageSortActivity : BaseActivity() {

    private lateinit var adapter: DataAdapter<ScanPic>
    private lateinit var binding: ActivityImageSortBinding
    /**
     * Shared by reference with the adapter and the touch callback, so it is only changed in place
     * and never reassigned.
     */
    private val list = arrayListOf<ScanPic>()

    override fun getViewBinding(baseBinding: ActivityBaseBinding) {
        binding = ActivityImageSortBinding.inflate(layoutInflater, baseBinding.flBase, true)
    }

    override fun initView() {
        setStatusBarLight()
        initWidget()
    }

    override fun initData() {
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }

        binding.includeTitle.tvOption.setOnClickListener {
            setResult()
        }
        binding.includeTitle.tvName.text = getString(R.string.doc_sort_title)
        binding.includeTitle.tvOption.text = "确定"

        getIntentData()
    }

    private fun initWidget() {
        adapter = DataAdapter.Builder<ScanPic>()
            .setLayoutId(R.layout.item_image_sort)
            .setData(list)
            .addBindView { itemView, itemData: ScanPic, number ->
                val itemBinding = ItemImageSortBinding.bind(itemView)
                Glide.with(this).load(itemData.path).into(itemBinding.image)
                // The position is zero-based, so the first cell shows 1.
                itemBinding.number.text = (number + 1).toString()
            }.create()

        binding.recyclerView.run {
            adapter = this@ImageSortActivity.adapter
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        // When the callback invokes this lambda, every cell is rebound, which refreshes the shown
        // numbers after a move.
        val callback: ItemTouchHelper.Callback = ItemTouchCallback(adapter,list) {
            adapter.notifyDataSetChanged()
        }
        val itemTouchHelper = ItemTouchHelper(callback) // 创建ItemTouchHelper
        itemTouchHelper.attachToRecyclerView(binding.recyclerView) // 加载到RecyclerView中

    }

    private fun getIntentData() {
        val json = intent.getStringExtra("list")
        if (json != null) {
            val type = ItemListType().type
            val data = GsonUtils.fromJson<List<ScanPic>>(json, type)
            // Clearing first keeps a repeated call from duplicating entries.
            list.clear()
            list.addAll(data)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setResult(){
        // With fewer than two pictures there is nothing to reorder, so no result is set and the
        // caller sees RESULT_CANCELED.
        if(list.size<2){
            finish()
            return
        }
        val intent = Intent()
        intent.putExtra("json",GsonUtils.toJson(list))
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
}

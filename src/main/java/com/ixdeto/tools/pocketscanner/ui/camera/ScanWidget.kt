/*
 * Builds a picker of scan-id document types inside a host container. It inflates a layout into the
 * group, fills a horizontal list from the view model's getScanIds, and tracks one selected Task.
 * Tapping a row moves the selection, redraws the list with the blue highlight on that row and
 * swaps the large example picture. The task button empties the host and hands the selected Task to
 * the callback.
 */
package com.ixdeto.tools.pocketscanner.ui.camera

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ql.recovery.bean.Task
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ItemScanIdBinding
import com.ixdeto.tools.pocketscanner.databinding.LayoutScanIdsBinding

class ScanWidget(
    private val activity: Activity,
    private val group: ViewGroup,
    private val viewModel: CameraViewModel,
    private val callback: (Task) -> Unit
) {
    private lateinit var binding: LayoutScanIdsBinding
    private lateinit var adapter: DataAdapter<Task>
    private lateinit var selectResource: Task
    /**
     * Example pictures for the selected row are picked by adapter position, so their order has to
     * match the order that getScanIds returns.
     */
    private val exampleList = arrayListOf(
        R.drawable.example_id,
        R.drawable.example_hkb,
        R.drawable.example_hz,
        R.drawable.example_jz,
        R.drawable.example_yhk,
        R.drawable.example_yyzz
    )

    init {
        initView()
    }

    private fun initView() {
        binding = LayoutScanIdsBinding.inflate(activity.layoutInflater)
        group.addView(binding.root)
        binding.doTask.setOnClickListener { doTask() }
        loadScanIdWidget()
    }

    private fun loadScanIdWidget() {
        val data = viewModel.getScanIds()
        adapter = DataAdapter.Builder<Task>()
            .setData(data)
            .setLayoutId(R.layout.item_scan_id)
            .addBindView { v, itemData, position ->
                val binding = ItemScanIdBinding.bind(v)
                binding.name.text = itemData.name
                binding.img.setImageResource(itemData.icon)
                // Rows are rebound on every notifyDataSetChanged, so each bind sets or clears the
                // highlight explicitly and recycled views never keep a stale blue frame.
                if (selectResource == itemData) {
                    binding.img.foreground = ContextCompat.getDrawable(activity, R.drawable.shape_rectangle_blue_5)
                    binding.name.background = ContextCompat.getDrawable(activity, R.drawable.shape_corner_blue_21)
                } else {
                    binding.img.foreground = null
                    binding.name.background = null
                }
                v.setOnClickListener {
                    selectResource = itemData
                    adapter.notifyDataSetChanged()
                    this@ScanWidget.binding.example.setImageResource(exampleList[position])
                }
            }.create()
        // Set before the adapter is attached because bind reads this lateinit field; first()
        // throws on an empty list.
        selectResource = data.first()
        binding.rcExample.setAdapter(adapter)
        binding.rcExample.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
        adapter.notifyDataSetChanged()
    }

    private fun getView(): View {
        return binding.root
    }

    private fun doTask() {
        // The host is cleared, including this widget's own layout, before the callback runs, so
        // the container is empty when the Task is handed on.
        group.background = ContextCompat.getDrawable(activity, R.color.transparent)
        group.removeAllViews()
        callback(selectResource)
    }
}

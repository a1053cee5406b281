/*
 * Builds a single-choice filter grid on a RecyclerView. The chosen index lives in a local variable
 * that the bind and click lambdas capture, so it lasts as long as the adapter does. Each change
 * rebinds every cell, which redraws both the old and the new choice. The caller learns only the
 * type string of a newly chosen filter.
 */
package com.ixdeto.tools.pocketscanner.ui.image

import android.app.Activity
import android.graphics.Color

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ql.recovery.bean.Resource
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.adapter.DataAdapter
import com.ixdeto.tools.pocketscanner.databinding.ItemEnhanceBinding

/**
 * Shows the filters five to a row with the first one chosen. Tapping another filter highlights it
 * and passes its type to onSelect; tapping the chosen one does nothing.
 */
internal fun initEnhanceGrid(activity: Activity, recyclerView: RecyclerView, list: List<Resource>, onSelect: (String) -> Unit) {
    // Starts at 0, so the first filter is drawn as chosen before any tap. With an empty list no
    // cell is highlighted.
    var selectIndex = 0
    // lateinit lets the click lambda, which is built inside the builder chain, refer to the
    // adapter that the chain returns.
    lateinit var adapter: DataAdapter<Resource>
    adapter = DataAdapter.Builder<Resource>()
        .setLayoutId(R.layout.item_enhance)
        .setData(list)
        .addBindView { itemView, itemData, position ->
            val itemBinding = ItemEnhanceBinding.bind(itemView)
            itemBinding.name.text = itemData.name
            itemBinding.img.setImageResource(itemData.icon)
            // Both branches set the text colour and the background, so a recycled cell never keeps
            // a stale highlight.
            if (selectIndex == position) {
                itemBinding.name.setTextColor(Color.WHITE)
                itemBinding.name.background = ResourcesCompat.getDrawable(activity.resources, R.drawable.background_gradient_effect, null)
            } else {
                itemBinding.name.setTextColor(Color.parseColor("#333333"))
                itemBinding.name.background = ResourcesCompat.getDrawable(activity.resources, R.color.color_efefef, null)
            }
            itemView.setOnClickListener {
                if (selectIndex == position) return@setOnClickListener
                selectIndex = position
                // The whole set is rebound because the previously chosen position is not kept
                // anywhere it could be refreshed on its own.
                adapter.notifyDataSetChanged()
                onSelect(itemData.type)
            }
        }
        .create()
    recyclerView.adapter = adapter
    recyclerView.layoutManager = GridLayoutManager(activity, 5)
}

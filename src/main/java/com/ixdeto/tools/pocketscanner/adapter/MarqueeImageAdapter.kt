/*
 * Feeds a RecyclerView a strip of function icons that seems endless. It reports a huge item count
 * and maps each adapter position back onto the finite list with a modulo. A click on a bound row
 * passes the mapped item to the optional callback.
 */
package com.ixdeto.tools.pocketscanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.bean.FunctionItem

/**
 * 通用跑马灯图标适配器，可绑定任何 FunctionItem 列表
 */
class MarqueeImageAdapter(
    private val items: List<FunctionItem>,
    private val onItemClick: ((FunctionItem) -> Unit)? = null  // 可为空，有默认值
) : RecyclerView.Adapter<MarqueeImageAdapter.VH>() {

    // 列表非空时返回极大值，实现无限循环滚动
    override fun getItemCount(): Int =
        if (items.isEmpty()) 0 else Int.MAX_VALUE
    
    override fun getItemViewType(position: Int): Int {
        // 只有一种视图类型
        return 0
    }

    /**
     * Wraps an adapter position onto the list. For example, with 4 items, position 10 binds
     * items[2] because 10 % 4 = 2.
     */
    fun getRealPosition(position: Int): Int =
        position % items.size
    override fun onBindViewHolder(holder: VH, position: Int) {
        val realPos = getRealPosition(position)
        holder.bind(items[realPos])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_function_icon, parent, false)
        return VH(view)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        
        fun bind(item: FunctionItem) {
            ivIcon.setImageResource(item.iconRes)
            // The listener is set again on every bind, so a recycled view reports the item it
            // shows now. With no callback, taps do nothing.
            itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }
}

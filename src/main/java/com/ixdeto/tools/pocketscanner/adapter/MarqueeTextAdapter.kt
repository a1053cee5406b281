/*
 * Feeds a RecyclerView a looping strip of prompt rows, each showing an avatar and a line of text.
 * The adapter reports a huge item count and reduces each position modulo the list size, so binding
 * cycles through the same prompts. Avatars load through Glide, cropped and given rounded corners
 * of roundingRadius. Taps pass the shown prompt to the optional callback.
 */
package com.ixdeto.tools.pocketscanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixdeto.tools.pocketscanner.R
import com.ixdeto.tools.pocketscanner.bean.PromptItem

/**
 * 通用跑马灯图标+文字适配器，可绑定任何 PromptItem 列表
 */
class MarqueeTextAdapter(
    private val items: List<PromptItem>,
    val roundingRadius: Int = 5, // 圆角半径
    private val onItemClick: ((PromptItem) -> Unit)? = null
) : RecyclerView.Adapter<MarqueeTextAdapter.VH>() {

    // 列表非空时返回极大值，实现无限循环滚动
    override fun getItemCount(): Int =
        if (items.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * With one view type, every row shares a single pool of recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        // 只有一种视图类型
        return 0
    }

    /**
     * For example, position 7 with 3 prompts binds items[1] because 7 % 3 = 1.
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
            .inflate(R.layout.item_marquee_prompt, parent, false)
        return VH(view)
    }


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        private val tvText: TextView = itemView.findViewById(R.id.tv_prompt)

        fun bind(item: PromptItem) {
            // Glide ties the load to the row's context. roundingRadius goes straight to
            // RoundedCorners, which reads it as pixels.
            Glide.with(itemView.context)
                .load(item.avatarRes)
                .centerCrop()
                .transform(CenterCrop(), RoundedCorners(roundingRadius))
                .into(ivAvatar)

            tvText.text = item.text
            
            // The listener is set again on each bind, so a recycled row stays tied to the prompt
            // it shows now. A null callback makes taps do nothing.
            itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

}

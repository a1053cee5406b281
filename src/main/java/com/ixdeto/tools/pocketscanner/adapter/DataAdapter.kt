package com.ixdeto.tools.pocketscanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One-layout RecyclerView adapter, also used as a ViewPager2 adapter. The list given to setData is
 * kept as is, so callers change it in place and then call notify*.
 */
class DataAdapter<T> : RecyclerView.Adapter<DataAdapter.ViewHolder>() {

    private var mLayoutId: Int? = null
    private var mDataList: List<T> = listOf()
    private var addBindView: ((View, T, Int, MutableList<Any>) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // setLayoutId must be called before the list is shown, or this throws.
        val view = LayoutInflater.from(parent.context).inflate(mLayoutId!!, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    /**
     * A full bind passes an empty payload list; notifyItemChanged(pos, payload) passes the payloads.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        addBindView?.invoke(holder.itemView, mDataList[position], position, payloads)
    }

    class Builder<B>() {
        private val adapter = DataAdapter<B>()

        fun setData(lists: List<B>): Builder<B> {
            adapter.mDataList = lists
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<B> {
            adapter.mLayoutId = layoutId
            return this
        }

        fun addBindView(itemBind: ((View, B) -> Unit)): Builder<B> {
            adapter.addBindView = { view, item, _, _ -> itemBind(view, item) }
            return this
        }

        fun addBindView(itemBind: ((View, B, Int) -> Unit)): Builder<B> {
            adapter.addBindView = { view, item, position, _ -> itemBind(view, item, position) }
            return this
        }

        fun addBindView(itemBind: ((View, B, Int, MutableList<Any>) -> Unit)): Builder<B> {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): DataAdapter<B> {
            return adapter
        }

    }
}

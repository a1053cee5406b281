/*
 * Pager adapter whose pages are all inflated from one layout resource, with the nested Builder
 * filling in the data list, layout id and bind callback on a single adapter instance. The data
 * list only sets the page count; each new page is filled by the callback, given its view and
 * position. The layout id must be set before the pager creates its first page.
 */
package com.ixdeto.tools.pocketscanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter<T> : PagerAdapter() {

    private var mLayoutId: Int? = null
    private var mDataList: List<T>? = null
    private var addBindView:((View, Int) -> Unit)? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        // Inflated with no parent, so the layout's root params are dropped and the next line sets
        // MATCH_PARENT in both directions.
        val view = inflater.inflate(mLayoutId!!, null)
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Binding runs after the view is attached to the container.
        addBindView?.invoke(view, position)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int = mDataList?.size ?: -1

    /**
     * Each page's key object is its own view, so identity comparison suffices.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun getItemPosition(any: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page rather
        // than keep existing ones.
        return POSITION_NONE
    }

    class Builder<B>() {
        /**
         * All setters change this one adapter, and create returns that same instance on every
         * call.
         */
        private val adapter = ViewPagerAdapter<B>()

        fun setData(lists: List<B>): Builder<B> {
            adapter.mDataList = lists
            return this
        }

        fun setLayoutId(layoutId: Int): Builder<B> {
            adapter.mLayoutId = layoutId
            return this
        }

        fun addBindView(itemBind: ((View, Int) -> Unit)): Builder<B> {
            adapter.addBindView = itemBind
            return this
        }

        fun create(): ViewPagerAdapter<B> {
            return adapter
        }

    }
}

package com.ixdeto.tools.pocketscanner.ui.self

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Reorders a list by dragging its rows in any direction; rows cannot be swiped away. The list is
 * the adapter's own, so each move swaps the entries and moves the row. onChanged runs once the
 * dragged row is dropped, so the rows can be rebound (e.g. renumbered) without breaking the drag.
 */
class ItemTouchCallback<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private val list: MutableList<T>,
    private val onChanged: () -> Unit
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Swapping step by step keeps every entry between from and to in order.
        if (from < to) {
            for (i in from until to) Collections.swap(list, i, i + 1)
        } else {
            for (i in from downTo to + 1) Collections.swap(list, i, i - 1)
        }
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onChanged()
    }
}

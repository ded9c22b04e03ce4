/*
 * A data observer on the adapter re-checks the item count after full changes, inserts and removes,
 * and setAdapter and setEmptyView re-check at once. A null adapter counts as empty, and without an
 * empty view the list's own visibility is left alone.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that shows the view given to [setEmptyView] in its place while its adapter holds no
 * items.
 */
class RecyclerViewEmptySupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    /**
     * Moves and in-place item changes keep the count, so they need no re-check.
     */
    private val emptyObserver = object : AdapterDataObserver() {
        override fun onChanged() = updateEmptyView()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyView()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyView()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is unregistered first, so it can no longer toggle visibility once
        // replaced.
        this.adapter?.unregisterAdapterDataObserver(emptyObserver)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(emptyObserver)
        updateEmptyView()
    }

    fun setEmptyView(emptyView: View?) {
        this.emptyView = emptyView
        updateEmptyView()
    }

    private fun updateEmptyView() {
        val view = emptyView ?: return
        val isEmpty = (adapter?.itemCount ?: 0) == 0
        view.visibility = if (isEmpty) VISIBLE else GONE
        visibility = if (isEmpty) GONE else VISIBLE
    }
}

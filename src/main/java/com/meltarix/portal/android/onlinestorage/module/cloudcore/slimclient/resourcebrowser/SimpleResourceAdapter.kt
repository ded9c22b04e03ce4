/*
 * Binds cursor rows to RecyclerView rows. Each row inflates the base file list layout into a
 * FileSelectInsertViewHolder. The holder gets the fragment, the click listener and whether files
 * may be selected. Recycled rows release their pending image load.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R

class SimpleResourceAdapter(
    val fragment: SimpleResourcesFragment,
    val clickListener: SimpleResourcesFragment,
    val allowSelectFiles: Boolean
) : CursorRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with no cursor, data flagged invalid and no row id column, until a cursor is
     * supplied.
     */
    init {
        cursor = null
        isDataValid = false
        rowIdColumn = -1
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val view: View = inflater.inflate(R.layout.cloud_core_row_base_file_list, group, false)
        return FileSelectInsertViewHolder(fragment, view, clickListener, allowSelectFiles)
    }

    /**
     * Clears the icon's image request so a reused holder cannot show a late image from its
     * previous row. The cast relies on every holder coming from onCreateViewHolder.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        with(holder as FileSelectInsertViewHolder) {
            glideRequestManager.clear(icon)
        }
    }
}

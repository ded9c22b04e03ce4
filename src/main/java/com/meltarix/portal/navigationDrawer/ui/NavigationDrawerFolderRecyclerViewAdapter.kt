/*
 * Feeds folder representations to a RecyclerView and owns one selection tracker shared by every
 * row holder it creates. Each bind registers the row's position with the tracker before drawing
 * it. A click on a tracked folder is forwarded to the onFolderClicked lambda.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation

class NavigationDrawerFolderRecyclerViewAdapter(
        recyclerView: RecyclerView,
        onFolderClicked: (folderId: Folder) -> Unit) :
        ListAdapter<NavigationDrawerFolderRepresentation, NavigationDrawerFolderViewHolder>(DIFF_CALLBACK) {

    /**
     * Built once on first use, so every holder created here shares this same tracker and its
     * selection state.
     */
    val selectionTracker by lazyUnsync {
        SimpleFolderSelectionTracker(recyclerView)
                .apply {
                    setObserver(object : FolderItemSelectedObserver {
                        override fun onItemSelected(selectionKey: Folder?) {
                            // The tracker passes null for a folder it has not tracked yet, and
                            // such clicks reach no callback.
                            if (selectionKey != null) onFolderClicked(selectionKey)
                        }
                    })
                }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationDrawerFolderViewHolder {
        return LayoutInflater.from(parent.context)
                .inflate(R.layout.navigation_drawer_folder_row, parent, false)
                .let {
                    NavigationDrawerFolderViewHolder(selectionTracker, it)
                }
    }

    override fun onBindViewHolder(holder: NavigationDrawerFolderViewHolder, position: Int) {
        // Registering before bind records this position, or fills in one still at -1, so later
        // notifyItemChanged calls from the tracker target this row.
        selectionTracker.track(position, getItem(position).folder)
        selectionTracker
        getItem(position).let {
            holder.bind(it)
        }
    }
}

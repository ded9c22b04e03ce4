/*
 * Drives drag reordering of the folder management list through ItemTouchHelper. getMovementFlags
 * allows vertical drags only for folder rows while alphabetical sorting is off. onMove moves the
 * row inside the adapter's folderList, and clearView saves the folder order once the gesture ends.
 */
package com.meltarix.portal.ui.foldermanagement.view

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem
import com.meltarix.portal.ui.utils.FolderPositionsSaver
import kotlinx.coroutines.launch

/**
 * Lets the user reorder folders by dragging their handle. Only folder rows move, never past the
 * sorting header, and not while alphabetical sorting is on. The new order is saved on drop.
 */
class NewFolderListDragTouchHelper(
    private val adapter: FolderManagementListAdapter,
    private val activity: FolderManagementActivity,
) : ItemTouchHelper.Callback() {

    /**
     * Set by each accepted move and reset when the gesture ends, so a drag without any move saves
     * nothing.
     */
    private var moved = false

    // Dragging starts from the handle only (startDrag), not from a long press.
    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val draggable = viewHolder is FolderManagementListItemViewHolder && !adapter.isAlphabeticalSortingEnabled
        val dragFlags = if (draggable) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        val list = adapter.folderList
        // Refusing a target that is not a folder row keeps the header in place. A negative
        // position means the holder is no longer bound to the adapter.
        if (from < 0 || to < 0 || list[to] !is FolderManagementFolderItem) return false
        // Example: a move from 3 to 1 removes the row at 3 and inserts it at 1, so the rows that
        // were at 1 and 2 shift down by one.
        list.add(to, list.removeAt(from))
        adapter.notifyItemMoved(from, to)
        moved = true
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (!moved) return
        moved = false
        // Only folder rows are saved, in their new order, and the header is left out. The list is
        // copied before the coroutine starts.
        val folders = ArrayList(adapter.folderList.filterIsInstance<FolderManagementFolderItem>())
        activity.lifecycleScope.launch {
            FolderPositionsSaver(folders, activity.viewModel.folderListPersister, ArrayList()).saveSortingPaths()
        }
    }
}

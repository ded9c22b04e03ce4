/*
 * Tracks which single folder is selected in the drawer list and asks the adapter to redraw rows
 * whose state changes. The map from folder to details is filled by track during binding and by
 * setSelection for folders not yet bound. select reports the click to the observer before changing
 * state. setSelection changes state without reporting.
 */
package com.meltarix.portal.navigationDrawer.ui

import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.model.Folder

class SimpleFolderSelectionTracker(
        private val recyclerview: RecyclerView,
        private val selectionKey2ItemDetails: HashMap<Folder, FolderItemDetails> = HashMap()) {

    private var itemSelectedObserver: FolderItemSelectedObserver? = null
    /**
     * The most recently selected folder, whose entry is unselected when a different folder is
     * chosen.
     */
    private var currentSelectedKey: Folder? = null

    fun setObserver(observer: FolderItemSelectedObserver) {
        this.itemSelectedObserver = observer
    }

    fun track(position: Int, selectionKey: Folder) {
        // An existing entry keeps its first known position; only a -1 position is replaced.
        if (!selectionKey2ItemDetails.containsKey(selectionKey)) {
            selectionKey2ItemDetails[selectionKey] = FolderItemDetails(
                    selectionKey = selectionKey,
                    isSelected = false,
                    position = position
            )
        } else {
            updatePositionsIfRequired(position, selectionKey)
        }
    }

    private fun updatePositionsIfRequired(position: Int, selectionKey: Folder) {
        val itemDetails =
                selectionKey2ItemDetails[selectionKey]
        // -1 means the entry was created before its position was known
        if (itemDetails != null && itemDetails.position == -1) {
            selectionKey2ItemDetails[selectionKey] = itemDetails.copy(position = position)
        }
    }

    fun setSelection(selectionKey: Folder) {
        setSelectionInternal(selectionKey)
    }

    fun select(selectionKey: Folder) {
        setSelectionInternal(selectionKey, true)
    }

    private fun setSelectionInternal(selectionKey: Folder, handleItemSelectedEvent: Boolean = false) {
        if (handleItemSelectedEvent && itemSelectedObserver != null) {
            // This runs before the state change and passes null when the folder has no entry yet,
            // for example when select comes before any track call.
            itemSelectedObserver!!.onItemSelected(selectionKey2ItemDetails[selectionKey]?.selectionKey)
        }

        // Reselecting the current folder skips unselect, and because its entry is already
        // selected, nothing is redrawn.
        if (currentSelectedKey != selectionKey) {
            currentSelectedKey?.let {
                unSelect(it)
            }
        }

        // A new entry is created already selected with position -1, so the check below sends no
        // notification; the row picks up the state when it is bound.
        if (selectionKey2ItemDetails.size == 0 || selectionKey2ItemDetails[selectionKey] == null) {
            // Requested selection does not have an entry
            // So create one.
            selectionKey2ItemDetails[selectionKey] =
                    FolderItemDetails(selectionKey = selectionKey, isSelected = true)
        }
        val itemDetails = selectionKey2ItemDetails[selectionKey]
        if (itemDetails != null && !itemDetails.isSelected) {
            selectionKey2ItemDetails[selectionKey] = itemDetails.copy(isSelected = true)
            recyclerview.adapter?.notifyItemChanged(itemDetails.position)
        }
        currentSelectedKey = selectionKey
    }

    private fun unSelect(selectionKey: Folder) {
        val itemDetails = selectionKey2ItemDetails[selectionKey]
        if (itemDetails != null) {
            selectionKey2ItemDetails[selectionKey] = itemDetails.copy(isSelected = false)
            recyclerview.adapter?.notifyItemChanged(itemDetails.position)
        }
    }

    fun isSelected(selectionKey: Folder): Boolean {
        return selectionKey2ItemDetails[selectionKey]?.isSelected == true
    }
}

/*
 * Callback that the selection tracker invokes from select(), receiving the tracked folder or null.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.model.Folder

interface FolderItemSelectedObserver {
    fun onItemSelected(selectionKey: Folder?)
}

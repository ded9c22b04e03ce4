/*
 * Callback for reacting to a folder click, closing the drawer by default.
 */
package com.meltarix.portal.navigationDrawer.ui

import com.meltarix.portal.model.Folder

interface OnFolderClicked {

    fun onFolderClicked(folder: Folder, closeDrawer: Boolean = true)
}

package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.model.Folder

/**
 * Drawer content that receives the current folder and account to display.
 */
interface NavigationDrawerContent {
    val fragmentTag: String?

    fun updateFolder(folder: Folder)

    fun updateAccount(accountId: Long)
}

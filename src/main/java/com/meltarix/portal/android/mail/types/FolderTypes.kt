package com.meltarix.portal.android.mail.types

/**
 * Questions about a folder type given as its stored int value.
 */
object FolderTypes {

    /** True for the smart inbox folders (general, newsletter, orders and the like). */
    @JvmStatic
    fun isSmartInboxFolderType(type: Int): Boolean = type in FolderType.SmartFolder.allValues

    /** True for folders that exist only in the app (smart folders and filters), not on the server. */
    @JvmStatic
    fun isVirtualFolderType(type: Int): Boolean = FolderType.fromValue(type) is FolderType.VirtualFolder

    /** The filter button is offered everywhere but in a filter folder, which is a filter already. */
    @JvmStatic
    fun shouldFilterButtonBeVisible(type: Int): Boolean = FolderType.fromValue(type) !is FolderType.Filter
}

package com.meltarix.portal.ui.maillist.viewmodel

/** A mail removed from the list that the user may still bring back. */
interface MailUndoable {
    val id: Long
    val sourceFolderId: Long
    val isStarred: Boolean
}

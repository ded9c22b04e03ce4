/*
 * Presents a swiped mail as a MailUndoable, reading its id, source folder id and star flag from
 * the wrapped item on every access.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable

class MailListItemSwipedUndoable(private val mailEntry: MailListMailItem) : MailUndoable {
    override val id: Long
        get() = mailEntry.id

    override val sourceFolderId: Long
        get() = mailEntry.folderId

    override val isStarred: Boolean
        get() = mailEntry.isStarred
}

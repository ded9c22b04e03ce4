/*
 * Lists each mail action the top bar can raise, and every subclass carries the id of the mail it
 * targets.
 */
package com.meltarix.portal.mailview.ui.model

import com.meltarix.portal.android.mail.types.FolderType

/**
 * Being sealed, a `when` over these events can be exhaustive without an else branch.
 */
sealed class TopAppBarEvent(val mailId: Long) {
    class MarkAsUnread(mailId: Long) : TopAppBarEvent(mailId)
    class Star(mailId: Long) : TopAppBarEvent(mailId)
    class Print(mailId: Long) : TopAppBarEvent(mailId)
    class Recategorize(mailId: Long) : TopAppBarEvent(mailId)
    class Unsubscribe(mailId: Long) : TopAppBarEvent(mailId)
    /**
     * Only Spam carries extra data: the IMAP folder type travels alongside the mail id.
     */
    class Spam(mailId: Long, val folderType: FolderType.ImapFolder) : TopAppBarEvent(mailId)
    class Move(mailId: Long) : TopAppBarEvent(mailId)
    class Delete(mailId: Long) : TopAppBarEvent(mailId)
    class Resend(mailId: Long) : TopAppBarEvent(mailId)
    class Reply(mailId: Long) : TopAppBarEvent(mailId)
    class ReplyAll(mailId: Long) : TopAppBarEvent(mailId)
    class Forward(mailId: Long) : TopAppBarEvent(mailId)
    class Overflow(mailId: Long) : TopAppBarEvent(mailId)
    class ForceLightBackground(mailId: Long) : TopAppBarEvent(mailId)
}

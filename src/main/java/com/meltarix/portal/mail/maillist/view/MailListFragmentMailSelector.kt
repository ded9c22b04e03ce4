package com.meltarix.portal.mail.maillist.view

/**
 * The spam check suspends, so it must be called from a coroutine.
 */
internal abstract class MailListFragmentMailSelector {
    /**
     * Indicates if all selected mails are in spam.
     */
    abstract suspend fun isEverySelectionInSpam(): Boolean
}

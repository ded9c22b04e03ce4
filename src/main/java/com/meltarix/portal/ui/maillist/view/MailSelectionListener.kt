package com.meltarix.portal.ui.maillist.view

/**
 * Callback for listening to events on mail selection state changes.
 *
 */

interface MailSelectionListener {
    /**
     * Invoked when no more mails are selected.
     */
    suspend fun noMailsSelected()

    /**
     * Invoked when mail items have been selected.
     */
    fun onMailsSelected()
}

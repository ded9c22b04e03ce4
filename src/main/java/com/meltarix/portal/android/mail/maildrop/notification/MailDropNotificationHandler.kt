package com.meltarix.portal.android.mail.maildrop.notification

import android.content.Intent

/**
 * Shows the progress of one MailDrop send as an ongoing notification.
 */
interface MailDropNotificationHandler {
    fun start()

    fun stop()

    fun updateState(state: EmailState)

    /**
     * Makes a handler whose notification opens the given intent.
     */
    interface Factory {
        fun create(intent: Intent): MailDropNotificationHandler
    }
}

package com.meltarix.portal.android.securityverification.notification.data

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation

/**
 * Stored unverified-login notifications, one table keyed by the account uuid.
 */
class SecurityNotificationRepository(
    database: SecurityNotificationDatabase,
    private val timeRetriever: TimeRetriever,
) {
    val notificationDao = database.securityNotificationDao()

    /**
     * The newest notification of the account stored at or after minLastInsertedDate, as the
     * obligation it asks to confirm; null when there is none.
     */
    suspend fun getLastAccountNotificationSince(accountId: AccountId, minLastInsertedDate: Long): UnverifiedLoginObligation? {
        val notification = notificationDao.getLastNotificationSince(accountId.uuid, minLastInsertedDate) ?: return null
        return UnverifiedLoginObligation(
            accountId = accountId,
            confirmationId = notification.confirmationId,
            source = Source.PushNotification(notification.notificationId),
        )
    }
}

/*
 * Marks an obligation's origin: either a push notification with its id, or a direct request.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

sealed interface Source {
    data class PushNotification(val notificationId: Int): Source

    object Request: Source
}

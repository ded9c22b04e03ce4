package com.meltarix.portal.android.securityverification.notification.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A posted unverified-login notification: which account (clientId, the account uuid) it was for,
 * when it was stored, and the confirmation it asks for.
 */
@Entity(tableName = "security_notification")
data class SecurityNotificationEntity(
    val notificationId: Int,
    @PrimaryKey(autoGenerate = true) val id: Long,
    val insertedDate: Long,
    val clientId: String,
    val confirmationId: String,
)

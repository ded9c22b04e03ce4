/*
 * A plain projection holding a mail's id, nullable subject and sender.
 */
package com.meltarix.portal.android.database.room.entities

data class NotificationMailView(
    val id: Long,
    val subject: String?,
    val from: String?
)

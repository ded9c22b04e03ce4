/*
 * Immutable record of an order for one account; mailUids and shipmentIds hold the identifiers of
 * its related mails and shipments.
 */
package com.meltarix.portal.android.mail.trackandtrace.database.entities.tables

import java.util.Date

data class GenericOrderEntity(
    val genericOrderId: String,
    val accountUid: String,
    val source: String,
    val creationTime: Date,
    val modificationTime: Date,
    val description: String,
    val unreadMailCounts: Int,
    val brandAvatarUri: String?,
    val sealUri: String?,
    val isTrustedSender: Boolean,
    val mailUids: List<String>,
    val shipmentIds: List<String>
)

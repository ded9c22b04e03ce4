/*
 * Holds one generic order as read by Jackson from JSON, with its shipments and mails. It converts
 * that order into a GenericOrderEntity for the database, tying it to an account and keeping only
 * the ids of its mails and shipments.
 */
package com.meltarix.portal.android.mail.trackandtrace.network.responses

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.mail.trackandtrace.database.entities.tables.GenericOrderEntity
import java.util.Date

/**
 * Both timestamps are read as strings in UTC with milliseconds and a literal trailing Z, and a
 * string in another shape fails deserialization. Only the avatar and seal URIs are nullable.
 */
class GenericOrderResponse (
        @JsonProperty("id") val genericOrderId: String,
        @JsonProperty("type") val type: String,
        @JsonProperty("source") val source: String,
        @JsonFormat(
                shape = JsonFormat.Shape.STRING,
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timezone = "UTC"
        )
        @JsonProperty("creationTime") val creationTime: Date,
        @JsonFormat(
                shape = JsonFormat.Shape.STRING,
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timezone = "UTC"
        )
        @JsonProperty("modificationTime") val modificationTime: Date,
        @JsonProperty("description") val description: String,
        @JsonProperty("unreadMailsCount") val unreadMailsCount: Int,
        @JsonProperty("brandAvatarUri") val brandAvatarUri: String?,
        @JsonProperty("groupSealUri") val groupSealUri: String?,
        @JsonProperty("trustedSender") val isTrustedSender: Boolean,
        @JsonProperty("shipments") val shipments: List<ShipmentResponse>,
        @JsonProperty("mails") val mails: List<MailResponse>
)

/**
 * The stored description is the first mail's subject, and the response description is used only
 * when mails is empty. For example, mails with subjects A and B give A. The mail and shipment ids
 * keep their list order.
 */
fun GenericOrderResponse.mapToDatabaseEntity(accountId: String): GenericOrderEntity =
        GenericOrderEntity(
                genericOrderId = genericOrderId,
                accountUid = accountId,
                source = source,
                creationTime = creationTime,
                modificationTime = modificationTime,
                description = mails.firstOrNull()?.subject ?: description,
                unreadMailCounts = unreadMailsCount,
                brandAvatarUri = brandAvatarUri,
                sealUri = groupSealUri,
                isTrustedSender = isTrustedSender,
                mailUids = mails.map { it.mailId },
                shipmentIds = shipments.map { it.shipmentId }
        )

/*
 * Groups the payloads that tracking calls accept into one sealed hierarchy, so a when over
 * TrackingData can cover every subtype without an else branch.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

sealed class TrackingData {
    /**
     * Pairs trusted-logo identifiers with a MailMessageInfo; folderId is the only nullable field,
     * so readers must handle it missing.
     */
    data class TrustedMailData(
        val trustedLogoId: String,
        val trustedCheckId: String,
        val folderType: Int,
        val folderId: Long?,
        val mailMessageInfo: MailMessageInfo
    ) : TrackingData()

    /**
     * Every field is non-null, and schema properties, position and ids travel as plain strings.
     */
    data class PGAMailData(
        val trustedLogoId: String,
        val trustedSenderCheckId: String,
        val folderType: Int,
        val accountId: Long,
        val mailId: Long,
        val mailUID: String,
        val schemaOrgProperties : String,
        val schemaOrgPropertiesDisplayed : String,
        val folderName: String,
        val eventPosition: String,
        val uuid: String,
        val cid: String
    ) : TrackingData()

    data class OrderData(val orderId: String) : TrackingData()

    /**
     * Still part of the sealed hierarchy, so exhaustive when expressions must keep handling it.
     */
    @Deprecated("Deprecated")
    data class OneInboxFolderData(val accountId: Long, val target: String) : TrackingData()
}

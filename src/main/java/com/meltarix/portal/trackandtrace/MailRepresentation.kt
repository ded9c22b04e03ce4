/*
 * Immutable model of one mail row, typed as a ShippableRepresentation so it can sit in the same
 * lists as other shippable items; it bundles header flags, trust and seal data, contact styling
 * and the attachment list.
 */
package com.meltarix.portal.trackandtrace

import android.net.Uri

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration

/**
 * mailId may be null while mailUid is required; previewDownloaded and contactUri have defaults, so
 * callers may leave them out.
 */
internal data class MailRepresentation(
    val mailId: Long?,
    val mailUid: String,
    val folderId: Long,
    val subject: String?,
    val sender: String?,
    val internalDate: Long,
    val priority: Int,
    val preview: String?,
    val hasAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val trustedLogoId: String?,
    val sealUri: String?,
    val pgpType: String?,
    val previewDownloaded: Int = 0,
    val contactUri: Optional<Uri> = Optional(),
    val contactColor: Int,
    val trustedConfiguration: TrustedConfiguration,
    val trustedImages: List<String>,
    val trustedDiscountOffers: List<TrustedDialogDiscountOfferEntity>,
    val attachments: ArrayList<AttachmentRepresentation>,
    val brandAvatarUri: String?,
    val fullFolderName: String?
) : ShippableRepresentation

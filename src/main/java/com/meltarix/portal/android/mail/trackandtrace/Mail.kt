/*
 * Mail entry that is both a Shippable, as Order is, and a TrackableMail, whose overridden members
 * it fills from its own constructor values. Most fields are fixed at construction, while the
 * trusted configuration, trusted images, discount offers and schema.org flag stay mutable.
 */
package com.meltarix.portal.android.mail.trackandtrace

import android.net.Uri
import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.core.TrackableMail
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration

data class Mail(
        val genericOrderId: String,
        val mailId: Long,
        val mailUid: String,
        val folderId: Long,
        val accountId: Long,
        val subject: String?,
        val sender: String?,
        val from: String?,
        val internalDate: Long,
        val priority: Int,
        val preview: String?,
        override val hasAttachments: Boolean,
        override val isUnread: Boolean,
        val isForwarded: Boolean,
        val isAnswered: Boolean,
        override val isStarred: Boolean,
        override val trustedLogoId: String?,
        override val sealUri: String?,
        val pgpType: String?,
        val previewDownloaded: Int,
        val contactUri: Optional<Uri> = Optional<Uri>(),
        val contactColor: Int = 0,
        val attachments: List<Attachment>,
        var trustedConfiguration: TrustedConfiguration = TrustedConfiguration(),
        var trustedImages: List<String> = emptyList(),
        var trustedDiscountOffers: List<TrustedDialogDiscountOfferEntity> = emptyList(),
        var isSchemaOrgMail: Boolean = false,
        override val trustedCheckId: String?,
        override val brandAvatarUri: String?,
        val fullFolderName: String?

) : Shippable , TrackableMail {

    /**
     * TrackableMail's uuid is the string mailUid, not the numeric mailId.
     */
    override val uuid: String
        get() = mailUid
}

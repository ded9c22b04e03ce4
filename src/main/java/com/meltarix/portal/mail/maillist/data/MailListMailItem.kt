/*
 * Holds one mail row of the mail list: message headers, flags, preview, folder details and
 * trusted-sender display data, given to the constructor or set later through the var fields. It
 * passes its id to MailListItem and fills the members of MailListContentItem and TrackableMail
 * with its override vals. equals and hashCode are written by hand over one shared set of fields,
 * so items compare and hash by content. toString prints those fields as text.
 */
package com.meltarix.portal.mail.maillist.data

import android.net.Uri

import com.meltarix.portal.android.database.room.entities.TrustedDialogDiscountOfferEntity
import com.meltarix.portal.android.mail.commons.core.TrackableMail
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * The configuration, mailFolderType and virtualFolderTypes parameters are not properties
 * themselves; their values are stored in the like-named properties below, and the ArrayList is
 * exposed only as a read-only List.
 */
class MailListMailItem(
    override val id: Long,
    override val uuid: String?,
    override val folderId: Long,
    override val accountId: Long,
    val subject: String?,
    val sender: String?,
    val from: String?,
    val replyTo: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val internalDate: Long,
    val priority: Int,
    val preview: String?,
    override val hasAttachments: Boolean,
    override val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    override val isStarred: Boolean,
    override val trustedLogoId: String?,
    val syncStatus: Int,
    override val sealUri: String?,
    val pgpType: String?,
    override val mailType: String?,
    var mailFolderName: String?,
    configuration: TrustedConfiguration = TrustedConfiguration(),
    mailFolderType: String = "",
    override val trustedCheckId: String?,
    virtualFolderTypes: ArrayList<FolderType.VirtualFolder>? = null,
    override val brandAvatarUri: String?,
) : MailListItem(id, false), MailListContentItem, TrackableMail {
    /**
     * isSelected, contactUri and mailFolderExpiryDays are fixed at false, null and 0 in this
     * class, so they never make two items unequal, though they still take part in equals, hashCode
     * and toString.
     */
    override val isSelected: Boolean = false
    val contactUri: Uri? = null
    /**
     * contactColor, mailFolderName and trustedConfiguration are var but count in equals and
     * hashCode, so changing one while the item is stored in a hash-based set or map key leaves it
     * filed under its old hash.
     */
    var contactColor: Int = 0
    /**
     * isSchemaOrgMail, attachments, showTrustedImage, trustedImages and discountOffers are left
     * out of equals, hashCode and toString, so two items that differ only in these compare equal.
     */
    var isSchemaOrgMail: Boolean = false
    var attachments: List<MailListAttachmentView.DataItem> = emptyList()
    val mailFolderExpiryDays: Int = 0

    var trustedConfiguration: TrustedConfiguration = configuration
    var showTrustedImage: Boolean = false
    var trustedImages: List<String> = emptyList()
    val mailFolderType: String = mailFolderType
    /**
     * Null and an empty list are not the same here: equals treats them as unequal.
     */
    val virtualFolderTypes: List<FolderType.VirtualFolder>? = virtualFolderTypes
    var discountOffers: List<TrustedDialogDiscountOfferEntity> = emptyList()

    @Throws(CloneNotSupportedException::class)
    override fun clone(): MailListItem = super.clone() as MailListMailItem

    /**
     * Identity is checked first; otherwise the fields are compared with ==, so a nullable string
     * matches null only when both are null, and virtualFolderTypes must hold equal elements in the
     * same order.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) {
            true
        } else if (other is MailListMailItem) {
            id == other.id &&
                uuid == other.uuid &&
                folderId == other.folderId &&
                accountId == other.accountId &&
                subject == other.subject &&
                sender == other.sender &&
                from == other.from &&
                replyTo == other.replyTo &&
                to == other.to &&
                cc == other.cc &&
                bcc == other.bcc &&
                internalDate == other.internalDate &&
                priority == other.priority &&
                preview == other.preview &&
                hasAttachments == other.hasAttachments &&
                isUnread == other.isUnread &&
                isForwarded == other.isForwarded &&
                isAnswered == other.isAnswered &&
                isStarred == other.isStarred &&
                trustedLogoId == other.trustedLogoId &&
                syncStatus == other.syncStatus &&
                sealUri == other.sealUri &&
                pgpType == other.pgpType &&
                mailType == other.mailType &&
                mailFolderName == other.mailFolderName &&
                isSelected == other.isSelected &&
                contactUri == other.contactUri &&
                contactColor == other.contactColor &&
                mailFolderExpiryDays == other.mailFolderExpiryDays &&
                trustedConfiguration == other.trustedConfiguration &&
                mailFolderType == other.mailFolderType &&
                trustedCheckId == other.trustedCheckId &&
                virtualFolderTypes == other.virtualFolderTypes &&
                brandAvatarUri == other.brandAvatarUri
        } else {
            false
        }

    /**
     * Folds the same fields that equals compares, using the usual 31 multiplier, so equal items
     * get equal hashes; a null field adds 0 and Int overflow wraps around. Example: id 1, null
     * uuid, folderId 2 gives 1, then 31, then 31*31+2 = 963.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + folderId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (cc?.hashCode() ?: 0)
        result = 31 * result + (bcc?.hashCode() ?: 0)
        result = 31 * result + internalDate.hashCode()
        // An Int field such as priority, syncStatus or contactColor is added as it is, since its
        // hash is its own value.
        result = 31 * result + priority
        result = 31 * result + (preview?.hashCode() ?: 0)
        result = 31 * result + hasAttachments.hashCode()
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + isForwarded.hashCode()
        result = 31 * result + isAnswered.hashCode()
        result = 31 * result + isStarred.hashCode()
        result = 31 * result + (trustedLogoId?.hashCode() ?: 0)
        result = 31 * result + syncStatus
        result = 31 * result + (sealUri?.hashCode() ?: 0)
        result = 31 * result + (pgpType?.hashCode() ?: 0)
        result = 31 * result + (mailType?.hashCode() ?: 0)
        result = 31 * result + (mailFolderName?.hashCode() ?: 0)
        result = 31 * result + mailFolderExpiryDays
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (contactUri?.hashCode() ?: 0)
        result = 31 * result + contactColor
        result = 31 * result + mailFolderExpiryDays
        result = 31 * result + trustedConfiguration.hashCode()
        result = 31 * result + mailFolderType.hashCode()
        result = 31 * result + (trustedCheckId?.hashCode() ?: 0)
        result = 31 * result + (virtualFolderTypes?.hashCode() ?: 0)
        result = 31 * result + (brandAvatarUri?.hashCode() ?: 0)
        return result
    }

    /**
     * The previewDownloaded entry is fixed text that always prints 0 and is not read from any
     * property.
     */
    override fun toString(): String =
        "MailListMailItem(" +
            "id=$id, " +
            "uuid=$uuid, " +
            "folderId=$folderId, " +
            "accountId=$accountId, " +
            "subject=$subject, " +
            "sender=$sender, " +
            "from=$from, " +
            "replyTo=$replyTo, " +
            "to=$to, " +
            "cc=$cc, " +
            "bcc=$bcc, " +
            "internalDate=$internalDate, " +
            "priority=$priority, " +
            "preview=$preview, " +
            "hasAttachments=$hasAttachments, " +
            "isUnread=$isUnread, " +
            "isForwarded=$isForwarded, " +
            "isAnswered=$isAnswered, " +
            "isStarred=$isStarred, " +
            "trustedLogoId=$trustedLogoId, " +
            "syncStatus=$syncStatus, " +
            "sealUri=$sealUri, " +
            "pgpType=$pgpType, " +
            "mailType=$mailType, " +
            "mailFolderName=$mailFolderName, " +
            "previewDownloaded=0, " +
            "isSelected=$isSelected, " +
            "contactUri=$contactUri, " +
            "contactColor=$contactColor, " +
            "mailFolderExpiryDays=$mailFolderExpiryDays, " +
            "trustedConfiguration=$trustedConfiguration, " +
            "mailFolderType=$mailFolderType, " +
            "trustedCheckId=$trustedCheckId, " +
            "virtualFolderTypes=$virtualFolderTypes, " +
            "brandAvatarUri=$brandAvatarUri)"
}

/*
 * Holds one row of mail-list data (message addresses, flags, folder, trust and newsletter fields)
 * as an immutable value with hand-written equality, hashing and text form. The constructor sets
 * every property as a read-only val, and the three overrides each walk all of those properties in
 * the same declaration order. Because equals and hashCode must agree, adding, removing or renaming
 * a property means changing equals, hashCode and toString together. Otherwise, two instances could
 * compare equal yet hash differently.
 */
package com.meltarix.portal.android.database.room.entities

/**
 * A plain class rather than a data class, so the compiler generates no equals, hashCode, toString,
 * copy or componentN. Every property type is String, Long, Int or Boolean (some nullable), so an
 * instance never changes after construction, and its hash stays stable while it sits in a set or
 * map key.
 */
class BasicMailListEntity(
    val remoteMailUid: String,
    val folderId: Long,
    val accountUid: String,
    val accountId: Long,
    val subject: String?,
    val sender: String,
    val from: String?,
    val replyTo: String?,
    val to: String?,
    val cc: String?,
    val bcc: String?,
    val date: Long?,
    val priority: Int?,
    val bodyUri: String?,
    val preview: String?,
    val syncStatus: Int,
    val isHidden: Int,
    val bodyDownloaded: Int,
    val previewDownloaded: Int?,

    val mailBodyUri: String?,
    val pgpType: String?,
    val mailType: String,

    val id: Long,
    val internalDate: Long,
    val dispositionNotificationExpected: Boolean,
    val hasAttachments: Boolean,
    val hasNonInlineAttachments: Boolean,
    val isUnread: Boolean,
    val isForwarded: Boolean,
    val isAnswered: Boolean,
    val isStarred: Boolean,
    val isSynced: Boolean,
    val isVisible: Boolean,

    val sealUri: String?,
    val isTrusted: Boolean,
    val trustedLogoId: String?,
    val trustedCheckId: String?,

    val shouldShowPictures: Boolean,
    val hasImages: Boolean,
    val hasHtmlDisplayPart: Boolean,
    val hasDisplayParts: Boolean,

    val isOneClickNewsletterUnsubscription: Boolean,
    val newsletterUnsubscribeUri: String?,

    val folderName: String?,
    val folderType: String?,
    val isNew: Boolean,
    val brandAvatarUri: String?
) {
    /**
     * Two instances are equal only when every constructor property matches. The checks return
     * false at the first mismatch, so their order affects only speed, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this type check in effect accepts only
        // BasicMailListEntity itself. After it, other is smart-cast and its properties can be read
        // directly.
        if (other !is BasicMailListEntity) return false

        if (remoteMailUid != other.remoteMailUid) return false
        if (folderId != other.folderId) return false
        if (accountUid != other.accountUid) return false
        if (accountId != other.accountId) return false
        // Nullable properties use ==, which treats two nulls as equal and a null against a
        // non-null value as unequal, with no risk of a null dereference.
        if (subject != other.subject) return false
        if (sender != other.sender) return false
        if (from != other.from) return false
        if (replyTo != other.replyTo) return false
        if (to != other.to) return false
        if (cc != other.cc) return false
        if (bcc != other.bcc) return false
        if (date != other.date) return false
        if (priority != other.priority) return false
        if (bodyUri != other.bodyUri) return false
        if (preview != other.preview) return false
        if (syncStatus != other.syncStatus) return false
        if (isHidden != other.isHidden) return false
        if (bodyDownloaded != other.bodyDownloaded) return false
        if (previewDownloaded != other.previewDownloaded) return false
        if (mailBodyUri != other.mailBodyUri) return false
        if (pgpType != other.pgpType) return false
        if (mailType != other.mailType) return false
        if (id != other.id) return false
        if (internalDate != other.internalDate) return false
        if (dispositionNotificationExpected != other.dispositionNotificationExpected) return false
        if (hasAttachments != other.hasAttachments) return false
        if (hasNonInlineAttachments != other.hasNonInlineAttachments) return false
        if (isUnread != other.isUnread) return false
        if (isForwarded != other.isForwarded) return false
        if (isAnswered != other.isAnswered) return false
        if (isStarred != other.isStarred) return false
        if (isSynced != other.isSynced) return false
        if (isVisible != other.isVisible) return false
        if (sealUri != other.sealUri) return false
        if (isTrusted != other.isTrusted) return false
        if (trustedLogoId != other.trustedLogoId) return false
        if (trustedCheckId != other.trustedCheckId) return false
        if (shouldShowPictures != other.shouldShowPictures) return false
        if (hasImages != other.hasImages) return false
        if (hasHtmlDisplayPart != other.hasHtmlDisplayPart) return false
        if (hasDisplayParts != other.hasDisplayParts) return false
        if (isOneClickNewsletterUnsubscription != other.isOneClickNewsletterUnsubscription) return false
        if (newsletterUnsubscribeUri != other.newsletterUnsubscribeUri) return false
        if (folderName != other.folderName) return false
        if (folderType != other.folderType) return false
        if (isNew != other.isNew) return false
        if (brandAvatarUri != other.brandAvatarUri) return false

        // Reached only when none of the property checks above found a difference.
        return true
    }

    /**
     * Folds every property into one Int by repeating result = 31 * result + hash, in the same
     * order as equals. Int overflow wraps silently, which is expected here. For example, if the
     * running result is 10 and the next hash is 2, the new result is 312.
     */
    override fun hashCode(): Int {
        // remoteMailUid is non-null, so its hash seeds the result without a null fallback.
        var result = remoteMailUid.hashCode()
        // For a Long, hashCode is the low 32 bits XOR the high 32 bits. A folderId of 5 therefore
        // contributes 5.
        result = 31 * result + folderId.hashCode()
        result = 31 * result + accountUid.hashCode()
        result = 31 * result + accountId.hashCode()
        // A null subject contributes 0. An empty string also hashes to 0, so the two collide here,
        // but equals still tells them apart.
        result = 31 * result + (subject?.hashCode() ?: 0)
        result = 31 * result + sender.hashCode()
        result = 31 * result + (from?.hashCode() ?: 0)
        result = 31 * result + (replyTo?.hashCode() ?: 0)
        result = 31 * result + (to?.hashCode() ?: 0)
        result = 31 * result + (cc?.hashCode() ?: 0)
        result = 31 * result + (bcc?.hashCode() ?: 0)
        // A null date and a date of 0 both add 0 to the hash. Collisions like this are allowed,
        // because equals still separates the two cases.
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        result = 31 * result + (bodyUri?.hashCode() ?: 0)
        result = 31 * result + (preview?.hashCode() ?: 0)
        // The Int is added directly, since an Int's hashCode is its own value. Calling hashCode()
        // would give the same number.
        result = 31 * result + syncStatus
        result = 31 * result + isHidden
        result = 31 * result + bodyDownloaded
        result = 31 * result + (previewDownloaded?.hashCode() ?: 0)
        result = 31 * result + (mailBodyUri?.hashCode() ?: 0)
        result = 31 * result + (pgpType?.hashCode() ?: 0)
        result = 31 * result + mailType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + internalDate.hashCode()
        // A Boolean's hashCode is 1231 for true and 1237 for false, so each flag changes the
        // result whichever way it is set.
        result = 31 * result + dispositionNotificationExpected.hashCode()
        result = 31 * result + hasAttachments.hashCode()
        result = 31 * result + hasNonInlineAttachments.hashCode()
        result = 31 * result + isUnread.hashCode()
        result = 31 * result + isForwarded.hashCode()
        result = 31 * result + isAnswered.hashCode()
        result = 31 * result + isStarred.hashCode()
        result = 31 * result + isSynced.hashCode()
        result = 31 * result + isVisible.hashCode()
        result = 31 * result + (sealUri?.hashCode() ?: 0)
        result = 31 * result + isTrusted.hashCode()
        result = 31 * result + (trustedLogoId?.hashCode() ?: 0)
        result = 31 * result + (trustedCheckId?.hashCode() ?: 0)
        result = 31 * result + shouldShowPictures.hashCode()
        result = 31 * result + hasImages.hashCode()
        result = 31 * result + hasHtmlDisplayPart.hashCode()
        result = 31 * result + hasDisplayParts.hashCode()
        result = 31 * result + isOneClickNewsletterUnsubscription.hashCode()
        result = 31 * result + (newsletterUnsubscribeUri?.hashCode() ?: 0)
        result = 31 * result + (folderName?.hashCode() ?: 0)
        result = 31 * result + (folderType?.hashCode() ?: 0)
        result = 31 * result + isNew.hashCode()
        result = 31 * result + (brandAvatarUri?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property by name in declaration order. This includes subject, preview and the
     * address fields, so the full message metadata appears wherever the object is printed or
     * logged.
     */
    override fun toString(): String {
        // String templates print a null property as the text null rather than failing, so nullable
        // fields need no special handling here.
        return "BasicMailListEntity(" +
            "remoteMailUid=$remoteMailUid, folderId=$folderId, accountUid=$accountUid, accountId=$accountId, " +
            "subject=$subject, sender=$sender, from=$from, replyTo=$replyTo, to=$to, cc=$cc, bcc=$bcc, date=$date, " +
            "priority=$priority, bodyUri=$bodyUri, preview=$preview, syncStatus=$syncStatus, isHidden=$isHidden, " +
            "bodyDownloaded=$bodyDownloaded, previewDownloaded=$previewDownloaded, mailBodyUri=$mailBodyUri, pgpType=$pgpType, " +
            "mailType=$mailType, id=$id, internalDate=$internalDate, dispositionNotificationExpected=$dispositionNotificationExpected, " +
            "hasAttachments=$hasAttachments, hasNonInlineAttachments=$hasNonInlineAttachments, isUnread=$isUnread, isForwarded=$isForwarded, " +
            "isAnswered=$isAnswered, isStarred=$isStarred, isSynced=$isSynced, isVisible=$isVisible, sealUri=$sealUri, isTrusted=$isTrusted, " +
            "trustedLogoId=$trustedLogoId, trustedCheckId=$trustedCheckId, shouldShowPictures=$shouldShowPictures, hasImages=$hasImages, " +
            "hasHtmlDisplayPart=$hasHtmlDisplayPart, hasDisplayParts=$hasDisplayParts, isOneClickNewsletterUnsubscription=$isOneClickNewsletterUnsubscription, " +
            "newsletterUnsubscribeUri=$newsletterUnsubscribeUri, folderName=$folderName, folderType=$folderType, isNew=$isNew, brandAvatarUri=$brandAvatarUri)"
    }
}

/*
 * Holds one inbox ad as a mutable Shippable item. The constructor fixes id, mail type and account,
 * and every other field is set afterwards by assignment. equals, hashCode and toString each cover
 * the same fourteen properties, so a field added to the class must be added to all three to keep
 * equal items hashing alike. hashCode and toString also include a fixed contact colour of 0 that
 * has no backing field.
 */
package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity

class OrderInboxAdItem(val id: String, override val mailType: String, override val accountUid: String) : OrderAdShippable(
    adUuid = "", mailType, accountUid
) {
    /**
     * Passing an empty adUuid to the superclass and overriding it here as a var lets callers set
     * the ad uuid after construction; equality and hashing read this override.
     */
    override var adUuid: String = ""
    var adId: Long = 0
    var optOutUri: String = ""
    var iconUri: String = ""
    var subject: String = ""
    var previewText: String = ""
    var isRead = false
    var sender: String = ""
    var avatarIconUri: String = ""
    var isFallback: Boolean = false
    var images = emptyList<InboxAdImageEntity>()

    override fun equals(other: Any?): Boolean {
        return when { // Checking the type is sufficient as comparing with the same instance is covered by the given contract
            other !is OrderInboxAdItem -> false
            else -> {
                // Compares fields with ==, so the image list must match element by element in the
                // same order. Every field except id, mailType and accountUid is a var, so an
                // item's equality and hash change when it is mutated.
                id == other.id &&
                        adId == other.adId &&
                        mailType == other.mailType &&
                        adUuid == other.adUuid &&
                        accountUid == other.accountUid &&
                        optOutUri == other.optOutUri &&
                        iconUri == other.iconUri &&
                        subject == other.subject &&
                        previewText == other.previewText &&
                        isRead == other.isRead &&
                        sender == other.sender &&
                        avatarIconUri == other.avatarIconUri &&
                        isFallback == other.isFallback &&
                        images == other.images
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    override fun hashCode(): Int {
        // Folds each hash as result*31+hash in wrapping Int arithmetic. The fixed 0 slot adds
        // nothing, but it still multiplies the earlier total by 31.
        var result =
            id.hashCode()
                .times(31)
                .plus(adId.hashCode())
                .times(31)
                .plus(mailType.hashCode())
                .times(31)
                .plus(adUuid.hashCode())
                .times(31)
                .plus(accountUid.hashCode())
                .times(31)
                .plus(optOutUri.hashCode())
                .times(31)
                .plus(iconUri.hashCode())
                .times(31)
                .plus(subject.hashCode())
                .times(31)
                .plus(previewText.hashCode())
                .times(31)
                .plus(isRead.hashCode())
                .times(31)
                .plus(sender.hashCode())
                .times(31)
                .plus(avatarIconUri.hashCode())
                .times(31)
                .plus(0) // contact color is always 0
                .times(31)
                .plus(isFallback.hashCode())
                .times(31)
                .plus(images.hashCode())
        return result
    }

    override fun toString(): String {
        return "OrderInboxAdItem(id=$id, adId=$adId, mailType=$mailType, adUuid=$adUuid, accountUid=$accountUid, " +
                "optOutUri=$optOutUri, iconUri=$iconUri, subject=$subject, previewText=$previewText, isRead=$isRead, " +
                "sender=$sender, avatarIconUri=$avatarIconUri, contactColor=0, isFallback=$isFallback, images=$images)"
    }
}

/*
 * Holds one ad as a Shippable item. Its identity fields come from the constructor, and its ad
 * details, adUuid included, are set afterwards through vars. equals, hashCode and toString each
 * cover the same nine properties, so they must be changed together.
 */
package com.meltarix.portal.android.mail.trackandtrace

class OrderPibaAdItem(val id: String, override val mailType: String, override val accountUid: String) : OrderAdShippable(
    adUuid = "", mailType, accountUid
) {
    override var adUuid: String = ""
    var adId = 0L
    var accountId = 0L
    var adUnitId: String = ""
    var showVisuals = false
    /**
     * New items count as unread until a caller sets this to false.
     */
    var isUnread: Boolean = true

    @SuppressWarnings("LongMethod")
    override fun equals(other: Any?): Boolean {
        return when { // Checking the type is sufficient as comparing with the same instance is covered by the given contract
            other !is OrderPibaAdItem -> false
            else -> {
                // Any differing field makes the items unequal, including the Long accountId kept
                // beside the String accountUid. Changing a field after construction changes both
                // equality and hash.
                id == other.id &&
                        adId == other.adId &&
                        mailType == other.mailType &&
                        adUuid == other.adUuid &&
                        accountUid == other.accountUid &&
                        accountId == other.accountId &&
                        adUnitId == other.adUnitId &&
                        showVisuals == other.showVisuals &&
                        isUnread == other.isUnread
            }
        }
    }

    @SuppressWarnings("MagicNumber")
    override fun hashCode(): Int {
        // Uses the same 31-multiply fold as the inbox ad item. For example, id and adId hashes h1
        // and h2 give h1*31+h2 before the next field is added.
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
                .plus(accountId.hashCode())
                .times(31)
                .plus(adUnitId.hashCode())
                .times(31)
                .plus(showVisuals.hashCode())
                .times(31)
                .plus(isUnread.hashCode())
        return result
    }

    override fun toString(): String {
        return "OrderPibaAdItem(id=$id, adId=$adId, mailType=$mailType, adUuid=$adUuid, accountUid=$accountUid, " +
                "accountId=$accountId, adUnitId=$adUnitId, showVisuals=$showVisuals, isUnread=$isUnread)"
    }
}

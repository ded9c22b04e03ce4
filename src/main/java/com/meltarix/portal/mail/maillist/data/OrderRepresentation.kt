/*
 * Mail list source made from an ordered list of remote mail UIDs for one account, with the Search
 * folder type and expiry 0.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.types.FolderType

class OrderRepresentation(
    override val accountId: Long,
    val remoteMailUids: List<String>,
) : MailListRepresentation(FolderType.Special.Search, 0, accountId) {

    /**
     * Only remoteMailUids and accountId are compared. List equality depends on order, so the same
     * UIDs in another order make a different representation.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderRepresentation) return false
        if (remoteMailUids != other.remoteMailUids) return false
        return accountId == other.accountId
    }

    override fun hashCode(): Int {
        var result = remoteMailUids.hashCode()
        result = 31 * result + accountId.hashCode()
        return result
    }

    override fun toString(): String = "OrderRepresentation(remoteMailUids=$remoteMailUids, accountId=$accountId)"
}

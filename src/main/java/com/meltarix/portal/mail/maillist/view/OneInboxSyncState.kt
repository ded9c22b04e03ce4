/*
 * Gives per-account sync settings value semantics: two instances are equal only when the account
 * id and both flags match, so a change to either flag counts as a new state.
 */
package com.meltarix.portal.mail.maillist.view

/**
 * State of One Inbox Synchronisation of one account.
 */
class OneInboxSyncState(
    val accountUUid: String,
    val oneInboxChosen: Boolean,
    val changedByUser: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneInboxSyncState) return false
        return oneInboxChosen == other.oneInboxChosen &&
            changedByUser == other.changedByUser &&
            accountUUid == other.accountUUid
    }

    override fun hashCode(): Int {
        // Hashes the same three properties that equals compares, so equal states always share a
        // hash code.
        var result = oneInboxChosen.hashCode()
        result = 31 * result + changedByUser.hashCode()
        result = 31 * result + accountUUid.hashCode()
        return result
    }

    override fun toString(): String =
        "OneInboxSyncState(oneInboxChosen=$oneInboxChosen, changedByUser=$changedByUser, accountUUid=$accountUUid)"
}

/*
 * Carries the account UUID, Android Account and context endpoint that
 * PickFileFromCloudActivityContract copies into its launch intent, with value equality over those
 * three fields.
 */
package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.accounts.Account

class IntentData(
    val accountUuid: String,
    val account: Account,
    val contextEndpoint: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntentData) return false

        return accountUuid == other.accountUuid &&
            account == other.account &&
            contextEndpoint == other.contextEndpoint
    }

    /**
     * Combines the same three fields that equals compares, so equal instances always hash equally.
     */
    override fun hashCode(): Int {
        // Fixed seed standing in for the constant action
        var result = 110774097 + accountUuid.hashCode()
        result = 31 * result + account.hashCode()
        result = 31 * result + contextEndpoint.hashCode()
        return result
    }

    /**
     * Prints the contract's action constant first, though it is not a field of this class.
     */
    override fun toString(): String {
        return "IntentData(action=${PickFileFromCloudActivityContract.REQUEST_URI_ACTION}" +
            ", accountUuid=$accountUuid" +
            ", account=$account" +
            ", contextEndpoint=$contextEndpoint" +
            ")"
    }
}

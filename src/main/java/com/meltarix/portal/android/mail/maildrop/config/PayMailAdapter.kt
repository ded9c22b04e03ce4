package com.meltarix.portal.android.mail.maildrop.config

/**
 * Queried only with a non-empty UUID, and only when the feature flag is on.
 */
interface PayMailAdapter {
    /**
     * Checks if the account identified by [accountUuid] is a PayMail account.
     */
    fun isPayMailAccount(accountUuid: String): Boolean
}

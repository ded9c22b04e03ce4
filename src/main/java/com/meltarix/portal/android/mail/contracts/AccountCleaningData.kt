/*
 * Pairs an account's numeric id with its UUID string for cleaning that account's data.
 */
package com.meltarix.portal.android.mail.contracts

data class AccountCleaningData(
    val accountId: Long,
    val accountUuid: String
)

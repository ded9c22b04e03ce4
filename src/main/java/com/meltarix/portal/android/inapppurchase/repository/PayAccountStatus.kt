/*
 * Pairs an account UUID with whether that account's mail is paid.
 */
package com.meltarix.portal.android.inapppurchase.repository

data class PayAccountStatus(
    val accountUuid: String,
    val isPaidMail: Boolean
)

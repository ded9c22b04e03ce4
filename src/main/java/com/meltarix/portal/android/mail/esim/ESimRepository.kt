/*
 * Declares eSIM operations: a plain device capability check, plus suspending per-account support,
 * default offer URL, offer URL matching and URL decoration, which may return null.
 */
package com.meltarix.portal.android.mail.esim

import com.meltarix.portal.android.mail.account.data.AccountId

interface ESimRepository {

    fun isESimCapable(): Boolean
    suspend fun isAccountSupported(accountId: AccountId): Boolean

    suspend fun getDefaultESimOfferUrl(accountId: AccountId): String

    suspend fun isUrlESimOffer(url: String): Boolean

    suspend fun decorateESimOfferUrl(accountId: AccountId, url: String): String?
}

/*
 * Declares, without implementation, an eSIM offer source: fixed campaign values and device
 * capability as properties, plus per-account suspend calls that check, decorate or supply offer
 * URLs.
 */
package com.meltarix.portal.android.mail.commons.esim

import com.meltarix.portal.android.mail.account.data.AccountId

interface ESimRepository {
    val mediaCode: String
    val funnelEntryPoint: String
    val componentPath: String
    val eSimOfferType: ESimOfferType
    val isESimCapableDevice: Boolean

    suspend fun isUrlESimOffer(url: String): Boolean

    suspend fun decorateESimOfferUrl(accountId: AccountId, url: String): String

    suspend fun getDefaultESimOfferUrl(accountId: AccountId): String?

    suspend fun isEligibleForEsimOffer(accountId: AccountId): Boolean
}

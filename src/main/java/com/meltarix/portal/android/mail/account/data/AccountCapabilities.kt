package com.meltarix.portal.android.mail.account.data

class AccountCapabilities(
    val brand: AccountBrand,
    val email: String?,
    internal val countryCodeIso: String
) {
    internal val WHITELISTED_NET_ID_COUNTRIES = setOf("DE", "de", "AT", "at", "CH", "ch")

    /** 1&1 accounts log in again with their legacy login token; every other brand with OAuth2. */
    fun canUseOAuth2(): Boolean = brand != AccountBrand.EUE
}

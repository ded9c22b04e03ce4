/*
 * Collects an account's brand and store URI through mutable properties, then build checks that
 * both are set and returns an AccountDraft carrying the brand, uuid and email.
 */
package com.meltarix.portal.android.mail.account.data

import java.net.URI
import java.util.UUID

/**
 * Builder to validate the account data
 */
class AccountBuilder(
    val uuid: String = UUID.randomUUID().toString(),
    val email: String,
) {
    var brand: AccountBrand? = null
    var storeUri: URI? = null
    var canUseContactSync: Boolean = false

    fun build(): AccountDraft {
        return buildInternal(brand, storeUri, canUseContactSync)
    }

    /**
     * Taking the values as parameters lets the null checks smart-cast them, which the mutable
     * properties would not allow.
     */
    private fun buildInternal(brand: AccountBrand?, storeUri: URI?, canUseContactSync: Boolean): AccountDraft {
        if (brand == null) {
            throw IllegalArgumentException("Brand not set!")
        }
        if (storeUri == null) {
            throw IllegalArgumentException("Store URI not set!")
        }
        return AccountDraft(
            brand = brand,
            uuid = uuid,
            email = email,
        )
    }
}

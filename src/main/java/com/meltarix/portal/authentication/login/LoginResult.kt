/*
 * Models the two login outcomes, each placing its token in the user-info part of a store URI.
 */
package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.mail.account.data.AccountBrand

import java.net.URI

sealed interface LoginResult {

    data class OAuth2Login(val brand: AccountBrand, val encodedToken: String?) : LoginResult {
        val storeUri = URI("rest", encodedToken, brand.value, 80, null, null, null)
    }

    data class LegacyLogin(val encryptedToken: String) : LoginResult {
        fun asStoreURI(scheme: String, host: String, port: Int): URI {
            return URI(scheme, encryptedToken, host, port, null, null, null)
        }
    }
}

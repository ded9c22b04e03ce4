/*
 * Two parcelable ways to start a login: a live login page URL, or fixed test credentials with a
 * brand.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LoginData : Parcelable {

    @Parcelize
    data class Live(val loginPageUrl: String) : LoginData

    @Parcelize
    data class Test(
        val loginName: String,
        val password: String,
        val brand: String
    ) : LoginData
}

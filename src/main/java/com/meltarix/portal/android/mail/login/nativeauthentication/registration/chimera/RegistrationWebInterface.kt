/*
 * Exposes an object to JavaScript running in the registration web page. The page uses it to pass
 * back the newly created login and password, and to ask for the URI that closes registration.
 * Credentials go straight to the UserCredentialListener given at construction; the class keeps no
 * other state.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.registration.chimera

import android.webkit.JavascriptInterface
import timber.log.Timber

/**
 * This class declares the methods available in JS code executed in web site created user account during registration flow.
 */
class RegistrationWebInterface(private val userCredentialListener: UserCredentialListener) {

    interface UserCredentialListener {
        fun handleCredentials(email: String, password: String)
    }

    companion object {
        const val CLOSE_REGISTRATION_URI = "https://mobileapp.action.invalid/?mobileAction=mobile:registration:close"
        /**
         * The backslash-escaped dollar signs keep these placeholders as literal text instead of
         * Kotlin string templates.
         */
        private const val CLOSE_REGISTRATION_TRACKING_QUERY_PARAMS = "&campaign=(\$campaign)&iid=(\$iid)"
    }

    @JavascriptInterface
    fun handleUserLoginCreated(loginName: String, password: String) {
        Timber.d("User account created event received. user: %s password: xxxx", loginName)

        userCredentialListener.handleCredentials(loginName, password)
    }

    @JavascriptInterface
    fun getTargetUri(): String {
        val targetUri = "$CLOSE_REGISTRATION_URI$CLOSE_REGISTRATION_TRACKING_QUERY_PARAMS"
        Timber.d(
            "getTargetUri invoked, returning %s %s",
            CLOSE_REGISTRATION_URI,
            CLOSE_REGISTRATION_TRACKING_QUERY_PARAMS
        )
        return targetUri
    }
}

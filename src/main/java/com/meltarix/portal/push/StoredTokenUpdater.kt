/*
 * Acts as a function that stores a changed FCM token and may register it with the server.
 */
package com.meltarix.portal.push

import android.annotation.SuppressLint

import timber.log.Timber

class StoredTokenUpdater(
    private val initializer: PushTokenInitializer,
    private val registerOnServer: Boolean
) : (String?) -> Unit {

    @SuppressLint("TimberTagLength")
    override fun invoke(token: String?) {
        with(initializer) {
            // The token is stored only if it is non-empty, differs from the stored token, and
            // either registerOnServer is set or no accounts exist. For example, with
            // registerOnServer false and one account, nothing is stored.
            if (!token.isNullOrEmpty() &&
                (registerOnServer || preferences.accounts.isEmpty()) &&
                token != firebasePushPreferences.get().pushToken
            ) {
                Timber.d("Stored FCM token differs from the current one, storing it")
                firebasePushPreferences.get().storePushToken(token)
                // Server registration runs only after the new token has been stored.
                if (registerOnServer) {
                    restPushRegistrar.get().registerCloudMessaging(true)
                }
            }
        }
    }
}

/*
 * Builds the name-to-value header map sent with the news tab. Three entries are always present: a
 * fixed client string, device info taken from the caller's DeviceInfoCreator, and the stored
 * application id. Push and client-id entries are added only when their sources yield a value. The
 * secondary constructor creates its own preference objects, so callers need only supply the
 * account filter.
 */
package com.meltarix.portal.news.webview

import com.meltarix.portal.news.DeviceInfoCreator
import com.meltarix.portal.news.preferences.NewsAccountFilter
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.push.FirebasePushPreferences

class NewsHeaderProvider(
    private val preferenceManager: NewsPreferenceManager,
    private val firebasePushPreferences: FirebasePushPreferences,
    private val newsAccountFilter: NewsAccountFilter,
) {
    constructor(
        newsAccountFilter: NewsAccountFilter,
    ) : this(
        NewsPreferenceManager(),
        FirebasePushPreferences(),
        newsAccountFilter,
    )

    /**
     * Builds the additional headers for the news tab; push and client id headers
     * are only added when a push token or a matching account is available.
     */
    @Suppress("ComplexMethod")
    fun provideAdditionHeaders(deviceInfoCreator: DeviceInfoCreator): Map<String, String> {
        // Built as a mutable map so the apply block can add the optional entries; callers receive
        // it as a read-only Map.
        return mutableMapOf(
            HEADER_X_UI_NEWSCLIENT to "AndroidMailer/8.8.0",
            HEADER_X_UI_DEVICE_INFO to deviceInfoCreator.getDeviceInfosForNewsTab(),
            HEADER_X_UI_APPINSTALLID to preferenceManager.applicationId,
        ).apply {
            // ifEmpty turns an empty token into null, so no push header is written; a token "abc"
            // becomes "urn:fcm:abc".
            firebasePushPreferences.pushToken.ifEmpty { null }?.let {
                put(HEADER_X_UI_PUSH_URN, "urn:fcm:$it")
            }
            // Added only when the filter returns an account; the header carries that account's
            // uuid.
            newsAccountFilter.getBestMatchingAccount()?.let { account ->
                put(HEADER_X_UI_CLIENTID, account.uuid)
            }
        }
    }

    companion object {
        private const val HEADER_X_UI_DEVICE_INFO = "X-UI-DEV"
        private const val HEADER_X_UI_NEWSCLIENT = "X-UI-NEWSCLIENT"
        private const val HEADER_X_UI_PUSH_URN = "X-UI-PUSH-URN"
        private const val HEADER_X_UI_APPINSTALLID = "X-UI-APPINSTALLID"
        private const val HEADER_X_UI_CLIENTID = "X-UI-CLIENTID"
    }
}

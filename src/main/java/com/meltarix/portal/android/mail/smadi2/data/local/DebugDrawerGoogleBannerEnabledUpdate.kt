/*
 * Suspend function object that writes the captured googleBannerIsEnabled flag under
 * DEBUG_DRAWER_GOOGLE_BANNER_ENABLED when applied to MutablePreferences, replacing the key's
 * earlier value.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class DebugDrawerGoogleBannerEnabledUpdate(
    private val googleBannerIsEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DEBUG_DRAWER_GOOGLE_BANNER_ENABLED] = googleBannerIsEnabled
    }
}

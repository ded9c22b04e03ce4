/*
 * Suspend function object that writes the captured criteoBannerIsEnabled flag under
 * DEBUG_DRAWER_CRITEO_BANNER_ENABLED when applied to MutablePreferences, replacing the key's
 * earlier value.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class DebugDrawerCriteoBannerEnabledUpdate(
    private val criteoBannerIsEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DEBUG_DRAWER_CRITEO_BANNER_ENABLED] = criteoBannerIsEnabled
    }
}

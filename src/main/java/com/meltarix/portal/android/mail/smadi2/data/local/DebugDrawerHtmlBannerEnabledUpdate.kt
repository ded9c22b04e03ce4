/*
 * Suspend function object that writes the captured htmlBannerIsEnabled flag under
 * DEBUG_DRAWER_HTML_BANNER_ENABLED when applied to MutablePreferences, replacing the key's earlier
 * value.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class DebugDrawerHtmlBannerEnabledUpdate(
    private val htmlBannerIsEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DEBUG_DRAWER_HTML_BANNER_ENABLED] = htmlBannerIsEnabled
    }
}

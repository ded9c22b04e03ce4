/*
 * Sets COCOS_CRITEO_BANNER_ENABLED to the flag given at construction whenever this suspend
 * function is applied to MutablePreferences.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class CocosCriteoBannerEnabledUpdate(
    private val isEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[COCOS_CRITEO_BANNER_ENABLED] = isEnabled
    }
}

/*
 * Stores the given flag under COCOS_UCL_FEATURE_ENABLED when applied to MutablePreferences;
 * UclFeatureEnabledFlow reads this same key back as a Boolean.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class CocosUclFeatureEnabledUpdate(
    private val isEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[COCOS_UCL_FEATURE_ENABLED] = isEnabled
    }
}

/*
 * Writes the ibaEnabled flag from the constructor into COCOS_SMADI_2_X_IBA_ENABLED when applied to
 * MutablePreferences, replacing any stored value.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class CocosIbaEnabledUpdate(
    private val ibaEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[COCOS_SMADI_2_X_IBA_ENABLED] = ibaEnabled
    }
}

/*
 * Suspend function object that writes the captured ibaEnabled flag under
 * DEBUG_DRAWER_SMADI_2_X_IBA_ENABLED when applied to MutablePreferences, replacing the key's
 * earlier value.
 */
package com.meltarix.portal.android.mail.smadi2.data.local

import androidx.datastore.preferences.core.MutablePreferences

internal class DebugDrawerSmadi2XIbaEnabledUpdate(
    private val ibaEnabled: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DEBUG_DRAWER_SMADI_2_X_IBA_ENABLED] = ibaEnabled
    }
}

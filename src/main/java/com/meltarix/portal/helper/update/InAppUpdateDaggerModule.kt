package com.meltarix.portal.helper.update

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

// region DataStore Extension
val Context.inAppUpdateDebugOverridesDataStore by preferencesDataStore(name = "in_app_update_debug_overrides")
// endregion

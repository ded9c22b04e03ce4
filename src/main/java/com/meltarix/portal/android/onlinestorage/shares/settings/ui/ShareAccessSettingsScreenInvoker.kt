/*
 * Re-invokes the access-settings screen composable with the state, both callbacks and the
 * analytics helper captured when this object was created. It passes along the composer it
 * receives, so the screen recomposes within that composer.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class ShareAccessSettingsScreenInvoker(
    private val state: AccessSettingsState,
    private val onEvent: (AccessSettingsUiAction) -> Unit,
    private val onAction: (AccessSettingsUiAction) -> Unit,
    private val helper: AnalyticsHelper,
    flags: Int,
) : Function2<Composer?, Int, Unit> {
    
    override fun invoke(composer: Composer?, changed: Int) {
        // Recomposition always re-runs the screen with forced-change flags
        ShareAccessSettingsScreen(
            state, onEvent, onAction, helper, composer, RecomposeScopeImplKt.updateChangedFlags(1)
        )
    }
}

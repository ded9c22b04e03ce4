/*
 * Renders the expiration-period section as one lazy-list item. It passes the section the current
 * ExpirationPeriodState from the screen state, plus a selection callback that logs analytics
 * before forwarding an UpdateExpirationPeriod action. The callback object lives in the composer's
 * remembered slot and is rebuilt only when the helper or onAction changes, so the section gets a
 * stable lambda across recompositions.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class ExpirationDurationsItem(
    private val state: AccessSettingsState,
    private val helper: AnalyticsHelper,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // When execution is skipped, skipToGroupEnd must still be called so the composer moves
        // past this item's group instead of losing its place.
        if (!composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            composer.skipToGroupEnd()
        } else {
            val expirationPeriodState: ExpirationPeriodState = state.expirationPeriodState
            val handlerChanged = composer.changedInstance(helper) or composer.changed(onAction)
            var onPeriodSelected = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, which is the first
            // composition. Without this check, the cast below would fail on that placeholder.
            if (handlerChanged || onPeriodSelected === Composer.Empty) {
                onPeriodSelected = ExpirationPeriodSelectedHandler(helper, onAction)
                composer.updateRememberedValue(onPeriodSelected)
            }
            ExpirationDurationsSection(
                expirationPeriodState, onPeriodSelected as (ExpirationPeriod) -> Unit, null, composer, 0
            )
        }
    }
}

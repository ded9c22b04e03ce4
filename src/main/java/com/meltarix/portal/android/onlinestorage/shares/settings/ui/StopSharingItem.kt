/*
 * Renders the stop-sharing button as a lazy-list item. The button gets a remembered
 * StopSharingClickHandler that logs the tap and sends StopSharing. The handler is recreated only
 * when the helper or onAction changes, so the button keeps the same click lambda between those
 * changes.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

internal class StopSharingItem(
    private val helper: AnalyticsHelper,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val handlerChanged = composer.changedInstance(helper) or composer.changed(onAction)
            var onClick = composer.rememberedValue()
            // An Empty slot means the first composition. Without this check, the cast below would
            // fail on the placeholder instead of receiving a handler.
            if (handlerChanged || onClick === Composer.Empty) {
                onClick = StopSharingClickHandler(helper, onAction)
                composer.updateRememberedValue(onClick)
            }
            StopSharingButton(onClick as () -> Unit, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

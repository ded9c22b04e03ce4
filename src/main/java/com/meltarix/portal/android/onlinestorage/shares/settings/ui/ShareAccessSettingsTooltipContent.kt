/*
 * Shows a material3 TooltipBox around an anchor built from ShareAccessSettingsTooltipAnchor, which
 * receives onEvent. The tooltip content comes from a shared composable lambda. The position
 * provider and tooltip state are remembered in the composer, so the tooltip keeps its shown or
 * hidden state across recompositions.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

internal class ShareAccessSettingsTooltipContent(
    private val onEvent: (ShareAccessSettingsScreen.AccessSettingsUiAction) -> Unit,
) : Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, flags: Int) {
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val tooltipPositionProviderImpl = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(
                2, 384, composer
            )
            val tooltipState = TooltipKt.rememberTooltipState(composer)
            // The anchor lambda is remembered under a fixed key. The same lambda object is reused
            // across recompositions while its block is updated to the current anchor with the
            // latest onEvent.
            val functionReference = ComposableLambdaKt.rememberComposableLambda(
                -1701855487, ShareAccessSettingsTooltipAnchor(onEvent), composer
            )
            TooltipKt.TooltipBox(
                tooltipPositionProviderImpl,
                `ComposableSingletons$ShareAccessSettingsScreenKt`.`_lambda$_1853008151`,
                tooltipState,
                null,
                false,
                functionReference,
                composer,
                100663344,
                248
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

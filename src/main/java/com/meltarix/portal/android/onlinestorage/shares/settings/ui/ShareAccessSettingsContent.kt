/*
 * Builds the body of the access-settings screen inside the padding it is given. It remembers a
 * text field state and starts an effect that reports that field's changes through onEvent. It then
 * lays out a LazyColumn whose items come from a remembered ShareAccessSettingsListContent, fed
 * with the text field state, the screen state, the analytics helper and onAction. The column fills
 * the available space, applies and consumes the inner padding, adds horizontal safe-drawing insets
 * and takes its vertical spacing from the design system.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LimitInsets
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.UnionInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPaddingKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextFieldStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.spacing.NovaSpacing
import com.meltarix.portal.android.designsystem.theme.spacing.NovaSpacingKt
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import java.util.WeakHashMap

internal class ShareAccessSettingsContent(
    private val onEvent: (AccessSettingsUiAction) -> Unit,
    private val helper: AnalyticsHelper,
    private val state: AccessSettingsState,
    private val onAction: (AccessSettingsUiAction) -> Unit,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, flags: Int) {
        var changed = flags
        // When the caller leaves both bits of 6 clear, the change state of innerPadding is worked
        // out here. It is set to 4 if innerPadding differs from the value stored at the last
        // composition, and to 2 otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        // The body is skipped only when the masked flags equal 18. For example, innerPadding
        // marked unchanged (2) together with bit 16 set and bit 1 clear.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val textFieldState: TextFieldState = TextFieldStateKt.rememberTextFieldState_Le_punE(null, composer, 3)
            val effectChanged = composer.changed(textFieldState) or composer.changed(onEvent)
            var effect = composer.rememberedValue()
            val empty = Composer.Empty
            // The effect object is rebuilt when the text field state or onEvent changes, and on
            // the first composition while the slot still holds Composer.Empty.
            if (effectChanged || effect === empty) {
                effect = TextFieldChangesEffect(textFieldState, null, onEvent)
                composer.updateRememberedValue(effect)
            }
            // Because the key is Unit, the effect starts when this content enters composition and
            // is not restarted when a new effect instance is remembered above.
            EffectsKt.LaunchedEffect(composer, Unit, effect as Function2<*, *, *>)
            // Consuming the inner padding as insets stops nested inset-aware modifiers from
            // applying the same space a second time.
            val modifier: Modifier = WindowInsetsPaddingKt.consumeWindowInsets(
                PaddingKt.padding(SizeKt.FillWholeMaxSize, innerPadding), innerPadding
            )
            val viewMap: WeakHashMap<View, WindowInsetsHolder> = WindowInsetsHolder.viewMap
            val safeDrawing: UnionInsets = WindowInsetsHolder.Companion.current(composer).safeDrawing
            // Safe drawing insets limited to the horizontal sides
            val modifier1: Modifier = WindowInsetsPaddingKt.windowInsetsPadding(modifier, LimitInsets(safeDrawing, 15))
            val local = NovaSpacingKt.LocalNovaSpacing
            // Adds the theme's m spacing above the list and its l spacing below it, with zero
            // start and end padding.
            val modifier2: Modifier = PaddingKt.`padding_qDBjuR0$default`(
                modifier1, 0.0f, (composer.consume(local) as NovaSpacing).m, 0.0f,
                (composer.consume(local) as NovaSpacing).l, 5
            )
            val spacing = (composer.consume(local) as NovaSpacing).l
            val arrangement = Arrangement.spacedBy(spacing, Alignment.Top)
            // The item builder is rebuilt whenever any of its four inputs changes, so the list
            // reads the current state, helper, callback and text field state.
            val contentChanged = composer.changed(state) or composer.changedInstance(helper) or
                    composer.changed(onAction) or composer.changed(textFieldState)
            var content = composer.rememberedValue()
            if (contentChanged || content === empty) {
                content = ShareAccessSettingsListContent(textFieldState, state, helper, onAction)
                composer.updateRememberedValue(content)
            }
            LazyDslKt.LazyColumn(
                modifier2, null, null, arrangement, null, null, false, null,
                content as Function1<LazyListScope, Unit>, composer, 0, 494
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

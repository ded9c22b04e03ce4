/*
 * Chooses the title area of the search top bar, checking three cases in order. When selectedCount
 * is above zero it shows a count of selected items. Otherwise, when state.canSearchLocations is
 * false, it shows a fixed photos title. Otherwise it shows an editable search field bound to
 * state.searchText. Each branch sits in its own replace group with a distinct key, so switching
 * branches discards the old branch's slots instead of reusing them for different content. Both
 * text titles use the titleLarge style and the onSurface color, read from the Nova theme locals.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import com.meltarix.portal.android.designsystem.theme.color.NovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.NovaColorSchemeKt
import com.meltarix.portal.android.designsystem.theme.typography.NovaTypography
import com.meltarix.portal.android.designsystem.theme.typography.NovaTypographyKt
import com.meltarix.portal.android.looksui.components.LooksDialogKtExternalSyntheticLambda7
import com.meltarix.portal.android.onlinestorage.module.R

class TimelineSearchScreenKtExternalSyntheticLambda21(
    val selectedCount: Int,
    val state: TimelineSearchScreen.State,
    val onSearchTextChange: (String) -> Unit,
    val onSearchSubmit: () -> Unit,
    val modifier: Modifier
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArgument: Any?, changedArgument: Any?): Any? {
        val composer = composerArgument as Composer
        val changed = changedArgument as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val count = selectedCount
            // A count of zero or below never enters selection mode and falls through to the other
            // two branches.
            if (count > 0) {
                // Selection mode: title shows the number of selected items
                composer.startReplaceGroup(1668264194)
                // With a count of 3, the plural form for quantity 3 is chosen and 3 is also passed
                // as the format argument. The same number both selects the wording and fills it
                // in.
                val text = StringResources_androidKt.pluralStringResource(
                    R.plurals.cloud_action_mode_selected,
                    count,
                    arrayOf<Any>(count),
                    composer
                )
                val titleLarge: TextStyle =
                    (composer.consume(NovaTypographyKt.LocalNovaTypography) as NovaTypography).titleLarge
                TextKt.Text_Nvy7gAk(
                    text, null,
                    (composer.consume(NovaColorSchemeKt.LocalNovaColorScheme) as NovaColorScheme).onSurface, null,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 0, 0, 131066
                )
                composer.endReplaceGroup()
            } else if (!state.canSearchLocations) {
                composer.startReplaceGroup(1668569513)
                val text2 = StringResources_androidKt.stringResource(R.string.cloud_drawer_menu_photos, composer)
                val titleLarge: TextStyle =
                    (composer.consume(NovaTypographyKt.LocalNovaTypography) as NovaTypography).titleLarge
                TextKt.Text_Nvy7gAk(
                    text2, null,
                    (composer.consume(NovaColorSchemeKt.LocalNovaColorScheme) as NovaColorScheme).onSurface, null,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, titleLarge, composer, 0, 0, 131066
                )
                composer.endReplaceGroup()
            } else {
                // In search mode, both callbacks handed to SearchInputField are remembered, so the
                // field receives the same instances across recompositions until their inputs
                // change.
                composer.startReplaceGroup(-2024377058)
                val searchText = state.searchText
                val textChanged = composer.changed(onSearchTextChange)
                var onTextChange = composer.rememberedValue()
                val empty = Composer.Empty
                // The text-change wrapper depends only on onSearchTextChange. It is created on
                // first composition, when the slot still holds Composer.Empty, and recreated
                // whenever that callback changes.
                if (textChanged || onTextChange === empty) {
                    onTextChange = LooksDialogKtExternalSyntheticLambda7(1.toByte(), onSearchTextChange)
                    composer.updateRememberedValue(onTextChange)
                }
                // onSearchTextChange is checked a second time because each changed and
                // rememberedValue call reads the next slot in turn. The submit callback needs its
                // own record of both inputs, and these calls must keep the same order in every
                // composition.
                val textChangedAgain = composer.changed(onSearchTextChange)
                val invalid = textChangedAgain or composer.changed(onSearchSubmit)
                var onSubmit = composer.rememberedValue()
                if (invalid || onSubmit === empty) {
                    // The submit callback captures both onSearchSubmit and onSearchTextChange, so
                    // it is rebuilt when either of them changes.
                    onSubmit = TimelineSearchScreenKtExternalSyntheticLambda35(onSearchSubmit, onSearchTextChange)
                    composer.updateRememberedValue(onSubmit)
                }
                TimelineSearchScreenKt.SearchInputField(
                    searchText,
                    onTextChange as (String) -> Unit,
                    onSubmit as () -> Unit,
                    modifier,
                    composer,
                    0
                )
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

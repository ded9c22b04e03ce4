/*
 * Composable body of the timeline box that chooses between the photo grid and a status view. When
 * the state has items, it renders PhotoGrid with an albums header and four action handlers. These
 * handlers are remembered so they are rebuilt only when onAction changes. With no items,
 * loadingState picks a loading indicator, one of two empty screens, or an error text. Each branch
 * opens its own keyed replace group, so switching states never reuses another branch's slots.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.`LongPressTextDragObserverKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGrid
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import kotlinx.collections.immutable.ImmutableList

class TimelineScreenKtExternalSyntheticLambda19(
    val state: TimelineScreen.State,
    val gridState: PhotoGridState,
    val columnCount: Int,
    val onAction: (TimelineScreen.Action) -> Unit,
) : (BoxScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        var dirty = changed
        // This scope-flag handling matches the pull-to-refresh indicator: if bits 1–2 are unset,
        // the value 4 or 2 is filled in from comparing the scope.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val state = this.state
            val empty = state.items.isEmpty()
            val onAction = this.onAction
            // The item list alone decides between grid and status view, so a list that is still
            // loading but already has items shows the grid.
            if (!empty) {
                composer.startReplaceGroup(-2014281570)
                val items: ImmutableList<PhotoGridItem> = state.items
                val scrollSections: ImmutableList<ListSection> = state.scrollSections
                val modifier = with(scope) { Modifier.matchParentSize() }
                val m = composer.consume(LocalNovaSpacing).m
                // The same spacing value m pads all four sides of the grid content.
                val contentPadding = PaddingValues(m, m, m, m)
                val columns = columnCount
                // The header lambda receives the same column count as the grid, so the album
                // header can line up with the grid columns.
                val header = rememberComposableLambda(
                    -1117828681,
                    TimelineScreenKtExternalSyntheticLambda21(state, onAction, columns), composer
                )
                // The four remembered handlers read composer slots in a fixed order. Their
                // sequence must not change between compositions, or each would pick up another's
                // stored value. Each one is recreated only when onAction changes or its slot is
                // still Composer.Empty.
                val noArgChanged = composer.changed(onAction)
                var rememberedNoArg = composer.rememberedValue()
                val empty = Composer.Empty
                if (noArgChanged || rememberedNoArg === empty) {
                    rememberedNoArg = `LongPressTextDragObserverKt$$ExternalSyntheticLambda1`(2.toByte(), onAction)
                    composer.updateRememberedValue(rememberedNoArg)
                }
                val noArgHandler = rememberedNoArg as Function0<*>
                val firstChanged = composer.changed(onAction)
                var rememberedFirst = composer.rememberedValue()
                if (firstChanged || rememberedFirst === empty) {
                    rememberedFirst = TimelineScreenKtExternalSyntheticLambda23(onAction)
                    composer.updateRememberedValue(rememberedFirst)
                }
                val firstHandler = rememberedFirst as Function1<*, *>
                val secondChanged = composer.changed(onAction)
                var rememberedSecond = composer.rememberedValue()
                if (secondChanged || rememberedSecond === empty) {
                    rememberedSecond = TimelineScreenKtExternalSyntheticLambda24(onAction)
                    composer.updateRememberedValue(rememberedSecond)
                }
                val secondHandler = rememberedSecond as Function1<*, *>
                val thirdChanged = composer.changed(onAction)
                var rememberedThird = composer.rememberedValue()
                if (thirdChanged || rememberedThird === empty) {
                    rememberedThird = TimelineScreenKtExternalSyntheticLambda25(onAction)
                    composer.updateRememberedValue(rememberedThird)
                }
                val thirdHandler = rememberedThird as Function1<*, *>
                // The slot after the header receives null. The four remembered handlers follow, in
                // the order they were built.
                PhotoGrid(
                    items, modifier, gridState, scrollSections, contentPadding, columns, header, null, noArgHandler,
                    firstHandler, secondHandler, thirdHandler, composer, 1572872, 128
                )
                composer.endReplaceGroup()
            } else {
                val loadingState = state.loadingState
                val isLoading = loadingState is TimelineScreen.LoadingState.Loading
                val companion = Modifier
                val alignment = Alignment.Center
                // The loading indicator is centred in the box, using the same alignment as the
                // error text below.
                if (isLoading) {
                    composer.startReplaceGroup(-2012432575)
                    NovaLoadingIndicator(0, 0, composer, with(scope) { companion.align(alignment) })
                    composer.endReplaceGroup()
                } else if (loadingState is TimelineScreen.LoadingState.Empty) {
                    composer.startReplaceGroup(-2012244870)
                    // isGmxRebrandingEnabled picks the rebranded empty screen, which also takes
                    // timelineEmptyStateVariant; otherwise the plain empty screen gets only the
                    // backup flags and onAction.
                    if (state.isGmxRebrandingEnabled) {
                        composer.startReplaceGroup(-2012201687)
                        RebrandingTimelineEmptyScreen(
                            state.isPhotoBackupEnabled,
                            state.isPhotoBackupKillSwitchActive, onAction, null, state.timelineEmptyStateVariant,
                            composer, 0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2011785109)
                        TimelineEmptyScreen(
                            state.isPhotoBackupEnabled,
                            state.isPhotoBackupKillSwitchActive, onAction, null, composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else if (loadingState is TimelineScreen.LoadingState.Error) {
                    composer.startReplaceGroup(-2011392370)
                    // The load-failure text uses only the string resource and the centred
                    // modifier; all other Text parameters are left at their defaults through the
                    // trailing default mask.
                    Text(
                        stringResource(R.string.cloud_content_load_failure, composer),
                        with(scope) { companion.align(alignment) }, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 262140
                    )
                    composer.endReplaceGroup()
                } else {
                    // Any other loading state renders nothing but still opens and closes a keyed
                    // group, so the group structure stays consistent whichever branch runs.
                    composer.startReplaceGroup(-2011167062)
                    composer.endReplaceGroup()
                }
            }
        } else {
            // On skip, the composer jumps past the whole group, leaving the previous grid or
            // status view in place.
            composer.skipToGroupEnd()
        }
    }
}

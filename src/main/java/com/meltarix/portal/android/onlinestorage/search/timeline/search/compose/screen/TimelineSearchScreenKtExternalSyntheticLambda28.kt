/*
 * Fills a box with the body of the timeline search screen, picking one of five outcomes. When
 * showPhotoGrid is true it shows the photo grid, with a column count chosen from the window width.
 * Otherwise state.loadingState decides. Loading gives a centered loading indicator and Error gives
 * a centered full-width retry banner. Empty or Content with state.hasSearch gives the
 * empty-results message, and anything else composes nothing. Each outcome is wrapped in a replace
 * group with its own key, so moving between outcomes replaces the previous content instead of
 * reusing its slots. Every click and retry callback is built from onAction and remembered until
 * onAction changes.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.input.internal.`CoreTextFieldSemanticsModifierNode$$ExternalSyntheticLambda4`
import androidx.compose.material3.adaptive.WindowAdaptiveInfoKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.window.core.layout.WindowSizeClass
import com.meltarix.portal.android.designsystem.component.indicator.NovaIndicatorKt
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridComposableKt
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState
import kotlinx.collections.immutable.ImmutableList

class TimelineSearchScreenKtExternalSyntheticLambda28(
    val showPhotoGrid: Boolean,
    val state: TimelineSearchScreen.State,
    val gridState: PhotoGridState,
    val onAction: (TimelineSearchScreen.Action) -> Unit
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArgument: Any?, composerArgument: Any?, changedArgument: Any?): Any? {
        val scope = scopeArgument as BoxScope
        val composer = composerArgument as Composer
        var changed = changedArgument as Int
        // When the caller left these bits clear, whether the box scope changed is asked of the
        // composer and recorded in changed. The skip check that follows then covers a new scope
        // too.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val empty = Composer.Empty
            // Six columns is the starting value for mid-size windows; only the grid branch reads
            // span.
            var span = 6
            if (this.showPhotoGrid) {
                composer.startReplaceGroup(-2050703917)
                val photoGridItems: ImmutableList<PhotoGridItem> = state.photoGridItems
                val modifier = with(scope) { Modifier.matchParentSize() }
                val scrollSections: ImmutableList<ListSection> = state.scrollSections
                val windowSizeClass: WindowSizeClass =
                    WindowAdaptiveInfoKt.currentWindowAdaptiveInfo(1, composer).windowSizeClass
                // Column count depends on the window width
                if (windowSizeClass.isWidthAtLeastBreakpoint(1200)) {
                    span = 12
                } else if (!windowSizeClass.isWidthAtLeastBreakpoint(600)) {
                    span = 3
                }
                // The item-tap callback wraps onAction and is recreated only when onAction changes
                // or on first composition.
                val itemClickChanged = composer.changed(onAction)
                var onItemClick = composer.rememberedValue()
                if (itemClickChanged || onItemClick === empty) {
                    onItemClick = TimelineSearchScreenKtExternalSyntheticLambda31(onAction)
                    composer.updateRememberedValue(onItemClick)
                }
                // onAction is checked again because each changed call reads its own slot. The
                // selection callback needs its own record, and the order of these calls must stay
                // the same in every composition.
                val selectionClickChanged = composer.changed(onAction)
                var onSelectionItemClick = composer.rememberedValue()
                if (selectionClickChanged || onSelectionItemClick === empty) {
                    onSelectionItemClick =
                        `CoreTextFieldSemanticsModifierNode$$ExternalSyntheticLambda4`(1.toByte(), onAction)
                    composer.updateRememberedValue(onSelectionItemClick)
                }
                // matchParentSize makes the grid cover the box exactly without affecting the box's
                // own size. The ListSection values from state.scrollSections are passed alongside
                // the items they describe.
                PhotoGridComposableKt.PhotoGrid(
                    photoGridItems, modifier, gridState, scrollSections, null, span, null, null, null,
                    onItemClick as (PhotoGridItem) -> Unit,
                    onSelectionItemClick as (PhotoGridItem) -> Unit,
                    null, composer, 8, 2512
                )
                composer.endReplaceGroup()
            } else {
                val loadingState = state.loadingState
                val alignment = Alignment.Center
                // Loading states are compared with ===, so only those exact instances select a
                // branch.
                if (loadingState === TimelineSearchScreen.LoadingState.Loading) {
                    composer.startReplaceGroup(-2050687186)
                    // The node built below acts as a box that fills all available space and
                    // centers its content. Its measure policy comes from
                    // maybeCachedBoxMeasurePolicy with Alignment.Center.
                    val element = SizeKt.FillWholeMaxSize
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Constructor
                    // Without an applier, composition stops with an exception before any node is
                    // created.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // A new UI node is created when the composer is inserting and reused
                    // otherwise. In both cases its measure policy, composition locals, key hash
                    // and modifier are written before its child is composed, so the indicator is
                    // placed inside this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    NovaIndicatorKt.NovaLoadingIndicator(0, 1, composer, null)
                    // endNode closes the node opened by startReusableNode, and it must come before
                    // the replace group ends.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else if (loadingState === TimelineSearchScreen.LoadingState.Error) {
                    // The Error outcome builds the same centered, full-size box, with the retry
                    // banner as its child instead of the indicator.
                    composer.startReplaceGroup(-2050677470)
                    val element = SizeKt.FillWholeMaxSize
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap: PersistentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, element)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // The retry callback wraps onAction and is remembered until onAction changes,
                    // as with the grid callbacks.
                    val retryChanged = composer.changed(onAction)
                    var onRetry = composer.rememberedValue()
                    if (retryChanged || onRetry === empty) {
                        onRetry = TimelineSearchScreenKtExternalSyntheticLambda33(onAction)
                        composer.updateRememberedValue(onRetry)
                    }
                    // The banner is given the full width of the box and is centered by the box's
                    // alignment.
                    TimelineSearchScreenKt.RetryBanner(
                        48,
                        composer,
                        SizeKt.fillMaxWidth(Modifier, 1.0f),
                        onRetry as () -> Unit
                    )
                    composer.endNode()
                    composer.endReplaceGroup()
                } else if ((loadingState === TimelineSearchScreen.LoadingState.Empty || loadingState === TimelineSearchScreen.LoadingState.Content) && state.hasSearch) {
                    composer.startReplaceGroup(-2050660646)
                    TimelineSearchScreenKt.EmptyResultsContent(SizeKt.FillWholeMaxSize, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    // The empty group still gives this outcome its own key, so moving from it to
                    // another outcome replaces cleanly.
                    composer.startReplaceGroup(-2050656679)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

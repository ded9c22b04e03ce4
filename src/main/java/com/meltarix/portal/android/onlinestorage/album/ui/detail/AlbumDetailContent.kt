package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.onlinestorage.core.ui.R.drawable
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreen
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreenState
import com.meltarix.portal.android.onlinestorage.module.R.string
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridState

/**
 * Scaffold body: shows a loading indicator, the loaded grid or the empty screen, chosen from
 * state.loadingState, with the scaffold padding applied.
 */
internal class AlbumDetailContent(
    private val state: AlbumDetailScreen.State,
    private val modifier: Modifier,
    private val onAction: (AlbumDetailScreen.Action) -> Unit,
    private val photoGridState: PhotoGridState
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(values: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller passed no change info for values, compare it here and record changed or
        // unchanged in the dirty bits.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(values)) 4 else 2
        }
        // Skips the whole body when values is unchanged and the composer permits skipping.
        if (!composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            composer.skipToGroupEnd()
            return
        }

        val loadingState = state.loadingState
        val contentModifier = modifier.fillMaxSize().padding(values)
        
        // Each branch has its own replace group with a distinct key, so switching loading state
        // swaps the content instead of reusing it.
        if (loadingState is AlbumDetailScreen.State.LoadingState.Loading){
            composer.startReplaceGroup(-16156424)
            // Centered box holding the loading indicator
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(contentModifier)
            // A layout node cannot be emitted without an applier, so invalidApplier throws here.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Creates the node on first composition and reuses the existing one on recomposition.
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            NovaLoadingIndicator(0, 1, composer, null)
            composer.endNode()
            composer.endReplaceGroup()
        } else if (loadingState is AlbumDetailScreen.State.LoadingState.Done || loadingState is AlbumDetailScreen.State.LoadingState.LoadingTopAppBar){
            composer.startReplaceGroup(-15790438)
            AlbumDetailLoadedContent(state, onAction, photoGridState, contentModifier, composer, 0)
            composer.endReplaceGroup()
        } else if (loadingState is AlbumDetailScreen.State.LoadingState.Empty){
            composer.startReplaceGroup(-15429505)
            EmptyScreen(
                contentModifier,
                EmptyScreenState(drawable.cloud_empty_allfiles, string.cloud_empty_simple_timeline_title, null),
                composer,
                0
            )
            composer.endReplaceGroup()
        } else {
            // Unreachable for the known states; any other subtype throws
            // NoWhenBranchMatchedException.
            composer.startReplaceGroup(1107856141)
            composer.endReplaceGroup()
            throw NoWhenBranchMatchedException()
        }
    }
}

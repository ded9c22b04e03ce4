package com.meltarix.portal.android.onlinestorage.homescreen

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabState
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.modern.NewSharesFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Page content for one pager index. Each call registers the page's TabState in the shared
 * tabStates map under that index before any of the lookups below read it.
 */
internal class PagerTabContent(
    private val tabStates: SnapshotStateMap<Int, TabState>,
    private val tabScreenState: SmartDriveScreen.State,
    private val onTabChanged: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * The lowercase operator name breaks the composable naming lint rule, so the rule is
     * suppressed here.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke(scope: PagerScope, index: Int) {
        // The Box stacks the snackbar/FAB column on top of the tab content, because it is composed
        // after the content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            tabStates.apply {
                // Composing the page always writes back the same remembered instance. If the page
                // leaves composition and returns, a new TabState replaces the entry, which
                // restarts both effects below.
                this[index] = remember {
                    TabState(coroutineScope)
                }
            }
            val tabs = tabScreenState.tabs
            val tabsData = tabScreenState.tabsData
            // Throws if index is outside tabs; the pager's page count must match tabs.size.
            val tab = tabs[index]
            // Keyed on the map entry, so this restarts only when the page's TabState is replaced.
            LaunchedEffect(tabStates[index]) {
                PagerContentTabSelect(tabStates, index, onTabChanged)
            }
            LaunchedEffect(tabStates[index]) {
                PagerContentTabRefresh(tabStates, index, onTabChanged)
            }

            when (tab) {
                SmartDriveScreen.State.Tab.AllFiles -> {
                    // recreate the fragment whenever its arguments change
                    key(tabsData.getValue(index).fragmentArguments) {
                        // getValue cannot miss here because the entry was written above. tabsData
                        // must also hold this index, or getValue throws.
                        val tabState = tabStates.getValue(index)
                        // Runs once per key block, so a change of arguments disposes the old
                        // effect and starts a new one along with the new fragment.
                        DisposableEffect(Unit) {
                            FragmentTabDisposableEffect(tabState)
                        }
                        AndroidFragment<AllFilesFragment>(
                            modifier = Modifier,
                            arguments = tabsData.getValue(index).fragmentArguments,
                            fragmentState = rememberFragmentState(),
                            onUpdate = remember(tabState) { FragmentTabUpdateAllFiles(tabState) },
                        )
                    }
                }

                SmartDriveScreen.State.Tab.Timeline -> {
                    TimelineTabContent(
                        tabScreenState,
                        tabStates.getValue(index),
                        tabsData.getValue(index),
                    )
                }

                SmartDriveScreen.State.Tab.Sharings -> {
                    // Unlike AllFiles, this is not wrapped in key on its arguments, so the
                    // fragment is not recreated when they change.
                    val arguments = tabsData.getValue(index).fragmentArguments
                    val tabState = tabStates.getValue(index)
                    DisposableEffect(Unit) {
                        FragmentTabDisposableEffect(tabState)
                    }
                    AndroidFragment<NewSharesFragment>(
                        modifier = Modifier,
                        arguments = arguments,
                        fragmentState = rememberFragmentState(),
                        onUpdate = remember(tabState) { FragmentTabUpdateNewShares(tabState) },
                    )
                }

                SmartDriveScreen.State.Tab.Trash -> {
                    val tabState = tabStates.getValue(index)
                    DisposableEffect(Unit) {
                        FragmentTabDisposableEffect(tabState)
                    }
                    // Trash takes no arguments; Bundle(0) is an empty bundle with zero initial
                    // capacity.
                    AndroidFragment<TrashFragment>(
                        modifier = Modifier,
                        arguments = Bundle(0),
                        fragmentState = rememberFragmentState(),
                        onUpdate = remember(tabState) { FragmentTabUpdateTrash(tabState) },
                    )
                }
            }
            // The column aligns the snackbar and FAB to the bottom end, above the tab content.
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.End) {
                val fabState: FabState = tabStates.getValue(index).fabState
                val fabActionProvider = tabStates.getValue(index).fabActionProvider
                val currentDensity = LocalDensity.current
                // The navigation bar's bottom inset is converted from px to dp, e.g. 63px at
                // density 2.625 gives 24dp. Hidden keeps that inset, HiddenWithBottomPadding adds
                // cloud_bottom_padding to it, and any visible FAB state sets it to 0dp.
                var padding = with(currentDensity) {
                    WindowInsets.navigationBars.getBottom(currentDensity).toDp()
                }
                // keep the navigation bar padding only while the FAB is hidden, otherwise reset it to 0dp
                if (fabState == FabState.HiddenWithBottomPadding) padding += dimensionResource(R.dimen.cloud_bottom_padding) else if (fabState != FabState.Hidden) padding = 0.dp

                // The bottom gap is padding + 8dp, e.g. 8dp with a visible FAB or 32dp when Hidden
                // with a 24dp inset. Cutout and horizontal navigation bar insets are applied on
                // top.
                NovaSnackbarHost(
                    state = tabStates.getValue(index).snackbarHostState,
                    modifier = Modifier
                        .fillMaxWidth(fraction = 1f)
                        // add additional padding of 8dp between the FAB and the snackbar
                        .padding(bottom = padding + 8.dp)
                        .displayCutoutPadding()
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal)),
                ) { snackbarData ->
                    Snackbar(snackbarData)
                }

                // the FAB is only displayed while it is not hidden
                if (fabState != FabState.HiddenWithBottomPadding && fabState != FabState.Hidden) {
                    // The action is rebuilt only when fabActionProvider changes, not on every
                    // recomposition.
                    NovaSmartDriverFab(fabState, remember(fabActionProvider) { SmartDriveScreenFabAction(fabActionProvider) }, null)
                }
            }
        }
    }
}

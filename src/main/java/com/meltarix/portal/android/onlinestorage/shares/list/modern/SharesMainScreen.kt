/*
 * Shows a segmented row with the two share tabs and, below it, hosts the fragment for the selected
 * tab. Clicking a tab reports a tracking action and then a tab-selected action through onAction;
 * the selected tab is read back from state.tab.position. The hosted fragment is stored in
 * remembered holders, which the launched effects pass to the collect and update helpers together
 * with onAction or onHasSelectionChanged. A fragment's update block fills the holders, and effects
 * keyed on a holder's value then restart with the new fragment.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.meltarix.portal.android.looksui.components.segmented_buttons.LooksSegmentedButton
import com.meltarix.portal.android.looksui.components.segmented_buttons.LooksSingleChoiceSegmentedButtonRow
import com.meltarix.portal.android.onlinestorage.homescreen.TopAppBarStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabActionProvider
import com.meltarix.portal.android.onlinestorage.homescreen.fab.FabStateProvider
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarEventChannelProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.list.ShareNavListener
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares

@Composable
fun SharesMainScreen(
    state: NewShares.State,
    onAction: (NewShares.Action) -> Unit,
    onHasSelectionChanged: ((Boolean) -> Unit)?
) {

    // mapOf keeps insertion order, so the entry's position in this map becomes the button index: 0
    // for shared by me, 1 for shared with me. That index is compared with state.tab.position.
    val options = mapOf(
        SharesOptions.SHARED_BY_ME_TAB to stringResource(id = R.string.cloud_shares_option_shared_by_me),
        SharesOptions.SHARED_WITH_ME_TAB to stringResource(id = R.string.cloud_shares_option_shared_with_me),
    )

    // Only the horizontal safe-drawing insets are applied, so the column is not padded at the top
    // or bottom.
    val windowsInsets: WindowInsets = WindowInsets.safeDrawing
    Column(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(windowsInsets.only(WindowInsetsSides.Horizontal)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LooksSingleChoiceSegmentedButtonRow(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            0.dp,
        ) {
            options.values.forEachIndexed { index, label ->

                val shape = when {
                    // A lone button keeps all four rounded corners. With the two options here,
                    // index 0 loses its end corners and index 1 loses its start corners, so the
                    // pair forms one pill. Any middle button would be a plain rectangle.
                    options.size == 1 -> RoundedCornerShape(4.dp)
                    index == 0 -> RoundedCornerShape(4.dp).copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
                    index == (options.size - 1) -> RoundedCornerShape(4.dp).copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                    else -> RectangleShape
                }

                val isSelected = index == state.tab.position

                // Keying remember on onAction and index keeps the same lambda across
                // recompositions until one of them changes. The tracking action is sent before the
                // tab switch.
                val onClick = remember(onAction, index) {
                    {
                        onAction(NewShares.Action.TrackPiEvent(index))
                        onAction(NewShares.Action.TabSelected(index))
                    }
                }
                LooksSegmentedButton(
                    selected = isSelected,
                    onClick = onClick,
                    shape = shape,
                    modifier = Modifier.defaultMinSize(minHeight = 40.dp),
                    false
                ) {
                    Text(label)
                }
            }
        }

        // Each holder stays null until a hosted fragment's update block assigns it.
        val fabStateProvider = remember { mutableStateOf<FabStateProvider?>(null) }
        val fabActionProvider = remember { mutableStateOf<FabActionProvider?>(null) }
        val snackbarChannelProvider = remember { mutableStateOf<SnackbarEventChannelProvider?>(null) }
        val topAppBarStateProvider = remember { mutableStateOf<TopAppBarStateProvider?>(null) }
        val shareNavListener = remember { mutableStateOf<ShareNavListener?>(null) }

        // Keyed on the provider itself, so assigning another fragment or null cancels the running
        // collection and starts a new one.
        LaunchedEffect(fabStateProvider.value) {
            collectFabState(fabStateProvider, onAction)
        }

        // Keyed on Unit, so this runs once for the life of the composable. It receives the holder
        // itself, not a snapshot of its value.
        LaunchedEffect(Unit) {
            collectFabAction(fabActionProvider, onAction)
        }

        // This restarts whenever the top app bar provider changes, as the FAB state effect does.
        LaunchedEffect(topAppBarStateProvider.value) {
            collectTopAppBarSelection(topAppBarStateProvider, onHasSelectionChanged)
        }

        LaunchedEffect(Unit) {
            collectSnackbarChannel(snackbarChannelProvider, onAction)
        }

        // Only the branch for the current tab is composed, so switching tabs removes one fragment
        // and adds the other.
        when (SharesOptions.from(state.tab.position)) {
            SharesOptions.SHARED_BY_ME_TAB -> {
                // The fragment is assigned to all five holders. The assignments type-check only
                // because InternalSharesFragment implements every one of these interfaces.
                AndroidFragment<InternalSharesFragment>(
                    modifier = Modifier,
                    fragmentState = rememberFragmentState(),
                    arguments = Bundle.EMPTY
                ) { fragment ->
                    fabStateProvider.value = fragment
                    fabActionProvider.value = fragment
                    snackbarChannelProvider.value = fragment
                    topAppBarStateProvider.value = fragment
                    shareNavListener.value = fragment
                }
            }

            // ExternalSharesFragment is assigned only to the snackbar, top app bar and navigation
            // holders.
            SharesOptions.SHARED_WITH_ME_TAB -> {
                // Shares with the user offer no FAB, so the FAB providers are cleared.
                AndroidFragment<ExternalSharesFragment>(
                    modifier = Modifier,
                    fragmentState = rememberFragmentState(),
                    arguments = Bundle.EMPTY
                ) { fragment ->
                    fabStateProvider.value = null
                    fabActionProvider.value = null
                    snackbarChannelProvider.value = fragment
                    topAppBarStateProvider.value = fragment
                    shareNavListener.value = fragment
                }
            }
        }

        // Reruns when visibility changes or another tab's fragment takes over.
        LaunchedEffect(state.isShownToUser, shareNavListener.value) {
            // The helper receives the holder and the whole state, so it sees the current fragment
            // and the isShownToUser flag together.
            updateShareNavShownToUser(shareNavListener, state)
        }
    }
}

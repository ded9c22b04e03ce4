/*
 * Renders the bottom navigation bar from the host view model's state inside NovaTheme and turns
 * taps into view model actions. Tapping an unselected item sends a select action that carries the
 * previous index, and tapping the selected item sends a reselect action. Two effects feed the
 * results back out: one forwards each change of the previous and selected index pair to
 * onNavStateChanged, the other forwards reselected indices, passed through invertedDebounce, to
 * onNavItemReselected.
 */
package com.meltarix.portal.ui.view.navbar

import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.component.badge.NovaBadge
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.navigation.NovaNavigationBar
import com.meltarix.portal.android.designsystem.component.navigation.NovaNavigationBarItem
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.flow.invertedDebounce
import com.meltarix.portal.mail.maillist.view.ComposeProvider
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlin.time.Duration.Companion.milliseconds

/**
 * Provides the Compose NavigationBar. It handles the NavigationBar's state and selection.
 */
class NovaNavBarProviderComposable(
    private val hostActivityViewModel: HostActivityViewModel,
    private val onNavStateChanged: (NavStateSnapshot) -> Unit,
    private val onNavItemReselected: (selectedItemIndex: Int) -> Unit,
) : ComposeProvider {

    @Composable
    override fun ProvideComposableContent() {
        NovaTheme {
            // Collection is lifecycle aware, so state updates stop arriving while the lifecycle is
            // below STARTED.
            val state by hostActivityViewModel.state.collectAsStateWithLifecycle()
            // Keyed on the view model so every recomposition passes the same function reference to
            // NavBar.
            val onAction = remember(hostActivityViewModel) { hostActivityViewModel::handleAction }

            NavBar(state, onAction = onAction)

            // Keyed on Unit, so the effect starts once and survives recomposition; snapshotFlow
            // re-reads state whenever it changes and emits only values that differ from the
            // previous one.
            LaunchedEffect(Unit) {
                snapshotFlow { NavStateSnapshot(state.previousItemIndex, state.selectedItemIndex) }
                    .collect { navState -> onNavStateChanged(navState) }
            }

            // Reselect indices go through invertedDebounce with a 600 ms timeout before they reach
            // the callback.
            LaunchedEffect(Unit) {
                hostActivityViewModel.reselectedItemIndex
                    .invertedDebounce(
                        timeoutMillis = 600.milliseconds.inWholeMilliseconds,
                    )
                    .collectLatest { index -> onNavItemReselected(index) }
            }
        }
    }

    @Composable
    fun NavBar(
        state: NovaNavState,
        modifier: Modifier = Modifier,
        onAction: (HostActivityViewModel.NovaNavAction) -> Unit,
    ) {
        NovaNavigationBar(modifier = modifier) {
            state.navItems.forEachIndexed { index, item ->
                val isSelected = index == state.selectedItemIndex
                // The lambda captures state, so keying on it rebuilds the callback whenever state
                // changes and keeps the selected index read on the next lines current. Example:
                // with item 1 selected, tapping item 3 sends SelectItem(selectedIndex = 3,
                // previousIndex = 1), while tapping item 1 again sends ReselectItem(1).
                val onClickCallback = remember(index, state, onAction) {
                    {
                        val currentSelectedItemIndex = state.selectedItemIndex
                        if (index == currentSelectedItemIndex) {
                            onAction(HostActivityViewModel.NovaNavAction.ReselectItem(index))
                        } else {
                            onAction(
                                HostActivityViewModel.NovaNavAction.SelectItem(
                                    selectedIndex = index,
                                    previousIndex = currentSelectedItemIndex,
                                ),
                            )
                        }
                    }
                }

                NovaNavigationBarItem(
                    selected = isSelected,
                    onClick = onClickCallback,
                    icon = {
                        BadgedBox(
                            badge = {
                                if (item.isBadgeShow) {
                                    // Shown only when the item's isBadgeShow flag is true;
                                    // otherwise the box holds the icon alone.
                                    NovaBadge()
                                }
                            },
                        ) {
                            // A selected item shows its filled icon and any other item its
                            // outlined one, both using the label string as content description.
                            if (index == state.selectedItemIndex) {
                                NovaIcon(imageVector = item.filledIcon, contentDescription = stringResource(item.label))
                            } else {
                                NovaIcon(imageVector = item.outlinedIcon, contentDescription = stringResource(item.label))
                            }
                        }
                    },
                    label = {
                        Text(stringResource(item.label))
                    },
                )
            }
        }
    }
}

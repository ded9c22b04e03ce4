/*
 * Builds the Compose content of the top app bar's action row from the current TopAppBarState.
 * Every click emits a TopAppBarEventWithTrigger into the view model's topAppBarEvent with tryEmit,
 * since click lambdas cannot suspend. The flag is false for icons on the bar itself, including the
 * overflow icon, and true for items chosen in the overflow menu. The overflow action also sets the
 * shared overflowMenuExpanded state, which the dropdown reads and which dismissal or an item click
 * clears.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.mailview.ui.model.TopAppBarActionTint
import com.meltarix.portal.mailview.ui.model.TopAppBarEvent
import com.meltarix.portal.mailview.ui.model.TopAppBarState

// Actions of the top app bar; the overflow action opens a dropdown menu whose visibility is kept in overflowMenuExpanded
internal fun topAppBarActions(
    topAppBarState: State<TopAppBarState>,
    activity: MailViewActivity,
    overflowMenuExpanded: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    for (action in topAppBarState.value.actions) {
        if (action.event is TopAppBarEvent.Overflow) {
            Box {
                // The overflow icon emits its own event before opening the menu, so the press is
                // reported even if no item is chosen.
                IconButton(onClick = {
                    activity.viewModel.topAppBarEvent.tryEmit(TopAppBarEventWithTrigger(action.event, false))
                    overflowMenuExpanded.value = true
                }) {
                    Icon(
                        imageVector = action.icon,
                        contentDescription = action.description.resolve(activity),
                    )
                }
                NovaDropdownMenu(overflowMenuExpanded.value, { overflowMenuExpanded.value = false }) {
                    // Items come from the overflow action's own item list, each emitting its own
                    // event with the flag set to true.
                    for (menuAction in action.items) {
                        DropdownMenuItem(
                            text = { Text(menuAction.label.resolve(activity)) },
                            onClick = {
                                overflowMenuExpanded.value = false
                                activity.viewModel.topAppBarEvent.tryEmit(
                                    TopAppBarEventWithTrigger(menuAction.event, true)
                                )
                            },
                        )
                    }
                }
            }
        } else {
            // Any other action emits its event directly with the flag false and opens no menu.
            IconButton(onClick = {
                activity.viewModel.topAppBarEvent.tryEmit(TopAppBarEventWithTrigger(action.event, false))
            }) {
                // A starred mail's star takes the design system's warning colour.
                Icon(
                    imageVector = action.icon,
                    contentDescription = action.description.resolve(activity),
                    tint = when (action.iconTint) {
                        // Default keeps the content colour the app bar gives its icons.
                        TopAppBarActionTint.Default -> LocalContentColor.current
                        TopAppBarActionTint.Starred -> LocalNovaColorScheme.current.warning
                    },
                )
            }
        }
    }
}

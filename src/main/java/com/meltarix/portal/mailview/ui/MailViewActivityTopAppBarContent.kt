/*
 * Builds the mail view's app bar from the activity, a state snapshot and a shared menu flag. The
 * back button calls back into the activity, and topAppBarActions produces the actions from a state
 * holder that tracks the newest topAppBarState.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.mailview.ui.model.TopAppBarState

/**
 * The mail view's top app bar: a back button and the actions of [topAppBarState]; the overflow
 * menu is open while [menuExpanded] holds true.
 */
@Composable
internal fun TopAppBarContent(
    activity: MailViewActivity,
    topAppBarState: TopAppBarState,
    menuExpanded: MutableState<Boolean>,
) {
    // rememberUpdatedState keeps one State object across recompositions and updates its value, so
    // code that captured it reads the current topAppBarState rather than the value from when it
    // was captured.
    val state = rememberUpdatedState(topAppBarState)
    NovaTopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = { activity.onToolbarBackClicked() }) {
                // The content description reuses AppCompat's up-navigation string.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(androidx.appcompat.R.string.abc_action_bar_up_description),
                )
            }
        },
        actions = topAppBarActions(state, activity, menuExpanded),
    )
}

/*
 * Centers a placeholder label chosen by the state's data phase; the account UUID is not shown.
 */
package com.meltarix.portal.android.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ProfileScreen(
    state: ProfileState,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The when covers every case of the sealed DataState, so a new phase will not compile
        // until it gets a branch here.
        when (state.dataState) {
            DataState.Loading -> Text("Loading state")
            DataState.Loaded -> Text("Loaded state")
            DataState.Error -> Text("Error state")
        }
    }
}

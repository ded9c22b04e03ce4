/*
 * Lays out the backup dialog body for one UI state: an optional status icon beside the title, a
 * progress indicator only in the WithProgress state, and a row with the subline and the action.
 * The action hands the state back through onClick so the caller can react per state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.onlinestorage.module.R

@Composable
internal fun BackupDialogContent(
    state: BackupDialogInterface.UiState,
    onClick: (BackupDialogInterface.UiState) -> Unit,
) {
    // Only these three states drop the bottom inset to zero; any other state, such as Completed,
    // gets 16 dp on all four sides.
    val bottomPadding =
        when (state) {
            is BackupDialogInterface.UiState.Disabled,
            is BackupDialogInterface.UiState.WithProgress,
            is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
            -> 0.dp

            else -> 16.dp
        }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(PaddingValues(16.dp, 16.dp, 16.dp, bottomPadding)),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Pending and Completed get the enabled icon, and Disabled and
                // ActivatedForAnotherAccount the disabled one. Other states, such as WithProgress,
                // map to null, so the title starts the row with no icon or 12 dp gap.
                val iconId =
                    when (state) {
                        is BackupDialogInterface.UiState.Pending,
                        is BackupDialogInterface.UiState.Completed,
                        -> R.drawable.cloud_ic_backup_dialog_enabled
                        is BackupDialogInterface.UiState.Disabled,
                        is BackupDialogInterface.UiState.ActivatedForAnotherAccount,
                        -> R.drawable.cloud_ic_backup_dialog_disabled
                        else -> null
                    }

                iconId?.let {
                    Image(
                        modifier = Modifier.padding(end = 12.dp),
                        painter = painterResource(id = it),
                        contentDescription = null,
                    )
                }
                Title(state)
            }
            if (state is BackupDialogInterface.UiState.WithProgress) {
                // Padding of 4 dp on each side of an empty spacer makes an 8 dp gap above the
                // progress indicator.
                Spacer(modifier = Modifier.padding(4.dp))
                ProgressIndicator(state)
            }
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight gives the subline all the width the action leaves, so the action
                // stays at the row's end.
                Subline(Modifier.weight(1f), state = state)
                Action(Modifier, state, onClick)
            }
        }
    }
}

/*
 * Draws the card content for a dialog that tells the user no folders are selected for photo
 * backup: a title, a description and two stacked full-width text buttons. It holds no state of its
 * own. Each button only calls the matching callback the caller passes in, so closing the dialog or
 * acting on the choice is up to the caller.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.button.NovaTextButton
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Each callback goes straight to its button's onClick, so every tap runs the caller's lambda, with
 * nothing here guarding against repeated taps.
 */
@Composable
fun NoFoldersSelectedDialogContent(
    onFirstButtonClick: () -> Unit,
    onSecondButtonClick: () -> Unit,
) {
    // Colours, shapes, spacing and typography come from composition locals, so the look follows
    // whichever Nova theme values are provided above this call.
    val colorScheme = LocalNovaColorScheme.current
    val shapes = LocalNovaShapes.current
    val spacing = LocalNovaSpacing.current
    val typography = LocalNovaTypography.current

    Surface(
        shape = shapes.large,
        color = colorScheme.surface,
    ) {
        Box(
            modifier = Modifier.padding(spacing.l),
            contentAlignment = Alignment.TopStart,
        ) {
            // Top and Start keep the texts left-aligned; the buttons still fill the width, so
            // their CenterHorizontally alignment only matters if that width changes.
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = stringResource(R.string.cloud_photobackup_dialog_no_folders_title),
                    modifier = Modifier.padding(bottom = spacing.m),
                    style = typography.titleLarge,
                )
                Text(
                    text = stringResource(R.string.cloud_photobackup_dialog_no_folders_description),
                    color = colorScheme.onSurfaceVariant,
                    style = typography.bodyMedium,
                )

                // The larger gap separates the text block from the actions.
                Gap(spacing.l)

                NovaTextButton(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    onClick = onFirstButtonClick,
                ) {
                    Text(text = stringResource(R.string.cloud_photobackup_dialog_no_folders_first_action))
                }

                // No gap is placed between the buttons, so they sit directly stacked.
                NovaTextButton(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    onClick = onSecondButtonClick,
                ) {
                    Text(text = stringResource(R.string.cloud_photobackup_dialog_no_folders_second_action))
                }
            }
        }
    }
}

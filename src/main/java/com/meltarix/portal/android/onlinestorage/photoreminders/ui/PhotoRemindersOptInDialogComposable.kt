/*
 * Shows a modal bottom sheet asking the user to opt into photo reminders, with an illustration, a
 * centred title and subtitle, and two full-width buttons. Swiping the sheet away or tapping
 * outside it calls onDismiss. Each button first animates the sheet closed on a remembered
 * coroutine scope and only then calls onOptIn or onDecline. Spacing, typography and colours come
 * from the Nova composition locals, which are read inside the NovaTheme content.
 */
package com.meltarix.portal.android.onlinestorage.photoreminders.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoRemindersOptInDialogComposable(onDismiss: () -> Unit, onOptIn: () -> Unit, onDecline: () -> Unit) {
    // With skipPartiallyExpanded set to true, the sheet opens fully and has no half-expanded stop,
    // so hide() moves it straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This scope is tied to the composition, so a running hide animation is cancelled if the
    // composable leaves the composition.
    val scope = rememberCoroutineScope()

    NovaTheme {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
        ) {
            // These locals are read inside the sheet content, below NovaTheme, rather than at the
            // top of the function.
            val spacing = LocalNovaSpacing.current
            val typography = LocalNovaTypography.current
            // The two padding calls add up: spacing.m on the left, right and top, and spacing.xl
            // at the bottom.
            Column(
                modifier = Modifier
                    .padding(horizontal = spacing.m)
                    .padding(top = spacing.m, bottom = spacing.xl),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.cloud_photoreminders_opt_in),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = spacing.m),
                )
                Text(
                    stringResource(R.string.cloud_photo_reminders_opt_in_dialog_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = typography.headlineSmallEmphasized,
                    textAlign = TextAlign.Center,
                )
                // The subtitle's bottom padding is the only gap between the text block and the
                // buttons.
                Text(
                    stringResource(R.string.cloud_photo_reminders_opt_in_dialog_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacing.m),
                    color = LocalNovaColorScheme.current.onSurfaceVariant,
                    style = typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                // Hide the sheet first, then run the chosen action
                NovaButton(
                    { scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onOptIn() } },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.cloud_photo_reminders_opt_in_action))
                }
                // invokeOnCompletion also runs when the hide is cancelled. The isVisible check
                // means onOptIn or onDecline fires only once the sheet is really hidden, so an
                // interrupted animation triggers neither.
                NovaOutlinedButton(
                    { scope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDecline() } },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // This label uses the dismiss string, but the button calls onDecline, not
                    // onDismiss.
                    Text(stringResource(R.string.cloud_photo_reminders_opt_in_dismiss_action))
                }
            }
        }
    }
}

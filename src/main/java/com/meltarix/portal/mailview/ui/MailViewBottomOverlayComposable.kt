/*
 * Draws the bottom overlay of the mail view: a snackbar host stacked above a floating reply
 * button, padded clear of the bottom and right system bars. When the snackbar state is Show, an
 * effect resolves the texts and shows the snackbar. It waits until the snackbar ends, runs the
 * optional action if its button was tapped, and then reports that the snackbar is gone. The button
 * slides in and out with the FAB state's visibility, and a click hands its current icon back to
 * the caller.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.component.button.NovaFloatingButton
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.icon.outlined.Reply
import com.meltarix.portal.android.designsystem.icon.outlined.ReplyAll
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.mailview.R

@Composable
internal fun MailViewBottomOverlay(
    modifier: Modifier = Modifier,
    fabState: MailViewFabState,
    snackbarState: MailViewSnackbarState,
    onFabClick: (icon: ImageVector) -> Unit,
    onSnackbarDisappear: () -> Unit,
) {
    // Remembered so the host and its current snackbar survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    if (snackbarState is MailViewSnackbarState.Show) {
        // Keyed by id: recomposing with the same Show does not show it again, while a new id
        // cancels the running coroutine, and that cancelled run never reaches onSnackbarDisappear.
        LaunchedEffect(snackbarState.id) {
            val text: String = snackbarState.message.resolve(context)
            val buttonText: String? = snackbarState.snackbarUiAction?.actionLabel?.resolve(context)
            val snackbarDuration = snackbarState.duration
            // Suspends until the snackbar times out, is dismissed or has its action tapped; a
            // dismiss button is added only for Indefinite duration, since nothing else would close
            // it.
            val isDismissed = snackbarHostState.showSnackbar(
                text,
                buttonText,
                snackbarDuration == SnackbarDuration.Indefinite,
                snackbarDuration,
            )
            val buttonClickedAction = snackbarState.snackbarUiAction
            if (isDismissed == SnackbarResult.ActionPerformed && buttonClickedAction != null) {
                buttonClickedAction.performAction()
            }
            // Runs after a timeout, a dismissal or the action alike, so the caller can clear the
            // state in every case.
            onSnackbarDisappear()
        }
    }

    val systemBarsInsets = WindowInsets.systemBars
    // Bottom system-bar inset converted to pixels, used by the exit slide below.
    val systemNavigationBarInsets = systemBarsInsets.getBottom(LocalDensity.current)

    Column(
        modifier = modifier.fillMaxWidth().windowInsetsPadding(
            systemBarsInsets.only(WindowInsetsSides.Bottom + WindowInsetsSides.Right),
        ),
    ) {
        NovaSnackbarHost(
            state = snackbarHostState,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        // Slide the FAB out far enough to also clear the system navigation bar
        val exitTransition = remember(systemNavigationBarInsets) {
            { fullHeight: Int ->
                fullHeight + systemNavigationBarInsets
            }
        }

        // Enters from one full height below; for example, with a 150 px tall content and a 48 px
        // inset, it exits 198 px downward.
        AnimatedVisibility(
            visible = fabState.isVisible,
            enter = slideInVertically(initialOffsetY = { fullHeight -> fullHeight }),
            exit = slideOutVertically(targetOffsetY = exitTransition),
        ) {
            // Only the Reply and ReplyAll icons get a description; any other icon gets null.
            val fabContentDescription: String? = when (fabState.icon) {
                Reply -> stringResource(R.string.reply_action)
                ReplyAll -> stringResource(R.string.reply_all_action)
                else -> null
            }
            // Full width with BottomEnd alignment puts the button in the lower right corner.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomEnd) {
                NovaFloatingButton(
                    onClick = { onFabClick(fabState.icon) },
                    modifier = Modifier.padding(LocalNovaSpacing.current.m),
                ) {
                    Icon(imageVector = fabState.icon, contentDescription = fabContentDescription)
                }
            }
        }
    }
}

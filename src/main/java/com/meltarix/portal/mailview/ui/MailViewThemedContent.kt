package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.theme.NovaTheme

class MailViewThemedContent(
    private val fragment: MailViewFragment,
    private val replyHandler: MailViewReplyActionHandler,
) {
    @Composable
    fun Content() {
        // Wrapping in the theme lets MailViewContent resolve the theme values.
        NovaTheme {
            MailViewContent(fragment, replyHandler)
        }
    }
}

/**
 * The reply button and the snackbar over the mail. The reply handler answers the button; a
 * snackbar that disappears clears the state that showed it.
 */
@Composable
internal fun MailViewContent(fragment: MailViewFragment, replyHandler: MailViewReplyActionHandler) {
    val fabState by fragment.mailViewModel.mailFabState.collectAsStateWithLifecycle()
    val snackbarState by fragment.mailViewModel.mailSnackbarState.collectAsStateWithLifecycle()
    MailViewBottomOverlay(
        fabState = fabState,
        snackbarState = snackbarState,
        onFabClick = replyHandler,
        onSnackbarDisappear = { fragment.mailViewModel._mailSnackbarState.value = MailViewSnackbarState.None },
    )
}

package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composable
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

/*
 * Shows a modal error dialog with a title, a description, an optional red error icon and up to two
 * buttons. A Compose Dialog hosts a Box that can paint a premium gradient behind the dialog body.
 * The body content comes from LooksDialogBody, and the buttons come from ButtonStack. The preview
 * renders the plain variant under LooksTheme in light and dark modes and in several languages.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksDialogBody
import com.meltarix.portal.android.looksui.preview.LightDarkPreview
import com.meltarix.portal.android.looksui.preview.MultipleLanguagePreview
import com.meltarix.portal.android.mail.maildrop.ui.components.PremiumTheme

@Composable
fun MailDropErrorDialog(
    onDismissClicked: () -> Unit,
    warningIcon: Boolean,
    title: String,
    description: String,
    premiumBrush: Boolean,
    modifier: Modifier = Modifier,
    firstButton: ButtonData? = null,
    secondButton: ButtonData? = null,
) {
    // onDismissClicked is only wired to onDismissRequest, so closing the dialog from outside the
    // buttons depends on the caller removing it from composition.
    Dialog(onDismissRequest = onDismissClicked) {
        // The background comes before the padding, so the brush covers the whole Box, including
        // the 2dp margin around the body. When premiumBrush is false, the brush is transparent,
        // but the 2dp inset still applies.
        Box(
            modifier = modifier
                .background(
                    brush = if (premiumBrush) PremiumTheme.linearBrush else SolidColor(Color.Transparent),
                    shape = RoundedCornerShape(14.dp),
                )
                .padding(2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            LooksDialogBody(
                title = title,
                text = description,
            ) {
                if (warningIcon) {
                    // A null contentDescription makes accessibility services skip this icon,
                    // so the title must carry the message.
                    Icon(
                        imageVector = Icons.Filled.Error,
                        contentDescription = null,
                        tint = Color.Red,
                    )
                }
                // Both button slots are passed through unchanged, even when null. The preview
                // leaves both unset.
                ButtonStack(
                    primaryButtonData = firstButton,
                    secondaryButtonData = secondButton,
                )
            }
        }
    }
}

@LightDarkPreview
@MultipleLanguagePreview
@Composable
fun MailDropErrorDialogPreview() {
    LooksTheme {
        Surface(
            modifier = Modifier.padding(24.dp),
        ) {
            // Only the non-premium, icon-on variant is previewed, so the gradient background never
            // appears in the preview.
            MailDropErrorDialog(
                onDismissClicked = {},
                warningIcon = true,
                title = "Limit reached",
                description = "You can flatly refuse the lease.",
                premiumBrush = false,
            )
        }
    }
}

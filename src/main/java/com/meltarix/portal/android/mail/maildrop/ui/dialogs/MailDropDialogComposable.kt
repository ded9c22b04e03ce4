/*
 * Renders a modal dialog from a MailDropDialogState, with title and body text resolved from
 * resources, a primary button and an optional secondary one. Each button click passes that
 * button's DialogAction to onAction, while a dismiss request from the Dialog goes to onDismiss.
 * isNova switches both the border brush and the premium button styling.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.meltarix.portal.android.designsystem.theme.color.novaHorizontalGradient
import com.meltarix.portal.android.looksui.components.LooksDialogBody

@Composable
fun MailDropDialog(
    state: MailDropDialogState,
    isNova: Boolean,
    onDismiss: () -> Unit,
    onAction: (DialogAction) -> Unit,
    modifier: Modifier,
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        // The Nova theme draws a gradient border around the dialog body
        val brush = if (isNova) novaHorizontalGradient(true) else SolidColor(Color.Transparent)
        val shape = RoundedCornerShape(14.dp)
        // The 2.dp padding sits inside the background, so a 2dp ring of the brush shows around the
        // body. Without Nova the ring is transparent, but the inset remains.
        Box(
            modifier = modifier
                .background(brush, shape)
                .padding(2.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            LooksDialogBody(
                title = state.title.getText(),
                text = state.body.getText(),
            ) {
                ButtonStack(
                    primaryButtonData = ButtonData(
                        text = state.startButton.text,
                        applyPremiumLookAndFeel = isNova,
                        onClick = { onAction(state.startButton.action) },
                    ),
                    secondaryButtonData = state.endButton?.let {
                        ButtonData(
                            text = it.text,
                            applyPremiumLookAndFeel = isNova,
                            onClick = { onAction(it.action) },
                        )
                    }
                )
            }
        }
    }
}

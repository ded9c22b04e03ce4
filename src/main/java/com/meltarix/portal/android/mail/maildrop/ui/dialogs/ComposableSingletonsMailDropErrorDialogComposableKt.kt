/*
 * Holds a fixed composable lambda that renders MailDropErrorDialog with literal German text and
 * two buttons, one drawn with the premium gradient style and one with the ambient text style.
 */
package com.meltarix.portal.android.mail.maildrop.ui.dialogs

import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.maildrop.ui.components.PremiumTheme

object `ComposableSingletons$MailDropErrorDialogComposableKt` {
    /**
     * The second argument, true, is passed by position after the named onCancel, and every handler
     * is empty; both text styles are resolved each time this lambda composes.
     */
    internal val lambda_1: @Composable () -> Unit = {
        MailDropErrorDialog(
            onCancel = {},
            true,
            title = "Senden abgebrochen",
            message = "Ihre E-Mail konnte leider nicht versendet werden, da Ihre Cloud voll ist und deswegen kein Freigabelink erstellt werden kann.\n\n Sie können den Cloudspeicher erweitern oder Anhhänge reduzieren.",
            size = true,
            positiveButtonData = ButtonData(
                text = StringValue.of("Erweitern"),
                textStyle = PremiumTheme.textStyle,
                onClick = {}
            ),
            negativeButtonData = ButtonData(
                text = StringValue.of("Anhänge reduzieren"),
                textStyle = LocalTextStyle.current,
                onClick = {},
            )
        )
    }
}

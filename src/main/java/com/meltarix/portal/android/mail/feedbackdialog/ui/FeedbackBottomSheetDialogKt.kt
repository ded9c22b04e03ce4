/*
 * Renders FeedbackDialogBottomSheet in the IDE preview with a sample config; the JvmName
 * annotation fixes the name of the generated Java class.
 */
@file:JvmName("FeedbackBottomSheetDialogKt")

package com.meltarix.portal.android.mail.feedbackdialog.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.meltarix.portal.android.mail.feedbackdialog.domain.FeedbackDialogConfig

@Preview
@Composable
fun DefaultPreview() {
    // The arguments are positional, so their order must match the FeedbackDialogConfig
    // constructor's parameters.
    FeedbackDialogBottomSheet(FeedbackDialogConfig(
        "Ihre Meinung zum Posteingang ist gefragt!",
        "Wie bewerten Sie die sortierte Ansicht?",
        "Bewerten",
        "Spater",
        "Cancel",
        "Sehen Sie z. B. wichtige E-Mails jetzt schneller?",
        "Bitte geben Sie hier keine persönlichen Daten ein. Wir übermitteln Ihr Feedback zur Speicherung und Verarbeitung an die Firma \"Appbot Pty Ltd\".",
        "oneinbox",
        "appstart",
        1L,
        "testGroupLabel",
        "optional",
        Versions.SIMPLE
    ))
}

/*
 * Supplies sample dialog texts to Compose previews through PreviewParameterProvider. The tooling
 * reads values and renders one preview per DialogData entry, in the order they appear. The four
 * entries hold German, English, French and Spanish versions of the same request to attach
 * technical logs, so a single dialog preview can be checked with each language's text lengths.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class DialogPreviewParameter : PreviewParameterProvider<DialogData> {
    /**
     * The getter builds a new sequence of four entries on every read. Every entry sets both action
     * labels, and each description is joined from two string literals with +.
     */
    override val values: Sequence<DialogData>
        get() = sequenceOf(
            DialogData(
                title = "Protokolle anhängen?",
                description = "Möchten Sie technische Protokolle anhängen? Dies wird helfen, das Problem zu analysieren " +
                    "und zu beheben, das Sie möglicherweise entdeckt haben. Die Protokolle enthalten keine Ihrer E-Mails.",
                actionOne = "Protokolle anhängen",
                actionTwo = "überspringen"
            ),
            DialogData(
                title = "Attach logs?",
                description = "Would you like to attach technical logs? This will help to analyse and fix the issue you " +
                    "might have experienced. The logs do not contain your emails.",
                actionOne = "attach logs",
                actionTwo = "skip"
            ),
            DialogData(
                title = "Joindre les journaux",
                description = "Souhaitez-vous joindre des journaux techniques ? Cela aidera à analyser et à résoudre le " +
                    "problème que vous avez peut-être rencontré. Les journaux ne contiennent pas vos e-mails.",
                actionOne = "Joindre les journaux",
                actionTwo = "passer"
            ),
            DialogData(
                title = "Adjuntar registros",
                description = "¿Le gustaría adjuntar registros técnicos? Esto ayudará a analizar y solucionar el problema " +
                    "que podría haber experimentado. Los registros no contienen sus correos electrónicos.",
                actionOne = "Adjuntar registros",
                actionTwo = "Omitir"
            )
        )
}

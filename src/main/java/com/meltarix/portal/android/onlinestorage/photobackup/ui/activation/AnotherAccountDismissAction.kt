package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

/**
 * Callback that reports the dismissal of the dialog about another photo backup account.
 */
internal class AnotherAccountDismissAction(
    private val function: (PhotoBackupActivationScreen.Action) -> Unit
) : Function0<Unit> {
    /**
     * Each call forwards the same dismissal action and keeps no state of its own.
     */
    override operator fun invoke(): Unit =
            function(PhotoBackupActivationScreen.Action.AnotherAccountDialogDismissed)
}

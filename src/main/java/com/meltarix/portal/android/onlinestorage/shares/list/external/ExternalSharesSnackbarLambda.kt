/*
 * Turns a four-argument snackbar callback (message, optional action label, duration, action
 * handler) into a SnackbarModel sent on the fragment's snackbarEventChannel. The send runs in a
 * coroutine, so the caller does not wait for a receiver.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import android.view.View
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel
import kotlinx.coroutines.launch

class ExternalSharesSnackbarLambda(private val fragment: ExternalSharesFragment): Function4<String, String?, SnackbarDuration, () -> Unit, Unit> {
    override fun invoke(message: String, actionLabel: String?, duration: SnackbarDuration, onActionClicked: () -> Unit) {
        // Launched in the fragment's lifecycleScope, so a send still waiting for a receiver is
        // cancelled when the fragment is destroyed.
        fragment.lifecycleScope.launch {
            fragment.snackbarEventChannel.send(
                SnackbarModel(
                    null,
                    null,
                    message,
                    null,
                    actionLabel,
                    View.OnClickListener { onActionClicked() },
                    null,
                    false
                )
            )
        }
    }
}

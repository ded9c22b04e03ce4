/*
 * Compose content that shows a progress dialog with a fixed loading message while the view model's
 * loading-dialog flow holds true.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.ui.dialog.ProgressDialog

class MailViewProgressDialogContent(private val fragment: MailViewFragment) {
    @Composable
    fun Content() {
        // Collection follows the lifecycle and starts from false, so the dialog stays closed until
        // the flow emits true.
        val isDialogOpen by fragment.mailViewModel.loadingDialogFlow.collectAsStateWithLifecycle(false)

        ProgressDialog(
            Modifier,
            message = stringResource(R.string.mail_view_ott_loading_dialog_text),
            shouldProgressDialogShow = isDialogOpen,
        )
    }
}

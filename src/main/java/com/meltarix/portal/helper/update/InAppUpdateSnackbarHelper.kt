package com.meltarix.portal.helper.update

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.mail.R

/**
 * Tells the user where a flexible in-app update stands: a downloaded update offers a restart that
 * installs it, a failed one is reported.
 */
class InAppUpdateSnackbarHelper {

    fun showUpdateDownloaded(view: View, completeUpdate: () -> Unit) {
        ColoredSnackbar.make(view, R.string.in_app_update_downloaded, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.in_app_update_restart) { completeUpdate() }
            .show()
    }

    fun showUpdateFailed(view: View) {
        ColoredSnackbar.make(view, R.string.in_app_update_failed, Snackbar.LENGTH_LONG).show()
    }
}

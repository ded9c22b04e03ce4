/*
 * Opens a URL through the activity's external URL launcher. If the launch result is a failure, it
 * shows a colored snackbar with the no-browser message on the account info view. That view must be
 * non-null at that point, or the !! throws.
 */
package com.meltarix.portal.android.onlinestorage.activity

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

internal class OpenUrlAction(
    private val activity: AccountInfoActivity,
    private val url: String
) : Function0<Unit> {
    override fun invoke() {
        activity.externalUrlLauncher.launchExternalUrl(url, activity).onFailure {
            // No browser could handle the URL, tell the user
            val model = SnackbarModel(
                activity.accountInfoView!!,
                null,
                activity.getString(R.string.cloud_error_no_browser),
                null,
                null,
                null,
                null,
                null
            )
            // Only the view and message are set. Persistent is null, and null == true is false, so
            // the duration is LENGTH_LONG.
            ColoredSnackbar.make(
                checkNotNull(model.view),
                model.getText(activity.resources),
                if (model.persistent == true) {
                    Snackbar.LENGTH_INDEFINITE
                } else {
                    Snackbar.LENGTH_LONG
                }
            ).apply {
                // An action button is added only when the model yields a click listener.
                model.getActionOnClickListener(context)
                    ?.let {
                        setAction(
                            model.getActionLabel(context.resources),
                            it
                        )
                    }
                show()
            }
        }
    }
}

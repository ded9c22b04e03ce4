/*
 * Handles the result of requesting several read permissions before an upload. If none was denied,
 * it opens the system document picker for any MIME type. If any was denied, it shows one of two
 * snackbars, chosen by whether a rationale may still be shown.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

internal class ExternalShareFragmentPermissionsCallback(
    private val fragment: ExternalShareFragment
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // Keeps only the keys whose value is false, so an empty result map counts as fully granted
        // and still launches the picker.
        val deniedList = result.filter { !it.value }.map { it.key }

        if (deniedList.isEmpty()) {
            fragment.requestOpenDocument.launch(arrayOf("*/*"))
        } else {
            if (fragment.view != null) {
                // True when at least one read permission still warrants a rationale; then the
                // rationale snackbar is shown instead of the settings hint.
                if (AndroidPermissions.shouldShowRequestPermissionRationaleForAny(
                        fragment.requireActivity(),
                        AndroidPermissions.readPermissions
                    )
                ) {
                    fragment.showReadPermissionRequestSnackbar()
                } else {
                    // No rationale is possible here, so access can only be enabled manually. The
                    // snackbar's action opens the app's system settings and does nothing if the
                    // fragment has lost its context.
                    fragment.cloudSnackbar.show(
                        SnackbarModel(
                            view = fragment.fragmentRoot,
                            textInt = R.string.cloud_read_storage_permission_snackbar_goto_settings,
                            textStr = null,
                            actionLabelInt = R.string.cloud_permission_application_settings,
                            actionLabelStr = null,
                            onClickListener = View.OnClickListener { fragment.context?.openAppSystemSettings() },
                            intent = null,
                            persistent = null
                        )
                    )
                }
            }
        }
    }
}

/*
 * Handles the result of the write-permission request that gates downloading the selected
 * resources.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

internal class ExternalShareFragmentPermissionCallback(
    private val fragment: ExternalShareFragment
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        // When granted, downloads the current selection and then closes the action mode.
        if (result) {
            fragment.viewModel.downloadResources(fragment.selectionTracker.getSelectedResources())
            fragment.filesActionMode.finishActionMode()
        } else {
            // When denied, nothing happens if the fragment has no view. Otherwise the rationale
            // snackbar is shown if the system says a rationale is due. If not, a plain snackbar
            // with the write-permission message appears on the fragment root.
            if (fragment.view != null) {
                if (fragment.shouldShowRequestPermissionRationale(AndroidPermissions.writePermission)) {
                    fragment.showWritePermissionRequestSnackbar()
                } else {
                    val mainView = fragment.fragmentRoot
                    fragment.cloudSnackbar.show(
                        mainView,
                        R.string.cloud_download_manager_write_permission
                    )
                }
            }
        }
    }
}

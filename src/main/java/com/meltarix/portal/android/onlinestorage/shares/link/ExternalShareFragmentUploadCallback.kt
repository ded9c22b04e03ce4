/*
 * Receives the documents picked for upload, starts their upload through the view model and shows a
 * toast confirming the background upload.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

internal class ExternalShareFragmentUploadCallback(
    private val fragment: ExternalShareFragment
) : ActivityResultCallback<List<@JvmSuppressWildcards Uri>> {
    override fun onActivityResult(uris: List<Uri>) {
        fragment.viewModel.uploadResources(uris)

        val itemsCount = uris.size
        val activity = fragment.requireActivity()
        // The plural form follows the picked count: in English, 1 picks the singular and 3 the
        // plural. An empty list is still passed on and toasted with count 0.
        val message = fragment.resources.getQuantityString(R.plurals.cloud_dialog_insert_toast_background_upload, itemsCount)
        StyledToast.make(activity, message, Toast.LENGTH_SHORT).show()
    }
}

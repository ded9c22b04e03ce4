/*
 * Single-URI version of the upload flow. It uploads the one document as a one-element list and
 * shows the same background-upload toast.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.net.Uri
import android.widget.Toast
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast

internal class ExternalShareFragmentUriCallback(
    private val fragment: ExternalShareFragment
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        fragment.viewModel.uploadResources(listOf(uri))

        // Fixed at 1, so the singular plural form is always chosen.
        val itemsCount = 1
        val activity = fragment.requireActivity()
        val message = fragment.resources.getQuantityString(R.plurals.cloud_dialog_insert_toast_background_upload, itemsCount)
        StyledToast.make(activity, message, Toast.LENGTH_SHORT).show()
    }
}

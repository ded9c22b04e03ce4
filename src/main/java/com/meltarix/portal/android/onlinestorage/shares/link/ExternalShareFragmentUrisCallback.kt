/*
 * Takes a persistable read grant for each picked document, then uploads the whole list; no toast
 * is shown.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.content.Intent
import android.net.Uri

internal class ExternalShareFragmentUrisCallback(
    private val fragment: ExternalShareFragment
) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        // keep read access to the picked documents
        for (uri in uris) {
            val flags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Skipped when the fragment has no context, in which case the upload still proceeds.
            fragment.context?.contentResolver?.takePersistableUriPermission(uri, flags)
        }

        fragment.viewModel.uploadResources(uris)
    }
}

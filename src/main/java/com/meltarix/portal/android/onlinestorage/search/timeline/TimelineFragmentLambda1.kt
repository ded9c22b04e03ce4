package com.meltarix.portal.android.onlinestorage.search.timeline

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

internal class TimelineFragmentLambda1(
    private val fragment: TimelineFragment
) : ActivityResultCallback<List<Uri>> {
    override fun onActivityResult(uris: List<Uri>) {
        // An empty list means nothing was picked, so handleUris is never called with an empty
        // list.
        if (uris.isEmpty()) {
            return
        }
        fragment.handleUris(uris)
    }
}

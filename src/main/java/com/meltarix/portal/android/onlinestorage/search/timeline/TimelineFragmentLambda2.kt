package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class TimelineFragmentLambda2(
    private val fragment: TimelineFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            val clipData = data?.clipData
            if (clipData != null) {
                // Multiple selection: collect every picked item
                val list = ArrayList<Uri>()
                val itemCount = clipData.itemCount
                for (i in 0 until itemCount) {
                    val uri: Uri = clipData.getItemAt(i).uri
                    list.add(uri)
                }
                fragment.handleUris(list)
                // Return so the picked items are not handled a second time as a single data URI.
                return
            }
            // A single pick arrives as the intent's data URI instead of clip data. A null URI is
            // dropped.
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    fragment.handleUris(listOf(uri))
                }
            }
        }
    }
}

package com.meltarix.portal.android.mail.uppnative.ui.canvas

import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.meltarix.portal.android.mail.uppnative.ui.UppNativeActivity

/**
 * Callback for the custom tab's return. The result object is never read; the outcome comes from
 * the URIs stored on the activity, read by the posted task.
 */
fun customTabCallback(activity: UppNativeActivity): ActivityResultCallback<ActivityResult> =
    ActivityResultCallback {
        // Handle the returned custom tab on the main thread
        Handler(Looper.getMainLooper()).post {
            // Read from the activity when the task runs, not when it was posted.
            val (successUri, receivedUri) = activity.customTabResultUris
            // A received URI containing the success URI counts as opened, anything else as closed
            if (receivedUri != null && receivedUri.toString().contains(successUri.toString())) {
                activity.onCustomTabReturned(UppNativeCanvasEvent.UriOpened(receivedUri))
            } else {
                activity.onCustomTabReturned(UppNativeCanvasEvent.CanvasClosed)
            }
            // The URIs are consumed once handled
            activity.customTabResultUris = ConsumableUris(null, null)
        }
    }

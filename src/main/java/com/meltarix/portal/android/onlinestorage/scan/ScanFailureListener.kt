/*
 * Adapts a no-argument callback to a Play services failure listener and ignores the exception
 * passed in.
 */
package com.meltarix.portal.android.onlinestorage.scan

import com.google.android.gms.tasks.OnFailureListener

class ScanFailureListener(private val callback: () -> Unit) : OnFailureListener {

    override fun onFailure(e: Exception) {
        callback()
    }
}

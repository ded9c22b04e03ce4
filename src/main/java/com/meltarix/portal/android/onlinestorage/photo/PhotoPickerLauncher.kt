/*
 * Lets a fragment pick several visual media items and passes the chosen URIs to onPhotosSelected.
 * setupLauncher must run before launcher is used, and it unregisters the launcher when the
 * fragment is destroyed.
 */
package com.meltarix.portal.android.onlinestorage.photo

import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PhotoPickerLauncher : LifecycleEventObserver {

    /**
     * Touching this before setupLauncher throws UninitializedPropertyAccessException.
     */
    internal lateinit var launcher: ActivityResultLauncher<PickVisualMediaRequest>

    fun setupLauncher(
        fragment: Fragment,
        onPhotosSelected: (photoFileUri: List<Uri>) -> Unit,
    ) {
        // The observer is added just before launcher is assigned, so onStateChanged always finds
        // it initialized.
        fragment.lifecycle.addObserver(this)
        launcher = fragment.registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            if (uris.isNotEmpty()) {
                onPhotosSelected(uris)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            launcher.unregister()
            source.lifecycle.removeObserver(this)
        }
    }
}

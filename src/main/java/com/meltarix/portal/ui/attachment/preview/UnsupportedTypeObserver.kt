/*
 * Logs at debug level and then switches the fragment to its unsupported-type view when an
 * unhandled event arrives.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.Observer

import com.meltarix.portal.util.viewmodel.Event

import timber.log.Timber

class UnsupportedTypeObserver(private val fragment: AttachmentPreviewFragment) : Observer<Event<Unit>?> {
    override fun onChanged(event: Event<Unit>?) {
        // Null events and null content are ignored.
        if (event?.getContentIfNotHandled() != null) {
            Timber.d("unsupportedTypeErrorLiveData")
            fragment.initUnsupportedView()
        }
    }
}

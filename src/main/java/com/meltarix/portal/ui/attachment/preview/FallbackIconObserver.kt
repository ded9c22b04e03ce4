package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.Observer
import com.meltarix.portal.util.viewmodel.Event

/**
 * When the preview cannot be loaded, the fragment falls back to the file type's icon with its
 * open button.
 */
class FallbackIconObserver(private val fragment: AttachmentPreviewFragment) : Observer<Event<Any>?> {
    override fun onChanged(value: Event<Any>?) {
        if (value?.getContentIfNotHandled() != null) {
            fragment.initUnsupportedView()
        }
    }
}

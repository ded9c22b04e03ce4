package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.OpenResourceState
import com.meltarix.portal.android.onlinestorage.utils.viewmodel.Event

/**
 * Starts the file export only for a LaunchShareIntent state.
 */
class OpenResourceEventObserver(val fragment: SharingPickerDialogFragment) :
    (Event<OpenResourceState>?) -> Unit {
    override fun invoke(event: Event<OpenResourceState>?) {
        // the content may be taken only once, so it is read a single time
        val content = event?.contentIfNotHandled
        // A null event, an already handled one, or any other state is ignored.
        if (content is OpenResourceState.LaunchShareIntent) {
            fragment.openLaunchActivityForFileExport(content)
        }
    }
}

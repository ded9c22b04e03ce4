/*
 * Reacts to the blocking-dialog flag: true schedules the fragment's delayed progress dialog with
 * its resources, false cancels it.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

class BlockingDialogObserver(val fragment: SharingPickerDialogFragment) : (Boolean) -> Unit {

    override fun invoke(show: Boolean) {
        if (show) {
            fragment.delayedProgressDialogStarter.showDelayed(fragment.resources)
        } else {
            fragment.delayedProgressDialogStarter.cancel()
        }
    }
}

/*
 * Switches the picker to the file tab for SEND_FILE and to the link tab for every other sharing
 * state.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

class SharingStateObserver(val fragment: SharingPickerDialogFragment) : (SharingPickerViewModel.SharingState) -> Unit {

    override fun invoke(state: SharingPickerViewModel.SharingState) {
        when (state) {
            SharingPickerViewModel.SharingState.SEND_FILE -> fragment.onFileTabSelected()
            else -> fragment.onLinkTabSelected()
        }
    }
}

/*
 * Refreshes the picker when share details arrive. It picks the file or link tab from the current
 * sharing state, fills in name and link, sets link, title and copy button to half opacity for
 * expired shares and cancels the pending progress dialog.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

class ShareDetailObserver(val fragment: SharingPickerDialogFragment) : (SharingPickerViewModel.ShareDetailModel) -> Unit {

    override fun invoke(model: SharingPickerViewModel.ShareDetailModel) {
        if (fragment.viewModel.sharingStateLiveData.value == SharingPickerViewModel.SharingState.SEND_FILE) {
            fragment.onFileTabSelected()
        } else {
            fragment.onLinkTabSelected()
        }
        fragment.name.text = model.name
        fragment.link.text = model.shareUrl
        // Expired links are shown dimmed
        val alpha = if (model.isExpired == true) 0.5f else 1.0f
        fragment.link.alpha = alpha
        fragment.linkTitle.alpha = alpha
        fragment.copy.alpha = alpha
        fragment.delayedProgressDialogStarter.cancel()
    }
}

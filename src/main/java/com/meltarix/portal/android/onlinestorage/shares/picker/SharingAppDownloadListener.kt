/*
 * Handles an app tap by posting the view model's resource with the chosen app for download, then
 * recording that app as selected.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import kotlin.Pair

class SharingAppDownloadListener(
    val fragment: SharingPickerDialogFragment
) : OnPickerItemClickListener {
    override fun onPickerItemClicked(pickerItem: PickerItem.AppItem) {
        with(fragment.viewModel) {
            downloadForSharingBinaryLiveData.value = Pair(resource, pickerItem)
            compatibleApps.onAppSelectedForSharing(pickerItem.packageName, pickerItem.className)
        }
    }
}

/*
 * Handles a tap on an app in the sharing picker by publishing the current share details with the
 * chosen app, then recording the selection.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.ShareDetailModel
import java.util.Objects

import kotlin.Pair

class SharingAppClickListener(
    val fragment: SharingPickerDialogFragment
) : OnPickerItemClickListener {
    override fun onPickerItemClicked(pickerItem: PickerItem.AppItem) {
        with(fragment.viewModel) {
            // Stops when there are no details, isExpired is anything but false, or isShared is
            // false.
            if (
                shareDetailsLiveData.value == null ||
                (shareDetailsLiveData.value as ShareDetailModel).isExpired != false ||
                shareDetailsLiveData.value?.isShared == false
            ) {
                // Posts null to the settings-button animation LiveData instead of a launch.
                animateSettingButtonLiveData.value = null
                return
            }

            launchActivityForSharingLinkLiveData.value =
                Pair(Objects.requireNonNull(shareDetailsLiveData.value)!!, pickerItem)
            // Runs only after the launch pair is posted, so blocked taps record no selection.
            compatibleApps.onAppSelectedForSharing(pickerItem.packageName, pickerItem.className)
        }
    }
}

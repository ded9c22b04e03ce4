/*
 * Turns a picker tab selection into a sharing state on the fragment's view model. The first tab
 * always selects file sending. Any other tab picks a link state from the share details and the
 * resource kind, or reports a missing connection. In every non-first case, the settings icon is
 * animated afterwards.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import com.google.android.material.tabs.TabLayout
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.ErrorType
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel.SharingState

class SharingPickerTabSelectedListener(
    val fragment: SharingPickerDialogFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> fragment.viewModel.sharingStateLiveData.value =
                SharingState.SEND_FILE
            else -> {
                // Link states need details whose fallbackData is true; absent details and a false
                // flag both post NO_INTERNET.
                if (fragment.viewModel.shareDetailsLiveData.value != null && fragment.viewModel.shareDetailsLiveData.value!!.fallbackData) {
                    if (fragment.viewModel.resource.isContainer) {
                        fragment.viewModel.sharingStateLiveData.value = SharingState.SEND_FOLDER_LINK
                    } else {
                        fragment.viewModel.sharingStateLiveData.value = SharingState.SEND_LINK
                    }
                } else {
                    fragment.viewModel.shareCreationErrorLiveData.value = ErrorType.NO_INTERNET
                }
                // Runs after both the link branch and the error branch.
                fragment.animateSettingsIcon()
            }
        }
    }

    /**
     * Unselect and reselect events are ignored.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

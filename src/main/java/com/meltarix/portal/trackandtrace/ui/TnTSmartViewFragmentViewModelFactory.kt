/*
 * Builds TnTSmartViewFragmentViewModel for a ViewModelProvider from the eight collaborators it
 * receives at construction. create() serves only requests that this view model's class can satisfy
 * and throws IllegalArgumentException for any other class. The arguments are passed in the view
 * model's own parameter order, which differs from the factory's, so a dependency that is added or
 * reordered must be placed to match the view model's constructor.
 */
package com.meltarix.portal.trackandtrace.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.maildetails.VirtualFolderProvider
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

class TnTSmartViewFragmentViewModelFactory(
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val trackAndTraceTrackingHelper: TrackAndTraceTrackingHelper,
    private val mailModuleTracker: MailModuleTracker,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val orderConverter: OrderConverter,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val virtualFolderProvider: VirtualFolderProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(TnTSmartViewFragmentViewModel::class.java)) {
            // The unchecked cast holds because isAssignableFrom has just confirmed that T is this
            // class or one of its supertypes, such as ViewModel itself.
            return TnTSmartViewFragmentViewModel(
                preferences,
                trackAndTraceRepo,
                mailModuleTracker,
                networkWatcherWrapper,
                orderConverter,
                trackAndTraceTrackingHelper,
                virtualFolderProvider,
                smartInboxPermissionStore
            ) as T
        } else {
            throw IllegalArgumentException("Only TnTSmartViewFragmentViewModel can be created by this factory")
        }
    }
}

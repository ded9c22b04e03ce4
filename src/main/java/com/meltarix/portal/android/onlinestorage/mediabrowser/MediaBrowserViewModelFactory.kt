/*
 * Creates MediaBrowserViewModel from the activity's injected repositories and account manager,
 * plus the application component's host API and IO dispatcher. Because it reads the activity's
 * fields, the activity must be injected before its view model is first requested.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

/**
 * Builds the media browser's view model from the repositories injected into its activity.
 */
internal class MediaBrowserViewModelFactory(
    private val activity: MediaBrowserActivity,
) : ViewModelProvider.Factory {

    /**
     * Always returns MediaBrowserViewModel, whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        return MediaBrowserViewModel(
            activity.downloadUrlRepository,
            activity.resourceRepository,
            activity.timelineAlteredEventBus,
            activity.oovPreviewCommunicator,
            activity.accountManager,
            applicationComponent.hostApi,
            applicationComponent.dispatcherComponent.ioDispatcher(),
        ) as T
    }
}

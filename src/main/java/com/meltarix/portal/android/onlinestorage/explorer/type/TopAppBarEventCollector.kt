package com.meltarix.portal.android.onlinestorage.explorer.type

import android.os.Bundle
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Cloud.ListLayoutType
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Cloud.Search
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Cloud.SelectAll
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Cloud.Share
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent.Cloud.SortBy
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentState
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog
import com.meltarix.portal.apps.android.core.analytics.util.toAnalyticsListLayout
import kotlinx.coroutines.flow.FlowCollector

class TopAppBarEventCollector(private val fragment: AllFilesFragment) : FlowCollector<TopAppBarEvent> {

    override suspend fun emit(event: TopAppBarEvent) {
        // Events arriving while the fragment is inactive are dropped, not deferred, so nothing is
        // shown or tracked for them.
        if (fragment.isFragmentInactive) return
        when (event) {
            is Search -> {
                fragment.allFilesViewModel.startSearch()
            }
            is ListLayoutType -> {
                // Stored before the toggle, while the current layout still holds the scroll
                // position.
                fragment.storeCurrentScrollPosition()
                fragment.allFilesViewModel.toggleViewMode()
            }
            is SelectAll -> {
                fragment.filesActionMode.selectionTracker.selectAll()
            }
            is SortBy -> {
                val resourceId = fragment.allFilesViewModel.currentResourceId
                val dialog = SortOrderDialog()
                // Makes this fragment the dialog's target fragment.
                dialog.setTargetFragment(fragment, -1)
                val arguments = Bundle()
                // Passes the current resource id to the dialog under this key.
                arguments.putString("RESOURCE_ID", resourceId)
                dialog.arguments = arguments
                dialog.show(fragment.parentFragmentManager, SortOrderDialog::class.java.name)
            }
            is Share -> {
                val viewModel = fragment.allFilesViewModel
                // Tracking happens only once the folder content has loaded (DONE). In any other
                // state no event is logged, but the share details below still open.
                if (viewModel.folderContentLiveData.isInitialized) {
                    val folderContent = viewModel.folderContentLiveData.value
                    if (folderContent is FolderContentState.DONE) {
                        val trackerHelper = viewModel.trackerHelper
                        val resourcesCount = folderContent.resources.size
                        val folderType = viewModel.getFolderType()
                        val layout = toAnalyticsListLayout(viewModel.fileViewMode)
                        val analytics = trackerHelper.analytics
                        val builder = AnalyticsExtraBuilder()
                        // Empty folders are tracked under their own event name
                        val eventName = if (resourcesCount > 0) "cloud.folder" else "cloud.folder-empty"
                        builder.userInteraction("toolbar.share-icon") { }
                        builder.cloudListInfo(folderType.shownAs(layout))
                        val extras = builder.extras.toList()
                        // The same event name fills both name slots of the event.
                        analytics.logEvent(
                            AnalyticsEvent(
                                eventName,
                                BusinessEventType.USER_ACTION,
                                null,
                                eventName,
                                ApplicationArea.CLOUD,
                                extras
                            )
                        )
                    }
                }
                // Runs whether or not the share tap was tracked.
                fragment.showShareDetails(fragment.allFilesViewModel.getCurrentResource())
            }
        }
    }
}

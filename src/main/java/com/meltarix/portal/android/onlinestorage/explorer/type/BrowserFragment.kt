/*
 * Shows the contents of one online-storage folder on top of ExplorerFragment. onAttach takes its
 * dependencies from the application component, and onCreate builds a BrowserViewModel from the
 * fragment arguments. The observers then drive the list, the view and sort mode, and the action
 * bar title. After a load or refresh, the list scrolls to an optional target resource unless a
 * scroll position was saved. Each successful load cancels the share notification for the shown
 * folder, and each resume logs a screen-view event.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.adapter.ResourceAdapter
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment
import com.meltarix.portal.android.onlinestorage.explorer.tracker.BrowserAnalyticsHelper
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.NavigationSegment
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager

import timber.log.Timber

class BrowserFragment : ExplorerFragment() {

    private var targetResourceId: String? = null
    private lateinit var browserViewModel: BrowserViewModel

    private lateinit var analyticsHelper: BrowserAnalyticsHelper
    lateinit var shareNotificationsManager: ShareNotificationsManager

    /**
     * The dependencies are set before super.onAttach, so they are ready by the time the base
     * class's attach logic runs. The analytics !! throws NullPointerException if the component has
     * no analytics.
     */
    override fun onAttach(context: Context) {
        val component = ComponentProvider.getApplicationComponent()

        explorerViewModelFactory = component.explorerViewModelFactory
        exceptionHelper = component.exceptionHelper
        hostApi = component.hostApi
        resourceOpener = component.resourceOpener

        analyticsHelper = BrowserAnalyticsHelper(component.analytics!!)
        shareNotificationsManager = component.shareNotificationsManager

        super.onAttach(context)
    }

    /**
     * The view model is made and given its segment before super.onCreate, so the shared viewModel
     * field is set first. If the segment argument is missing, this throws IllegalStateException.
     * targetParentResourceId is set only when a target id exists, and it names the folder given by
     * the segment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        browserViewModel = ViewModelProvider(this, explorerViewModelFactory)[BrowserViewModel::class]
        viewModel = browserViewModel
        targetResourceId = arguments?.getString(EXTRA_TARGET_RESOURCE_ID)
        val resourceNavSegment = arguments?.getParcelable<NavigationSegment>(EXTRA_RESOURCE_NAV_SEGMENT)
        if (resourceNavSegment != null) {
            if (targetResourceId != null) {
                browserViewModel.targetParentResourceId = resourceNavSegment.resource.resourceId
            }
            browserViewModel.navSegment = resourceNavSegment
        } else {
            throw IllegalStateException("Fragment needs a resource breadcrumb")
        }
        super.onCreate(savedInstanceState)
    }

    // This fragment has no floating action button, so it inflates a layout without one
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cloud_no_fab_fragment, container, false)
    }

    override fun observeViewModelState() {
        super.observeViewModelState()

        // Each emission applies the view mode, then the sort order, then the content itself.
        browserViewModel.folderContentLiveData.observe(viewLifecycleOwner) { folderContentState ->
            Timber.i("browser: observe: folder content state: $folderContentState")
            updateFileViewMode(folderContentState.viewMode)
            updateSortMode(folderContentState.sortOrder)
            updateFolderContentState(folderContentState)
        }

        // The title changes only for the resource now shown, so an emission for another folder
        // leaves the bar alone.
        browserViewModel.resourceLiveData.observe(viewLifecycleOwner) { resource: Resource ->
            if (browserViewModel.currentResourceId == resource.resourceId) {
                (activity as? AppCompatActivity)?.supportActionBar?.title = resource.name
            }
        }
    }

    /**
     * Does nothing without a target id. When the shown folder is the target's parent, it scrolls
     * to the target's adapter position; otherwise it scrolls to 0. For example, a target at row 7
     * of its parent gives 7, and any other folder gives the top. It scrolls only when a
     * LinearLayoutManager is set.
     */
    private fun scrollToResource() {
        if (targetResourceId == null) {
            return
        }

        val targetPosition = if (browserViewModel.currentResourceId == browserViewModel.targetParentResourceId) {
            (recyclerView.adapter as ResourceAdapter).getPosition(targetResourceId!!)
        } else {
            0
        }

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            recyclerView.scrollToPosition(targetPosition)
        }
    }

    override fun onSuccessfulLoad() {
        super.onSuccessfulLoad()

        // Runs only when an account is selected. The tag joins the account id value and the
        // current resource id with a space, so account "a1" and resource "r9" give "a1 r9".
        browserViewModel.selectedAccountId?.let { scannedAccountId ->
            val sharedResourceId = browserViewModel.currentResourceId
            Timber.d("canceling notification for: $sharedResourceId")
            // share notifications are tagged with the account id and the resource id
            shareNotificationsManager.notificationManagerProxy.cancel(
                65134,
                "${scannedAccountId.value} $sharedResourceId"
            )
        }
    }

    override fun updateTitle(title: String?) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            // At the root, the up indicator becomes a close icon; null elsewhere puts back the
            // default.
            if (viewModel.isRoot()) {
                it.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
            } else {
                it.setHomeAsUpIndicator(null)
            }
        }
    }

    override fun restoreScrollPosition() {
        // A saved scroll position is used when present; without one, the list falls back to the
        // target resource.
        if (viewModel.navigationManager.currentNavigationSegment.scrollPosition == null) {
            scrollToResource()
        } else {
            super.restoreScrollPosition()
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // Clearing the saved position sends later restores back to scrollToResource as well.
        viewModel.navigationManager.currentNavigationSegment.scrollPosition = null

        scrollToResource()
    }

    override fun onItemReselected() {
        // Returns early while _recyclerView is null, so recyclerView is only read when a list
        // exists.
        if (_recyclerView == null) {
            return
        }

        recyclerView.smoothScrollToPosition(0)
    }

    override fun onResume() {
        super.onResume()
        // Every resume logs a "folder" SCREEN_VIEW in the CLOUD area, with extras from a new
        // builder.
        val analytics = analyticsHelper.analytics
        val extras = AnalyticsExtraBuilder().extras
        analytics.logEvent(
            AnalyticsEvent(
                "folder",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                extras.toList()
            )
        )
    }

    companion object {
        /**
         * These argument keys are read in onCreate; the segment is required and the target id is
         * optional.
         */
        const val EXTRA_RESOURCE_NAV_SEGMENT = "resourceNavSegment"
        const val EXTRA_TARGET_RESOURCE_ID = "targetResourceId"
    }
}

/*
 * Opens the shares action bottom sheet when the bound view is clicked. It then records an
 * analytics expose event for the all-shared folder type, using the fragment's current file view
 * mode.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.view.View
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetMode

internal class ExternalShareFragmentOnClickListener(
    private val fragment: ExternalShareFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A missing navigation manager, segment or resource counts as not a moments folder. The
        // sheet goes into the child fragment manager, tagged with its class name.
        ActionBottomSheetDialogFragment.newInstance(
            ActionBottomSheetMode.SHARES,
            momentsFeature = false,
            isMomentsFolder = fragment.viewModel.navigationManager?.currentNavigationSegment?.resource?.isMomentsFolder ?: false
        ).show(
            fragment.childFragmentManager,
            "com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment"
        )
        // Runs on every click, right after show is requested.
        fragment.actionBottomSheetAnalyticsHelper.trackExposeEvent(
            AnalyticsFolderType.AllShared, fragment.getFileViewMode()
        )
    }
}

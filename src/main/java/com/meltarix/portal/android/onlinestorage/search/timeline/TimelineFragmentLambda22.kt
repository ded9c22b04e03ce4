package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsFragment
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen

class TimelineFragmentLambda22(
    private val fragment: TimelineFragment,
) : Function1<Resource, Unit>
{
    override fun invoke(resource: Resource) {
        // The share flag is read once per tap, so a later change only affects the next tap.
        val value = fragment.timelineViewModel.shareV2EnabledState.value
        val fileOpenScreen = FileOpenScreen.TIMELINE
        // When the flag is true, the settings sheet opens as a child fragment. Otherwise the
        // picker activity starts from this fragment.
        if (value) {
            ShareGeneralSettingsFragment.Companion
                .newInstance(resource, fileOpenScreen)
                .show(fragment.childFragmentManager, ShareGeneralSettingsFragment.TAG)
        } else {
            SharingPickerActivity.start(fragment, resource, fileOpenScreen, 32)
        }
    }
}

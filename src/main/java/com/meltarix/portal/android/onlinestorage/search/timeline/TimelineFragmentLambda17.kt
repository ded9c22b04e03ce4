package com.meltarix.portal.android.onlinestorage.search.timeline

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

public final class TimelineFragmentLambda17(
    private val fragment: TimelineFragment
) : Function1<Resource, Unit> {
    /**
     * Opens the rename dialog in the child fragment manager, with a title, the timeline event tag
     * and the resource.
     */
    public override fun invoke(resource: Resource) {
        val context = fragment.requireContext()
        val dialogFragment = ResourceNameDialogFragment()
        val bundle = Bundle()
        bundle.putString("title", context.getString(R.string.cloud_rename))
        bundle.putString("event_tag", "timeline")
        // The whole resource is passed under old_name, not just its name.
        bundle.putParcelable("old_name", resource)
        dialogFragment.arguments = bundle
        dialogFragment.show(fragment.childFragmentManager, "ResourceNameDialogFragment")
    }
}

package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

public final class TimelineFragmentLambda19(
    private val fragment: TimelineFragment
) : Function1<Collection<Resource>, Unit> {
    public override fun invoke(resources: Collection<Resource>) {
        // Request code 104 tells a move result apart from the copy request, which uses 103.
        fragment.startActivityForResult(
            TargetOperationActivity.getIntent(fragment.context, resources, null, "move"),
            104,
            null
        )
    }
}

package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

public final class TimelineFragmentLambda18(
    private val fragment: TimelineFragment
) : Function1<Collection<Resource>, Unit> {
    public override fun invoke(resources: Collection<Resource>) {
        // Request code 103 tags this copy request. Null and copy_auto_rename are passed to
        // getIntent unchanged.
        fragment.startActivityForResult(
            TargetOperationActivity.getIntent(fragment.context, resources, null, "copy_auto_rename"),
            103,
            null
        )
    }
}

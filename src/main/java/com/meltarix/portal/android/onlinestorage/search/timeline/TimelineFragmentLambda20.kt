package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Opens the browser at the resource's parent, passing an empty name and the resource's own id
 * last.
 */
class TimelineFragmentLambda20(
    private val fragment: TimelineFragment,
) : Function1<Resource, Unit>
{
    override fun invoke(resource: Resource) {
        ResourceBrowserActivity.startActivity(fragment.activity, resource.parentResourceId, "", resource.resourceId)
    }
}

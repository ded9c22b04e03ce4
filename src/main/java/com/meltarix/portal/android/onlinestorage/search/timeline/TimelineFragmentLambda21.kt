package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class TimelineFragmentLambda21(
    private val fragment: TimelineFragment,
) : Function1<Resource, Unit>
{
    /**
     * Opens the resource itself by id and name, with null as the last argument.
     */
    override fun invoke(resource: Resource) {
        ResourceBrowserActivity.startActivity(fragment.activity, resource.resourceId, resource.name, null)
    }
}

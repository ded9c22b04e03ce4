/*
 * Opens the resource browser on the folder that contains the given resource. It passes an empty
 * name and the resource's own id as the last argument, where the folder-opening handler passes
 * null.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class OpenParentFolderHandler(private val fragment: SearchFragment) : Function1<Resource, Unit> {

    override fun invoke(resource: Resource) {
        ResourceBrowserActivity.startActivity(
            fragment.activity,
            resource.parentResourceId,
            "",
            resource.resourceId
        )
    }
}

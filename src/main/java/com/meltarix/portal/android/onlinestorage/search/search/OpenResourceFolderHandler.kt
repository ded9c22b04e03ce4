/*
 * Opens the resource browser inside the given folder resource, using its id and name, with null as
 * the last argument.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class OpenResourceFolderHandler(private val fragment: SearchFragment) : Function1<Resource, Unit> {

    override fun invoke(resource: Resource) {
        ResourceBrowserActivity.startActivity(fragment.activity, resource.resourceId, resource.name, null)
    }
}

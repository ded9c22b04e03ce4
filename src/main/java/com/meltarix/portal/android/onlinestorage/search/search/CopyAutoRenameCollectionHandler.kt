/*
 * Starts the target-picking activity to copy the given resources in "copy_auto_rename" mode. It
 * uses request code 103, so the fragment can tell this result apart when it returns.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class CopyAutoRenameCollectionHandler(private val fragment: SearchFragment) : Function1<Collection<Resource>, Unit> {

    override fun invoke(resources: Collection<Resource>) {
        // The activity is started through the fragment, not its activity, so the result goes to
        // the fragment's own onActivityResult.
        fragment.startActivityForResult(
            TargetOperationActivity.getIntent(
                fragment.context,
                resources,
                null,
                "copy_auto_rename"
            ),
            103,
            null
        )
    }
}

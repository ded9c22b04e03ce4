/*
 * Starts the target-picking activity to move the given resources, with operation "move" and
 * request code 104. This keeps its result apart from the copy flow's 103.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class MoveCollectionHandler(private val fragment: SearchFragment) : Function1<Collection<Resource>, Unit> {

    override fun invoke(resources: Collection<Resource>) {
        // The arguments match the copy handler except for the operation string and request code.
        fragment.startActivityForResult(
            TargetOperationActivity.getIntent(
                fragment.context,
                resources,
                null,
                "move"
            ),
            104,
            null
        )
    }
}

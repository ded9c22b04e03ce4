/*
 * Wraps the repository's move-to-trash for a fixed collection of resources as a Callable, so an Rx
 * source can run it on another scheduler.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.concurrent.Callable

class MoveToTrashCall(private val model: SearchViewModel, private val collection: Collection<Resource>) :
    Callable<Unit> {

    override fun call() {
        model.resourceRepository.moveToTrash(collection)
    }
}

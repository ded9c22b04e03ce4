/*
 * Wraps a repository rename of one resource to a new name as a Callable, for running through an Rx
 * source on another scheduler.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import java.util.concurrent.Callable

class RenameCall(
    private val model: SearchViewModel,
    private val resource: Resource,
    private val newName: String
) : Callable<Unit> {

    override fun call() {
        model.resourceRepository.rename(resource, newName)
    }
}

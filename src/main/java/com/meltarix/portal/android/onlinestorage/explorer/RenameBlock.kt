/*
 * Renames a resource through the repository synchronously; if rename throws, the exception
 * propagates and the success line is never logged.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import timber.log.Timber

class RenameBlock(private val model: ExplorerViewModel, private val resource: Resource, val newName: String) {
    fun execute() {
        model.resourceRepository.rename(resource, newName)
        Timber.d("Renamed successfully")
    }
}

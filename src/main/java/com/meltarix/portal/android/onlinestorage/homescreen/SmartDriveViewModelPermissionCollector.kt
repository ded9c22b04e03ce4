package com.meltarix.portal.android.onlinestorage.homescreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emission, true or false, triggers the same hostApi read.
 */
class SmartDriveViewModelPermissionCollector(
    private val model: SmartDriveViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The emitted value is not used; only the host API is accessed.
        model.hostApi
    }
}

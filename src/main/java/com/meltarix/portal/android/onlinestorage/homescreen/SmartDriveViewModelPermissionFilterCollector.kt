/*
 * Passes Boolean values downstream only while read permission is not granted.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import kotlinx.coroutines.flow.FlowCollector

class SmartDriveViewModelPermissionFilterCollector(
    private val downstream: FlowCollector<Boolean>,
    private val model: SmartDriveViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Permission is checked again for each value, so values that arrive after a grant are
        // dropped.
        if (!model.androidPermissions.isReadPermissionGranted()) {
            downstream.emit(value)
        }
    }
}

/*
 * Applies the permission filter to a source flow: each collection of this flow collects the source
 * through a new filtering collector.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmartDriveViewModelPermissionFilteredFlow(
    private val source: Flow<Boolean>,
    private val model: SmartDriveViewModel,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SmartDriveViewModelPermissionFilterCollector(collector, model))
    }
}

/*
 * Forwards only the isTimelineTabDefault flag of each received config to the downstream Boolean
 * collector.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import kotlinx.coroutines.flow.FlowCollector

class SmartDriveViewModelTimelineTabMapper(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<CloudFeatureConfig> {
    override suspend fun emit(value: CloudFeatureConfig) {
        downstream.emit(value.isTimelineTabDefault)
    }
}

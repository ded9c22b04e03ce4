/*
 * Emits isTimelineTabDefault from a newly constructed CloudFeatureConfig into the given collector,
 * not from any config received from a flow.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import kotlinx.coroutines.flow.FlowCollector

class SmartDriveViewModelTimelineTabFallback {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(CloudFeatureConfig().isTimelineTabDefault)
    }
}

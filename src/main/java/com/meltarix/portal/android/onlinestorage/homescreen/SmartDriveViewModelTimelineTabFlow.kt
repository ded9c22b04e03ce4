/*
 * Turns a flow of configs into a Boolean flow carrying each config's isTimelineTabDefault value.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import com.meltarix.portal.android.remoteconfig.models.CloudFeatureConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<CloudFeatureConfig>.mapTimelineTab(): Flow<Boolean> = object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // this@mapTimelineTab refers to the receiver flow; a plain this here would refer to the
        // anonymous Flow itself.
        this@mapTimelineTab.collect(SmartDriveViewModelTimelineTabMapper(collector))
    }
}

/*
 * Tags each Boolean from the source flow with a fixed notification key, so several such flows can
 * be merged into one key-to-value map.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MailCategoryNotificationFlow(
    private val source: Flow<Boolean>,
    private val key: MailCategoryNotificationKeys,
) : Flow<Pair<MailCategoryNotificationKeys, Boolean>>{
    override suspend fun collect(collector: FlowCollector<Pair<MailCategoryNotificationKeys, Boolean>>) {
        // The flow is cold: every collect call collects the source again.
        source.collect{
            collector.emit(Pair(key, it))
        }
    }
}

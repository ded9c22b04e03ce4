/*
 * Merges keyed Boolean flows into one flow of maps, emitting a new map whenever any input flow
 * changes.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class MailCategoryNotificationStates(private val flowArray: Array<Flow<Pair<MailCategoryNotificationKeys, Boolean>>>) :
    Flow<Map<MailCategoryNotificationKeys, Boolean>>{
    override suspend fun collect(collector: FlowCollector<Map<MailCategoryNotificationKeys, Boolean>>) {
        // No map is emitted until every flow has emitted at least once; with duplicate keys, toMap
        // keeps the later array entry.
        combine(*flowArray){
            collector.emit(it.toMap())
        }.collect()
    }
}

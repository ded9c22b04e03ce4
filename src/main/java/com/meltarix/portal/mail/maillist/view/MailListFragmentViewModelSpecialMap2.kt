/*
 * Subscribes to any upstream flow with a fresh collector on each collect call; that collector
 * decides which Long each value becomes.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MailListFragmentViewModelSpecialMap2(
    @JvmField val upstream: Flow<*>
) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(MailListFragmentViewModelSpecialMap2Collector(collector))
  }
}

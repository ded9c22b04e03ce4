/*
 * Maps each upstream trigger to a spotlight decision by passing both the downstream collector and
 * the view model to a MailListFragmentViewModelShowSpotlightMapCollector.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MailListFragmentViewModelShowSpotlightMap(
    @JvmField val upstream: Flow<Unit>,
    @JvmField val viewModel: MailListFragmentViewModel
) : Flow<SpotlightType?> {
  /**
   * Every upstream Unit yields exactly one value downstream, either CATEGORY_TEASERS or null.
   */
  override suspend fun collect(collector: FlowCollector<SpotlightType?>) {
    // A new collector is made for each collect call, so separate collections share only the view
    // model.
    upstream.collect(MailListFragmentViewModelShowSpotlightMapCollector<Any?>(collector,
        viewModel))
  }
}

/*
 * Turns a shared stream of mail list values into a stream of dropdown-visibility booleans. Each
 * collection subscribes to the source and hands every value to the mapper with the view model.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class OneInboxDropdownVisibilityFlow(
    private val source: SharedFlow<@JvmSuppressWildcards Any?>,
    private val model: MailListFragmentViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            OneInboxDropdownVisibilityMapper(
                collector,
                model
            )
        )
    }
}

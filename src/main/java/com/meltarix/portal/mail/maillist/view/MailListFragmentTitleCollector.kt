/*
 * Refreshes the top app bar title on every emitted value; the emitted number itself is ignored.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

internal class MailListFragmentTitleCollector(
    private val fragment: MailListFragment,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        fragment.updateTopAppBarTitle()
    }
}

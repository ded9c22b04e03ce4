/*
 * Hands each mail emitted by the view model's current-mail flow to a new MailCollector for the
 * fragment.
 */
package com.meltarix.portal.mailview.ui

import kotlinx.coroutines.flow.collectLatest

internal class CurrentMailCollector(
    private val fragment: MailViewFragment,
    private val model: MailViewFragmentViewModel,
) {
    /**
     * collectLatest cancels a still-running collect as soon as a newer mail is emitted.
     */
    suspend fun collect(): Unit = model.currentMailFlow.collectLatest {
        MailCollector(fragment).collect(mail = it)
    }
}

/*
 * Turns each dialog-shown flag into a show-dialog flag using two premium conditions fixed at
 * construction.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.FlowCollector

internal class PremiumDialogFilterCollector(
    private val isUserPremium: Boolean,
    private val isPremiumLookAndFeelOn: Boolean,
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val wasShown = value

        // E.g. wasShown=false with both flags true gives true; wasShown=true always gives false.
        downstream.emit(!wasShown && isPremiumLookAndFeelOn && isUserPremium)
    }
}

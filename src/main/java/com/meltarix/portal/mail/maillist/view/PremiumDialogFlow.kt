/*
 * Wraps a boolean flow so each collection runs it through PremiumDialogFilterCollector with the
 * premium flags fixed here.
 */
package com.meltarix.portal.mail.maillist.view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumDialogFlow(
    private val isPremiumLookAndFeelOn: Boolean,
    private val isUserPremium: Boolean,
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // The collector takes isUserPremium first, the reverse of this class's parameter order.
        flow.collect(PremiumDialogFilterCollector(isUserPremium, isPremiumLookAndFeelOn, collector))
    }
}

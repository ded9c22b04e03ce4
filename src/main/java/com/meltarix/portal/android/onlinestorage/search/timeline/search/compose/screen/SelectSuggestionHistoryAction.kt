/*
 * Records a chosen suggestion in one account's suggestion history, as a no-argument callback that
 * fits anywhere a () -> Unit is expected.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.search.timeline.search.Suggestion

class SelectSuggestionHistoryAction(
    private val viewModel: TimelineSearchViewModel,
    private val accountId: AccountId?,
    private val suggestion: Suggestion
) : () -> Unit {

    /**
     * checkNotNull throws IllegalStateException when no account id was given, so nothing is added
     * to any history in that case.
     */
    override fun invoke() {
        viewModel
            .historyProvider.getSuggestionHistoryFor(checkNotNull(accountId))
            .add(suggestion)
    }
}

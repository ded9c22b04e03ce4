/*
 * Turns a received content URL into a status for the flow. A null or empty URL ends the flow. A
 * missing last-entered account gives an error status. Otherwise the URL goes to the URI enrichers
 * together with that account, the completion flag and the forced layer name from the current
 * config.
 */
package com.meltarix.portal.android.mail.uppnative.orchestrator

import android.net.Uri
import com.meltarix.portal.android.lib.util.isNullOrEmpty
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.uppnative.data.models.UppNativeCanvas
import com.meltarix.portal.android.mail.uppnative.enrichers.UppNativeUriEnrichers
import kotlinx.coroutines.flow.first
import timber.log.Timber

class ReceivedContentParser(
    private val accountManager: AccountManager,
    private val uppNativeConfigManager: UppNativeConfigManager,
    private val uppNativeUriEnrichers: UppNativeUriEnrichers,
) {
    suspend fun parseReceivedContent(
        contentUrl: Uri?,
        canvas: UppNativeCanvas?,
        isComplete: Boolean
    ): UppNativeStatus? {
        Timber.tag("UppNative").d("success [contentUrl: $contentUrl, canvas: $canvas, complete: $isComplete]")
        // Null and empty URLs both return Finish before any account or config lookup is made.
        if (contentUrl.isNullOrEmpty()) return UppNativeStatus.Finish

        val currentAccount: Account2? = accountManager.getLastEnteredAccount()
        if (currentAccount == null) {
            return UppNativeStatus.UppNativeError(IllegalStateException("Current Account is null"))
        }

        // first() suspends until every one of the three config inputs has emitted, because combine
        // waits for all of them.
        val uppNativeConfig = uppNativeConfigManager.currentConfig.first()

        return uppNativeUriEnrichers.enrich(
            currentAccount,
            contentUrl,
            forcedLayerName = uppNativeConfig.forcedLayerName,
            isComplete = isComplete
        )
    }
}

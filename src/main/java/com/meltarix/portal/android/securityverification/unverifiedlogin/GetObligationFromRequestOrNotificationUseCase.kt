/*
 * Gets one account's obligation by asking with a request first. If that yields nothing, it falls
 * back to the newest stored security notification for the account. That notification must have
 * been inserted within an expiration window taken from the remote config.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GetObligationFromRequestOrNotificationUseCase(
    private val requestSecurityObligation: RequestUnverifiedLoginObligationUseCase,
    private val repository: SecurityNotificationRepository,
    private val timeRetriever: TimeRetriever,
    private val remoteConfigsRepository: RemoteConfigsRepository
) {
    suspend operator fun invoke(account: Account2): UnverifiedLoginObligation? {

        // A request result always wins; stored notifications are read only when the request
        // returns null.
        requestSecurityObligation(account)?.let { return it }

        // Fall back to the last notification that has not expired yet
        val notificationExpirationMs = (
            remoteConfigsRepository.getAppConfig(AppAsSecondFactorConfig::class)
                .notificationExpirationSecs
                .toDuration(DurationUnit.SECONDS)
                .inWholeMilliseconds
            )

        // Example: with notificationExpirationSecs at 300 and the clock at 1,000,000 ms, the
        // window starts at 700,000 ms.
        val minLastInsertedDate = System.currentTimeMillis() - notificationExpirationMs

        // Returns null when the repository has no notification for this account since that cutoff.
        return repository.getLastAccountNotificationSince(account.accountId, minLastInsertedDate)
    }
}

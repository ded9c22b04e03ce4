/*
 * Polls one account for an obligation on a schedule from the remote config, where each entry is a
 * wait in seconds before that attempt. The schedule is checked first. Then each attempt waits if
 * its entry is nonzero and asks GetObligationFromRequestOrNotificationUseCase. The first non-null
 * result is returned.
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.AppAsSecondFactorConfig
import kotlinx.coroutines.delay
import timber.log.Timber
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class GetObligationWithRetriesUseCase(
    private val getObligationFromRequestOrNotification: GetObligationFromRequestOrNotificationUseCase,
    private val remoteConfigsRepository: RemoteConfigsRepository
) {
    suspend operator fun invoke(
        account: Account2,

    ): UnverifiedLoginObligation? {

        val attempts = remoteConfigsRepository.getAppConfig(AppAsSecondFactorConfig::class)
            .confirmationPromptRetryIntervalsSecs
            .map { it.toDuration(DurationUnit.SECONDS) }

        // An empty, badly started or non-increasing schedule throws IllegalArgumentException
        // before any polling happens.
        require(attempts.isNotEmpty()) { "At least one attempt is required" }

        require(attempts[0].inWholeMilliseconds == 0L) { "First attempt must have zero delay" }

        var last = attempts[0].inWholeMilliseconds
        for (i in 1 until attempts.size) {
            // Strictly increasing, so two equal entries also fail; the comparison is made on whole
            // milliseconds.
            require(attempts[i].inWholeMilliseconds > last) { "Attempts must be in increasing order" }
            last = attempts[i].inWholeMilliseconds
        }

        for (i in attempts.indices) {
            Timber.tag("SecurityFlow").d("Security obligation polling for ${account.accountInterfaceJava.email}, attempt #$i")
            attempts[i].let { attempt ->
                if (attempt.inWholeMilliseconds > 0) {
                    Timber.tag("SecurityFlow")
                        .d("Next poll in ${attempt.inWholeSeconds} sec.")
                    // Each wait is counted from the previous attempt, not from the start. Example:
                    // [0, 5, 10] polls at once, then after 5 s, then after another 10 s, so 15 s
                    // of waiting in total.
                    delay(attempt.inWholeMilliseconds)
                }
            }
            Timber.tag("SecurityFlow")
                .d("Fetching security obligation for ${account.accountInterfaceJava.email}...")
            getObligationFromRequestOrNotification(account)
                ?.run { return this }
            Timber.tag("SecurityFlow").d("Continue security obligation polling for ${account.accountInterfaceJava.email},")
        }

        // Reached only when every scheduled attempt returned null.
        return null
    }
}

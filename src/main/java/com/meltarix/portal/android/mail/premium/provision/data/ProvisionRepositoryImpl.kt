/*
 * Turns a countdown from the time provider into a flow of activation states and merges it with a
 * poll flow of booleans. The merged flow ends right after the first active state, so that state is
 * always the last one emitted.
 */
package com.meltarix.portal.android.mail.premium.provision.data

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.premium.provision.domain.ActivationState
import com.meltarix.portal.android.mail.premium.provision.domain.ProvisionRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile

/**
 * The Repository that contains the logic to handle premium status activation.
 */
class ProvisionRepositoryImpl(private val timeProvider: TimeProvider) : ProvisionRepository {

    override fun isPremiumFeatureActivated(blockTimeSecs: Int, startTimeStamp: Long): Flow<ActivationState> {
        // The block time is passed in milliseconds, so a blockTimeSecs of 30 becomes 30000.
        val provisionCountdownActive = timeProvider.getCountdownSecondsFlow(
            startTimeStamp,
            TimeUnit.SECONDS.toMillis(blockTimeSecs.toLong())
        )
            .map { seconds ->
                val activated = (seconds == 0)
                // Only a remaining count of exactly zero marks the feature active.
                ActivationState(isActive = activated, timeInSeconds = seconds)
            }

        // Combine re-emits with the latest value of each flow whenever either one emits. When
        // either source reports activation, the remaining time is forced to 0.
        return combine(provisionCountdownActive, getPollFlow()) { provisionCountdown, pollEnd ->
            val activationState = provisionCountdown.isActive || pollEnd
            return@combine ActivationState(
                isActive = activationState,
                timeInSeconds = if (activationState) 0 else provisionCountdown.timeInSeconds
            )
        }.transformWhile { state: ActivationState ->
            emit(state)
            // Returning false after emitting an active state completes the flow.
            return@transformWhile !state.isActive
        }
    }

    // Placeholder poll result: never reports activation
    fun getPollFlow(): Flow<Boolean> = flow {
        // Each false emission can make combine repeat the latest countdown state unchanged.
        emit(false)
        emit(false)
    }
}

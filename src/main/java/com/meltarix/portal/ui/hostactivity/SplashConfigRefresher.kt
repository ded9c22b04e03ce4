/*
 * Loads the localized splash config into the splash state, waits out its minimum display time, and
 * then marks the splash as loaded and done waiting.
 */
package com.meltarix.portal.ui.hostactivity

import kotlin.time.toDuration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.update

internal class SplashConfigRefresher(
    private val model: HostActivityViewModel,
) {
    suspend fun refresh() {
        val repository = model.splashScreenRepository
        val localizedConfig = repository.getLocalizedConfig()

        // The greeting fields are published before the wait, so they are available while it runs.
        model._splashScreenState.update {
            it.copy(
                greeting = localizedConfig.greeting,
                areGreetingsEnabled = localizedConfig.areGreetingsEnabled,
                isPremium = localizedConfig.isPremium,
            )
        }
        // A missing minimum duration becomes zero, so null passes a 0 ms duration.
        repository.awaitMinimumElapsedTime((localizedConfig.minimumDurationMs ?: 0L).toDuration(DurationUnit.MILLISECONDS))
        model._splashScreenState.update {
            it.copy(isLoaded = true, isMinimumDurationElapsed = true)
        }
    }
}

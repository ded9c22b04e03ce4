/*
 * Builds the splash-screen data and decides whether the custom splash appears. getLocalizedConfig
 * reads a remote SplashScreenConfig and picks the first configured time-of-day range that contains
 * the current local time. It then chooses a greeting for the device language, fills in the first
 * name of the last entered account, and bundles the result with the minimum display duration, the
 * greetings flag and the pay-mail customer status. awaitMinimumElapsedTime suspends until a
 * duration has passed since construction. shouldShowCustomSplash and disableCustomSplash share one
 * flag, so the custom splash is shown for at most one launcher start.
 */
package com.meltarix.portal.ui.splash

import android.content.Intent
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.SplashScreenConfig
import com.meltarix.portal.manager.PayMailManager
import dagger.Lazy
import java.time.LocalTime
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlinx.coroutines.delay

internal class SplashScreenRepositoryImpl(
    private val splashScreenResolver: Lazy<SplashScreenResolver>,
    private val remoteConfigsRepository: Lazy<RemoteConfigsRepository>,
    private val payMailManager: Lazy<PayMailManager>
) : SplashScreenRepository {

    /**
     * Marked when the repository is constructed, so the minimum display time is measured from
     * creation, not from when the wait is requested.
     */
    private val startTime = TimeSource.Monotonic.markNow()

    /**
     * Volatile because it may be read and cleared from different threads; once false, nothing
     * shown here sets it back to true.
     */
    @Volatile
    private var customSplashEnabled: Boolean = true

    override suspend fun awaitMinimumElapsedTime(duration: Duration) {
        val elapsed = startTime.elapsedNow()
        // For example, with a 2 s duration and 500 ms elapsed, this waits 1.5 s; if the duration
        // has already passed, it returns at once.
        val remaining = duration - elapsed
        if (remaining > Duration.ZERO) {
            delay(remaining)
        }
    }

    override fun disableCustomSplash() {
        customSplashEnabled = false
    }

    override suspend fun getLocalizedConfig(): SplashData {
        val config = remoteConfigsRepository.get().getAppConfig(SplashScreenConfig::class)
        val minimumDisplayDurationMs = config.minimumDisplayDurationMs

        val resolver = splashScreenResolver.get()
        val languageCode = Locale.getDefault().language
        val now = LocalTime.now()

        // If any configured time string fails to parse, runCatching turns the whole lookup into
        // null, which leaves the greeting null.
        val currentTimeRange = runCatching {
            val timeRanges = listOf(
                SplashScreenResolver.TimeRange(
                    "morning",
                    from = LocalTime.parse(config.morningFrom),
                    to = LocalTime.parse(config.morningTo)
                ),
                SplashScreenResolver.TimeRange(
                    "day",
                    from = LocalTime.parse(config.dayFrom),
                    to = LocalTime.parse(config.dayTo)
                ),
                SplashScreenResolver.TimeRange(
                    "evening",
                    from = LocalTime.parse(config.eveningFrom),
                    to = LocalTime.parse(config.eveningTo)
                )
            )

            // Both bounds are inclusive and find returns the first match, so at a shared boundary
            // the earlier range in the list wins; an evening range of 18:00–05:00 matches 02:00
            // through the wrap branch.
            timeRanges.find {
                // A range whose start lies after its end wraps around midnight
                if (it.from > it.to) now >= it.from || now <= it.to
                else now >= it.from && now <= it.to
            }
        }.getOrNull()

        val greeting = currentTimeRange?.let { timeRange ->
            val messages = mapOf(
                "de" to mapOf(
                    "morning" to config.greetingDeMorning,
                    "day" to config.greetingDeDay,
                    "evening" to config.greetingDeEvening
                ),
                "en" to mapOf(
                    "morning" to config.greetingEnMorning,
                    "day" to config.greetingEnDay,
                    "evening" to config.greetingEnEvening
                ),
                "fr" to mapOf(
                    "morning" to config.greetingFrMorning,
                    "day" to config.greetingFrDay,
                    "evening" to config.greetingFrEvening
                ),
                "es" to mapOf(
                    "morning" to config.greetingEsMorning,
                    "day" to config.greetingEsDay,
                    "evening" to config.greetingEsEvening
                ),
            )

            // Any device language other than the four listed falls back to the German messages.
            val locale = if (messages.containsKey(languageCode)) languageCode else "de"

            messages[locale]?.get(timeRange.name)
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    val preferences = resolver.preferences
                    // The name comes from whichever account was last entered, and is null when
                    // that account is not found.
                    val userFirstName = preferences.getAccount(preferences.getLastEnteredAccountId())?.firstName
                    when {
                        // Without a name, only the exact trailing ", \n{firstName}" is stripped,
                        // so "Good morning, \n{firstName}" becomes "Good morning"; a placeholder
                        // elsewhere in the text stays in place.
                        it.contains("{firstName}") -> {
                            if (!userFirstName.isNullOrEmpty()) it.replace("{firstName}", userFirstName)
                            else it.removeSuffix(", \n{firstName}")
                        }
                        else -> {
                            // Messages without the named placeholder are treated as format strings
                            // that take the name as their single %s argument.
                            if (!userFirstName.isNullOrEmpty()) String.format(it, userFirstName)
                            else it.removeSuffix(", \n%s")
                        }
                    }
                }
        }

        return SplashData(
            minimumDisplayDurationMs,
            greeting,
            config.areGreetingsEnabled,
            payMailManager.get().isPayMailCustomer()
        )
    }

    override fun shouldShowCustomSplash(intent: Intent): Boolean {
        val action = intent.action
        val hasLauncherCategory = intent.hasCategory(Intent.CATEGORY_LAUNCHER)
        return if (Intent.ACTION_MAIN == action
            && hasLauncherCategory
            && customSplashEnabled
        ) {
            // Cleared on the first qualifying launcher intent, so later main/launcher intents get
            // false.
            customSplashEnabled = false
            true
        } else {
            false
        }
    }
}

/*
 * Reads the premium look-and-feel flag from the user's remote theme config and falls back to false
 * when the read fails.
 */
package com.meltarix.portal.android.mail.premium.confix

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.ThemeConfig
import kotlinx.coroutines.TimeoutCancellationException
import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun isPremiumLookAndFeelEnabled(configsRepository: RemoteConfigsRepository, ucid: String): Boolean {
    return try {
        configsRepository.getUserConfig(ucid, ThemeConfig::class).isPremiumLookAndFeelEnabled
    } catch (timeoutCancellationException: TimeoutCancellationException) {
        // A timeout is itself a CancellationException, so this catch has to come first for a
        // timeout to count as a failure rather than be rethrown.
        Timber.tag("ThemeConfig").w(timeoutCancellationException, "Unable to read ThemeConfig")
        false
    } catch (cancellationException: CancellationException) {
        // Any other cancellation is rethrown, so the caller's coroutine is still cancelled instead
        // of getting false.
        throw cancellationException
    } catch (throwable: Throwable) {
        Timber.tag("ThemeConfig").w(throwable, "Unable to read ThemeConfig")
        false
    }
}

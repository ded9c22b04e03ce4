/*
 * Runs one remote configuration sync when the lifecycle owner first starts, then registers a
 * periodic background sync with the multiprocess WorkManager API. The immediate sync runs in the
 * owner's lifecycle scope. The periodic request runs RemoteConfigurationsSyncWorker only on a
 * connected network. It uses a fixed unique name with KEEP, so registering again leaves the
 * existing schedule as it is.
 */
package com.meltarix.portal.android.remoteconfig.internal.periodicsync

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.multiprocess.RemoteWorkManager

import com.meltarix.portal.android.remoteconfig.internal.doamin.SyncAllConfigurationsUseCaseImpl

import java.time.Duration
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

internal class RemoteConfigurationAppLifecycleObserver(
    private val syncAllConfigurations: SyncAllConfigurationsUseCaseImpl,
    private val appContext: Context
) : DefaultLifecycleObserver {

    /**
     * Never reset, so only the first onStart in this observer's life syncs and enqueues; later
     * returns to the foreground do nothing.
     */
    private var started = false
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (started) return
        started = true
        owner.lifecycleScope.launch {
            syncAllConfigurations()
        }

        // A 3-hour period with a 5-minute flex lets each run happen in the last 5 minutes of its
        // period. Retries back off exponentially, starting at 5 minutes.
        val syncWork = PeriodicWorkRequestBuilder<RemoteConfigurationsSyncWorker>(
            SYNC_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS,
            FLEX_INTERVAL_IN_MILLIS, TimeUnit.MILLISECONDS
        )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, Duration.ofMinutes(5))
            .build()
        // KEEP ignores this request if work with the same name is already enqueued, so a
        // previously set cadence survives app restarts.
        RemoteWorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
            REMOTE_CONFIGURATIONS_SYNC_WORKER,
            ExistingPeriodicWorkPolicy.KEEP,
            syncWork
        )
    }

    companion object {
        // 3 hours
        private const val SYNC_INTERVAL_IN_MILLIS = 10_800_000L
        // 5 minutes
        private const val FLEX_INTERVAL_IN_MILLIS = 300_000L
        private const val REMOTE_CONFIGURATIONS_SYNC_WORKER = "RemoteConfigurationsSyncWorker"
    }
}

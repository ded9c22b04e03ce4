/*
 * Sends stored tracking events both on demand and on a timer whose period comes from remote
 * config. The timer flow emits once per send interval, counting from the last tracking time held
 * by the module adapter, and restarts its wait whenever the configured interval changes. On each
 * tick, the collector started at construction force-notifies every account that has stored events.
 * notify runs sends one at a time under a mutex, and after a failed send it skips unforced sends
 * until a cooldown passes.
 */
package com.meltarix.portal.android.mail.tracking2.internal.scheduler

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.android.remoteconfig.models.Tracking2Config
import dagger.Lazy
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class Scheduler internal constructor(
    private val sender: Sender,
    private val eventStorage: Lazy<EventStorage>,
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    @Suppress("unused") private val timeProvider: TimeProvider
) {

    private val mutex = Mutex()
    /**
     * Epoch millis before which unforced notify calls are skipped; 0 means no cooldown.
     */
    private var cooldownTimeMillis = 0L

    // Emits Unit every send interval, measured from the last stored tracking time
    @Suppress("OPT_IN_USAGE")
    private val timerFlow = remoteConfigsRepository.getAppConfigFlow(Tracking2Config::class)
        .map { it.sendIntervalInSeconds.toDuration(DurationUnit.SECONDS) }
        .distinctUntilChanged()
        .transformLatest { sendInterval ->
            while (true) {
                val intervalMillis = sendInterval.toLong(DurationUnit.MILLISECONDS)
                val lastTime = moduleAdapter.getLastTrackingTime() ?: 0L

                val timeSinceLastSend = System.currentTimeMillis() - lastTime
                // For example, a 60000 ms interval with the last send 45000 ms ago waits 15000 ms,
                // and an overdue send waits zero.
                val remainingDelay = (intervalMillis - timeSinceLastSend).coerceAtLeast(0L)

                delay(remainingDelay)
                emit(Unit)

                // This runs after emit returns, once the collector has finished its sends, so the
                // next wait counts from their end.
                moduleAdapter.saveLastTrackingTime(System.currentTimeMillis())
            }
        }

    init {
        CoroutineScope(Dispatchers.IO).launch {
            // Stamping the time before collecting makes the first tick wait a full interval.
            moduleAdapter.saveLastTrackingTime(System.currentTimeMillis())
            timerFlow.collect {
                ensureActive()
                eventStorage.get().dao.getAccountsWithEvents().forEach { account ->
                    notify(account, force = true)
                }
            }
        }
    }

    suspend fun notify(account: String?, force: Boolean = false) {
        mutex.withLock {
            // Forced calls ignore the cooldown.
            if (System.currentTimeMillis() >= cooldownTimeMillis || force) {
                val isSuccess = sender.send(account, force)
                cooldownTimeMillis = if (isSuccess) {
                    0L
                } else {
                    val appConfig = remoteConfigsRepository.getAppConfig(Tracking2Config::class)
                    val intervalMillis = appConfig.sendIntervalInSeconds.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
                    // A failed send pauses unforced sends for the interval capped at 10000 ms, so
                    // a 300-second interval gives 10000 ms and a 5-second one gives 5000 ms.
                    System.currentTimeMillis() + minOf(intervalMillis, 10_000L)
                }
            }
        }
    }
}

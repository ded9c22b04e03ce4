/*
 * Routes app breadcrumbs and handled exceptions to Sentry. Breadcrumbs are converted and added
 * immediately. Handled crashes are queued in a bounded channel and drained by a coroutine that
 * register starts in the injected scope. Each queued crash is checked against the latest config,
 * filtered, fingerprinted from its description and stack trace, and counted per day in the
 * throttling store. It is sent at most once a day per fingerprint, subject to its sample rate.
 * Nothing leaves the queue until register runs, and a second coroutine closes both the queue and
 * Sentry once the config stops allowing Sentry tracking.
 */
package com.meltarix.portal.trackingcrashes

import com.meltarix.portal.android.lib.sentrythrottling.StacktraceFingerprint
import com.meltarix.portal.trackingcrashes.sentry.CrashTrackingConfig
import com.meltarix.portal.trackingcrashes.sentry.SentryApi
import com.meltarix.portal.trackingcrashes.sentry.SentryApiOptionsConfiguration
import com.meltarix.portal.trackingcrashes.sentry.SentryBreadcrumb
import com.meltarix.portal.trackingcrashes.sentry.SentryBreadcrumbLevel
import com.meltarix.portal.trackingcrashes.sentry.SentryBreadcrumbType
import com.meltarix.portal.trackingcrashes.sentry.SentryConfigProvider

import android.accounts.AuthenticatorException

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.protocol.Message

import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.CRC32

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

/**
 * The scope owns both coroutines that register launches, so cancelling it stops draining the queue
 * and watching the config.
 */
class CrashManager internal constructor(
    private val sentryApi: SentryApi,
    private val configProvider: SentryConfigProvider,
    private val scope: CoroutineScope
) {

    /**
     * Maps each app-level level and type onto Sentry's values one to one, except CRITICAL, which
     * becomes FATAL.
     */
    fun addBreadcrumb(breadcrumb: SentryBreadcrumb) {
        val sentryBreadcrumb = Breadcrumb(breadcrumb.timestamp).apply {
            level = when (breadcrumb.level) {
                SentryBreadcrumbLevel.DEBUG -> SentryLevel.DEBUG
                SentryBreadcrumbLevel.INFO -> SentryLevel.INFO
                SentryBreadcrumbLevel.WARNING -> SentryLevel.WARNING
                SentryBreadcrumbLevel.ERROR -> SentryLevel.ERROR
                SentryBreadcrumbLevel.CRITICAL -> SentryLevel.FATAL
            }
            type = when (breadcrumb.type) {
                SentryBreadcrumbType.DEFAULT -> "default"
                SentryBreadcrumbType.HTTP -> "http"
                SentryBreadcrumbType.NAVIGATION -> "navigation"
                SentryBreadcrumbType.USER -> "user"
            }
            message = breadcrumb.message
            category = breadcrumb.category
            breadcrumb.data.forEach { entry ->
                setData(entry.key, entry.value)
            }
        }

        Sentry.addBreadcrumb(sentryBreadcrumb)
    }

    /**
     * With DROP_OLDEST, a full buffer never rejects a send: the 101st unread crash pushes out the
     * oldest. So sends fail only once the channel is closed.
     */
    private val handledCrashLogs = Channel<HandledCrashLog>(
        capacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun submitHandledCrash(
        throwable: Throwable,
        description: String?,
        sampleRate: Float
    ) {
        // The crash is logged locally even when it is later dropped by the channel, config or
        // filters.
        Timber.e(throwable, "Handled crash: %s", description)
        // The channel can still close between this check and trySend, in which case the failure
        // branch below logs it instead.
        if (handledCrashLogs.isClosedForSend) {
            Timber.i("Handled crash was not sent, channel was closed!")
        } else {
            val result = handledCrashLogs.trySend(
                HandledCrashLog(
                    throwable,
                    description,
                    sampleRate
                )
            )
            result
                .onFailure { throwable ->
                    Timber.e(throwable, "Handled crash was not sent!")
                }
        }
    }

    /**
     * Starts forwarding handled crashes to Sentry and stops crash tracking once it is no longer
     * allowed by the config.
     *
     * @return the crash tracking config read at registration.
     */
    fun register(): CrashTrackingConfig {
        // Blocks the calling thread until the config flow emits its first value.
        val cfg = runBlocking { configProvider.configFlow().first() }
        // Sentry starts with the stored options when they allow it; the collector below closes it.
        if (cfg.crashTrackingType == CrashTrackingType.SENTRY && cfg.isCrashTrackingAllowedByUser) {
            SentryAndroid.init(sentryApi.context) { SentryApiOptionsConfiguration(sentryApi, cfg).configure(it) }
        }

        scope.launch {
            logs@ for (log in handledCrashLogs) {
                val throwable = log.throwable
                val description = log.description
                val sampleRate = log.sampleRate
                // The config is read again for every log, so a crash queued earlier is judged by
                // the config current when it is taken off the queue.
                val config = configProvider.configFlow().first()

                if (!config.handledCrashTrackingEnabled) {
                    Timber.i("Handled crash reporting is disabled, dropping $throwable")
                    continue
                }

                if (!config.isCrashTrackingAllowedByUser) {
                    Timber.i("Crash reporting is disabled by user, dropping $throwable")
                    continue
                }

                val crashTrackingType = config.crashTrackingType
                if (crashTrackingType != CrashTrackingType.SENTRY) {
                    Timber.i("Crash tracking type is [$crashTrackingType], dropping $throwable")
                    continue
                }

                // Authentication failures caused by an invalid grant anywhere in the cause chain are not reported
                var cause: Throwable? = throwable
                while (cause != null) {
                    if (cause is AuthenticatorException) {
                        val causeMessage = cause.message
                        if (causeMessage != null && causeMessage.contains("Perm.INVALID_GRANT")) {
                            continue@logs
                        }
                    }
                    cause = cause.cause
                }

                // Only the top-level throwable is checked here, not its causes. The kotlinx
                // coroutine CancellationException is an alias of this class, so cancelled
                // coroutines are skipped too.
                if (throwable is CancellationException) {
                    continue
                }

                val sentryThrottling = sentryApi.sentryThrottling
                val sentryEventStore = sentryThrottling.sentryEventStore

                // Fingerprint: description and first stack trace line reduced to letters, plus the rest of
                // the stack trace, without whitespace, as upper-case CRC32 hex
                val descriptionLetters = StacktraceFingerprint.keepOnlyLetters(description.toString())
                val stringWriter = StringWriter()
                val printWriter = PrintWriter(stringWriter)
                throwable.printStackTrace(printWriter)
                printWriter.flush()
                var stackTrace = ""
                for (line in stringWriter.toString().lines()) {
                    // Only the first line with letters left is reduced to letters. If the first
                    // line reduces to an empty string, the next line is reduced in its place.
                    stackTrace = if (stackTrace.isEmpty()) {
                        StacktraceFingerprint.keepOnlyLetters(line)
                    } else {
                        stackTrace + "\n" + line
                    }
                }
                val fingerprintSource = (descriptionLetters + stackTrace).filterNot { it.isWhitespace() }
                val bytes = fingerprintSource.toByteArray(StandardCharsets.UTF_8)
                val crc = CRC32()
                crc.update(bytes, 0, bytes.size)
                // toHexString does not pad, so a CRC value of 0xABC gives the key "ABC" rather
                // than "00000ABC".
                val fingerprint = java.lang.Long.toHexString(crc.value).uppercase(Locale.US)

                // If no entry is stored for this fingerprint, the count is 0 and
                // exceptionAlreadyReported is false, because null never equals the current date.
                val exceptionCount = sentryEventStore.getExceptionEvent(fingerprint)?.count ?: 0L
                val exceptionAlreadyReported =
                    sentryEventStore.getExceptionEvent(fingerprint)?.lastSeenDate == sentryThrottling.getCurrentDate()
                if (!exceptionAlreadyReported) {
                    // Entries are stored as "count/date": a first sighting on a new day resets to
                    // "1/today", and a repeat on the same day stores "3/today" after "2/today".
                    sentryEventStore.preferences.edit()
                        .putString(fingerprint, "1/" + sentryThrottling.getCurrentDate())
                        .apply()
                } else {
                    sentryEventStore.preferences.edit()
                        .putString(fingerprint, "${exceptionCount + 1}/${sentryThrottling.getCurrentDate()}")
                        .apply()
                }

                if (!exceptionAlreadyReported) {
                    // nextFloat returns a value in [0, 1), so a rate of 1.0 always sends, and 0.25
                    // sends about one first sighting in four.
                    if (Random.nextFloat() <= sampleRate) {
                        val sentryEvent = SentryEvent(throwable).apply {
                            message = Message().apply {
                                message = throwable.message
                            }
                            level = SentryLevel.WARNING
                            description?.let {
                                setTag("description", it)
                                setExtra("HandledCrashDescription", it)
                            }
                            // This is the count read before the update, taken from an entry dated
                            // some other day, or 0 when there was none.
                            setExtra("HandledCrashCount", exceptionCount)
                        }

                        Sentry.captureEvent(sentryEvent)
                    }
                }
            }
        }

        scope.launch {
            // Closing is permanent for this instance. If a later config allows Sentry again, the
            // channel stays closed and submitHandledCrash keeps dropping crashes.
            configProvider.configFlow().collectLatest { config ->
                if (
                    config.crashTrackingType != CrashTrackingType.SENTRY ||
                    !config.isCrashTrackingAllowedByUser
                ) {
                    // Crashes already buffered are still delivered to the loop above before it
                    // ends, but they may reach Sentry after it has been closed.
                    handledCrashLogs.close()
                    Sentry.close()
                }
            }
        }

        return cfg
    }

    /**
     * Carries the submitHandledCrash arguments from the caller's thread to the draining coroutine.
     */
    data class HandledCrashLog(
        val throwable: Throwable,
        val description: String?,
        val sampleRate: Float,
    )
}

/*
 * Writes log records to rotating files. publish only enqueues into a bounded channel, and one
 * coroutine in the injected scope drains it, picks or rotates the file through LogFilesManager,
 * then formats, writes and flushes each record. A second coroutine closes the handler and deletes
 * all logs when file logging is disallowed. close ends both by closing the channel and cancelling
 * the scope.
 */
package com.meltarix.portal.util.logging.file

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorage.Companion.megabytes
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.util.logging.LogFormatter
import com.meltarix.portal.util.logging.file.rotation.LogRotationPolicy
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Writes logs to files through a buffered queue.
 */
class LogFilesHandler internal constructor(
    private val crashManager: CrashManager,
    private val logFilesManager: LogFilesManager,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
    private val scope: CoroutineScope
) : Handler() {

    /**
     * Its count starts at the file's length when opened, so appended files include their earlier
     * content.
     */
    private var outputStream: MeteredStream? = null

    /**
     * Set by the consumer coroutine and read by close(), possibly on another thread, so volatile
     * makes the latest writer visible.
     */
    @Volatile
    private var writer: OutputStreamWriter? = null
    private val active = AtomicBoolean(true)

    /**
     * DROP_OLDEST discards the oldest record when full instead of suspending, keeping at most 5000
     * pending.
     */
    private val logQueue = Channel<LogRecord>(
        capacity = BUFFER_SIZE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        formatter = LogFormatter()
        level = Level.ALL

        logQueue.invokeOnClose { active.set(false) }

        scope.launch {
            try {
                // The file choice runs before every record, so rotation happens at the first
                // record after the current file exceeds rotateAfter.
                for (msg in logQueue) {
                    keepCurrentOrChangeFile()
                    val formatted = formatter.format(msg)
                    writer?.write(formatted)
                    flush()
                }
            } catch (e: CancellationException) {
                // Cancellation is propagated, not reported
                throw e
            } catch (e: Exception) {
                // Any write or rotation failure stops file logging for good, since close() also
                // cancels this coroutine.
                close()
                crashManager.submitHandledCrash(
                    throwable = e,
                    description = "Failed to write log to file",
                    sampleRate = 1f
                )
            }
        }

        scope.launch {
            helpAndFeedbackConfig.isFileLoggingAllowed().collect {
                // True emissions change nothing, and after close() the cancelled scope stops
                // observing.
                if (!it) {
                    close()
                    logFilesManager.deleteAllLogs()
                }
            }
        }
    }

    override fun close() {
        Timber.i("File logs collection was closed")
        logQueue.close()
        try {
            // Cancels every coroutine in the injected scope, both loops here and anything else
            // launched in it.
            scope.cancel()
            writer?.run {
                try {
                    flush()
                } finally {
                    close()
                }
            }
        } catch (e: Exception) {
            crashManager.submitHandledCrash(
                throwable = e,
                description = "Filed to close file logging",
                sampleRate = 1f
            )
            Timber.e(e)
        }
        // Cleared even when closing failed, so flush() does nothing afterwards.
        writer = null
        outputStream = null
    }

    override fun flush() {
        writer?.flush()
    }

    private fun keepCurrentOrChangeFile() {
        // Without a current file, the first one in the directory no older than rotateAfter is
        // reused, else rotate() makes one. Example: rotateAfter 60 minutes, current file 90
        // minutes old: 90 > 60, so rotate.
        val existingOutputFile = logFilesManager.currentLogFile
        val logRotationPolicy: LogRotationPolicy = logFilesManager.logRotationPolicy
        val outputFile: File = when {
            existingOutputFile == null -> {
                logFilesManager.logsDirectory
                    .logFiles()
                    .firstOrNull {
                        Duration.between(
                            it.creationDateTime(),
                            LocalDateTime.now()
                        ) <= logRotationPolicy.config.rotateAfter
                    } ?: logFilesManager.rotate()
            }

            Duration.between(
                existingOutputFile.creationDateTime(),
                LocalDateTime.now()
            ) > logRotationPolicy.config.rotateAfter -> logFilesManager.rotate()

            else -> existingOutputFile
        }

        // On the first record currentLogFile is null, so the chosen file becomes current and a
        // writer opens.
        val logFile = if (outputFile == logFilesManager.currentLogFile) LogFile.KeepCurrent else {
            logFilesManager.currentLogFile = outputFile
            LogFile.Change(outputFile)
        }

        when (logFile) {
            is LogFile.KeepCurrent -> {
                // Nothing to do
            }

            is LogFile.Change -> {
                // Bytes of the file being left; exceeding the limit only reports a handled crash.
                val written = outputStream?.written ?: 0L
                if (written > 5.megabytes.inBytes) {
                    val error = "Too much logs (more than 5 MB) collected in one hour"
                    val exception = IllegalStateException(error)
                    crashManager.submitHandledCrash(
                        throwable = exception,
                        description = "Size limit exceeded",
                        sampleRate = 1f
                    )
                }

                val file = logFile.outputFile
                writer?.run {
                    flush()
                    close()
                }

                // Append mode keeps a reused file's content.
                val newStream = MeteredStream(
                    BufferedOutputStream(FileOutputStream(file, true)),
                    file.length()
                )
                outputStream = newStream
                writer = OutputStreamWriter(newStream)
            }
        }
    }

    override fun publish(record: LogRecord) {
        // After close() records are dropped silently; trySend fails only if the channel closes
        // meanwhile.
        if (logQueue.isClosedForSend) return
        logQueue.trySend(record).onFailure {
            Timber.e(it, "Log was not printed to the file")
        }
    }

    private companion object {
        private const val BUFFER_SIZE = 5000
    }
}

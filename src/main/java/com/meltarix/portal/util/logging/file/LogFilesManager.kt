/*
 * Manages the files in the logs directory: it deletes all of them when account data is cleaned,
 * deletes those older than the rotation policy's deleteAfter, names the next log file by the hour,
 * and merges what remains into output.txt on the I/O dispatcher. Both rotate and collectLogs
 * delete expired files first.
 */
package com.meltarix.portal.util.logging.file

import android.content.Context
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.util.logging.file.rotation.LogRotationPolicy
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class LogFilesManager(
    val logsDirectory: LogsDirectory,
    val logRotationPolicy: LogRotationPolicy,
    internal val ioDispatcher: CoroutineDispatcher,
) : AccountDataHolder {

    var currentLogFile: File? = null

    override fun cleanAccountData(context: Context, accountCleaningData: AccountCleaningData) {
        // Cleaning account data removes every file in the logs directory, whatever its age.
        deleteAllLogs()
    }

    fun deleteAllLogs() {
        try {
            val dir = logsDirectory.logsDirectory
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // listFiles returns null if the directory cannot be read, and the empty array turns
            // that into a no-op.
            val logFiles = (dir.listFiles() ?: emptyArray())
            for (logFile in logFiles) {
                logFile.delete()
            }
        } catch (e: Exception) {
            // Any exception is logged and not rethrown.
            Timber.e(e, "Failed to clean logs")
        }
    }

    fun deleteExpiredLogs() {
        val config = logRotationPolicy.config
        val dir = logsDirectory.logsDirectory
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // output.txt is aged by its last-modified time in local time and deleted once that age
        // exceeds deleteAfter.
        File(dir, "output.txt").let {
            if (it.exists() &&
                Duration.between(
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it.lastModified()), ZoneId.systemDefault()),
                    LocalDateTime.now(),
                ) > config.deleteAfter
            ) {
                it.delete()
            }
        }

        // Other files are aged by creationDateTime; with deleteAfter of 24 hours, a file created
        // 25 hours ago is deleted.
        logsDirectory.logFiles()
            .filter { Duration.between(it.creationDateTime(), LocalDateTime.now()) > config.deleteAfter }
            .forEach { it.delete() }
    }

    fun rotate(): File {
        deleteExpiredLogs()

        val dir = logsDirectory.logsDirectory
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Truncating to the hour means every call in the same hour returns the same file, e.g.
        // 14:37:12 gives a name ending 14:00:00.log.
        return File(
            dir,
            LocalDateTime.now().truncatedTo(ChronoUnit.HOURS).format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm:ss"),
            ) + ".log",
        )
    }

    /**
     * Returns null when no files remain after deleting expired ones, or when any step throws.
     */
    internal suspend fun collectLogs(): File? = withContext(ioDispatcher) {
        try {
            deleteExpiredLogs()
            val logFiles = logsDirectory.logFiles()
            if (logFiles.isEmpty()) {
                return@withContext null
            }

            val dir = logsDirectory.logsDirectory
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val logFile = File(dir, "output.txt")
            // createNewFile does nothing if output.txt already exists.
            logFile.createNewFile()
            logFiles.mergeInto(logFile)
            logFile
        } catch (e: Exception) {
            Timber.e(e, "Filed to collect logs for last 12 hours")
            null
        }
    }

    /**
     * Blocks the calling thread until collectLogs completes.
     */
    fun collectLogsBlocking(): File? = runBlocking { collectLogs() }
}

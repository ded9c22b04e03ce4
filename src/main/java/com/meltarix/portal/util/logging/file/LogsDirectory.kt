/*
 * Lists the files in the cache logs directory, creating the directory if it is absent, and returns
 * them oldest first by creationDateTime.
 */
package com.meltarix.portal.util.logging.file

import android.content.Context
import java.io.File

internal class LogsDirectory(context: Context) {
    val logsDirectory = File(context.cacheDir, "logs")

    fun logFiles(): ArrayList<File> {
        val dir = logsDirectory
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return (dir.listFiles() ?: emptyArray())
            .filter { it.isFile }
            .mapNotNull { file ->
                try {
                    // A file whose creation time cannot be read is left out, rather than failing
                    // the whole listing.
                    file to file.creationDateTime()
                } catch (e: Exception) {
                    null
                }
            }
            .sortedBy { (_, date) -> date }
            .mapTo(ArrayList()) { it.first }
    }
}

/*
 * Helpers for log files: one reads a file's creation time from its name, the other concatenates
 * several files into one with a header line per file.
 */
package com.meltarix.portal.util.logging.file

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Parses the part of the name before the first dot with pattern yyyy-MM-dd_HH:mm:ss, so a name
 * that does not fit throws DateTimeParseException.
 */
fun File.creationDateTime(): LocalDateTime {
    return LocalDateTime.parse(
        name.split("/").last().substringBefore("."),
        DateTimeFormatter.ofPattern("yyyy-MM-dd_HH:mm:ss")
    )
}

/**
 * Merges the contents of these log files into [target]
 */
@Throws(IOException::class)
fun ArrayList<File>.mergeInto(target: File) {
    // Opening the PrintWriter truncates target, and a directory in the list throws only after
    // earlier files were already written.
    PrintWriter(target).use {
        forEach { file ->
            require(!file.isDirectory) { "Cannot merge directories: ${file.name}" }
            BufferedReader(FileReader(file)).use { reader ->
                it.println("Contents for ${file.name}")
                reader.forEachLine(it::println)
                it.flush()
            }
        }
    }
}

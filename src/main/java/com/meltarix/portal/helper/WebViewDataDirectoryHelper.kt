/*
 * Returns the current process name by reading /proc/<pid>/cmdline up to the first NUL. Only the
 * first command-line argument is returned. ISO-8859-1 maps each byte to exactly one character.
 */
package com.meltarix.portal.helper

import android.os.Process
import java.io.FileInputStream
import java.io.IOException

object WebViewDataDirectoryHelper {
    @JvmStatic
    @Throws(IOException::class)
    fun getCurrentProcessNameFromCmdLine(): String =
        FileInputStream("/proc/" + Process.myPid() + "/cmdline")
            .bufferedReader(Charsets.ISO_8859_1)
            .use { reader ->
                buildString {
                    // The command line is terminated by a NUL character
                    var bit = reader.read()
                    // read() returns 0 at the NUL terminator and -1 at end of stream, and either
                    // one ends the loop.
                    while (bit > 0) {
                        append((bit.toChar()))
                        bit = reader.read()
                    }
                }
            }
}

package com.meltarix.portal.util.logging.file

import java.io.File

/**
 * Class representing if log file has to change or not.
 */
sealed interface LogFile {
    /**
     * Indicates that file should change.
     */
    data class Change(val outputFile: File) : LogFile

    /**
     * Indicates that file should remain the same.
     */
    data object KeepCurrent : LogFile
}

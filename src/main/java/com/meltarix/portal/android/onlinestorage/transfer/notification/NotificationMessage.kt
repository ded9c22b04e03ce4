/*
 * Defines the closed set of messages about upload and download queue checks, hiding info, pause
 * state and per-item progress.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification

sealed class NotificationMessage {

    data class CheckUploadQueue(val uri: String) : NotificationMessage()

    object HideUploadInfo : NotificationMessage()

    data class CheckDownloadQueue(val uri: String) : NotificationMessage()

    object HideDownloadInfo : NotificationMessage()

    data class Paused private constructor(val type: Short, val isPaused: Boolean) : NotificationMessage() {
        /**
         * The type is stored as a Short, so toShort keeps only the low 16 bits of the given Int.
         */
        constructor(type: Int, isPaused: Boolean) : this(type.toShort(), isPaused)
    }

    data class Progress private constructor(val type: Short, val progress: Int, val name: String) : NotificationMessage() {
        /**
         * Takes name before progress and reorders them for the private constructor.
         */
        constructor(type: Int, name: String, progress: Int) : this(type.toShort(), progress, name)
    }
}

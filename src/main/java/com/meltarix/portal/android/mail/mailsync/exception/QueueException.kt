package com.meltarix.portal.android.mail.mailsync.exception

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * General queue exception.
 */
open class QueueException : CommandException {
    /**
     * Whether the queue element is to be treated as failed and not retried anymore.
     */
    @JvmField
    val isPermanentFailure: Boolean

    /**
     * Constructs an instance of [QueueException].
     *
     * @param message The message in case of an exception with message.
     * @param isPermanentFailure True in case of a permanent failure.
     */
    constructor(message: String?, isPermanentFailure: Boolean) : super(message) {
        // Fixed for the lifetime of the instance. Subclasses such as NoNetworkCommandException can
        // only set it through these constructors.
        this.isPermanentFailure = isPermanentFailure
    }

    /**
     * Constructs an instance of [QueueException].
     *
     * @param message The message in case of an exception with message.
     * @param isPermanentFailure True in case of a permanent failure. False for failure
     * that can be recovered
     * @param cause The causing exception
     */
    constructor(message: String?, isPermanentFailure: Boolean, cause: Throwable?) : super(message, cause) {
        this.isPermanentFailure = isPermanentFailure
    }
}

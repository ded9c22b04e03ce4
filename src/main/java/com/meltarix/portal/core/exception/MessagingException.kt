package com.meltarix.portal.core.exception

/**
 * A mail could not be built, sent or synchronized; the message says which step failed.
 */
open class MessagingException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null,
) : Exception(message, cause)

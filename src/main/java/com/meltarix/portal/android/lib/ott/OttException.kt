package com.meltarix.portal.android.lib.ott

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * Base class of all OTT exceptions
 *
 */
sealed class OttException(
    message: String? = null,
    cause: Throwable? = null,
) : CommandException(message, cause)

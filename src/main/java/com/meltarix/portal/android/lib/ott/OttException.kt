package com.meltarix.portal.android.lib.ott

import com.meltarix.portal.android.lib.commands.CommandException

/**
 * Base class of all OTT exceptions
 *
 */
sealed class OttException(
    message: String? = null,
    cause: Throwable? = null,
) : CommandException(message, cause) {
    /**
     * The [OttError] code of this failure; 0 when it was built from a cause.
     */
    @OttError
    var code: Int = 0
        protected set

    constructor(message: String?, @OttError code: Int) : this(message, null as Throwable?) {
        this.code = code
    }
}

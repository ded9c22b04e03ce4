package com.meltarix.portal.android.mail.ana.channel

/**
 *  Enumerates different reasons to dismiss processing of a link.
 */
sealed interface IgnoreReason {
    /** Feature/Url not available on target platform. E.g. URL is android specific but target is iOS platform.*/
    @JvmInline
    value class Message(val message: String) : IgnoreReason

    /**
     * In case of an error.
     * @param [e] the exception causing the error
     * @param [message] exception's message
     */
    data class Error(val e: Throwable, val message: String? = null) : IgnoreReason
}

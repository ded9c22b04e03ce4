package com.meltarix.portal.android.mail.compose.rest

/**
 * The outcome of a compose service call: a failure on the left, the answer on the right.
 */
sealed class Either<out L, out R> {

    data class Left<out L>(val value: L) : Either<L, Nothing>()

    data class Right<out R>(val value: R) : Either<Nothing, R>()

    /**
     * The answer, or null for a failure.
     */
    fun getOrNull(): R? = (this as? Right)?.value
}

/**
 * A call the server answered with an error status.
 */
data class MailServiceFailure(val code: Int, val message: String?)

/**
 * The status of a call whose answer carries no data.
 */
data class ApiResponse(val code: Int, val message: String?)

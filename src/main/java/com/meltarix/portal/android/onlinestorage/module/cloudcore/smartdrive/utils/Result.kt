package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

/**
 * A result which either present a functional state [Success] containing [data] of type T
 * or a crash state [Error] containing a [error] of type E
 *
 * @param T The type of the functional result data
 * @param E The type of the extrinsic error result data
 */
@Deprecated("Result is deprecated")
sealed class Result<out T, out E> {
    /**
     * A Result is either Success with data or Error with error, never both.
     */
    @Deprecated("Result is deprecated")
    data class Success<T, E>(val data: T): Result<T, E>()

    @Deprecated("Result is deprecated")
    data class Error<T, E>(val error: E): Result<T, E>()
}

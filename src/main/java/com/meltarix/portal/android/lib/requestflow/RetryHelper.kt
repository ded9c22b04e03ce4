/*
 * Holds a mutable count of remaining retries, decremented by its caller.
 */
package com.meltarix.portal.android.lib.requestflow

internal class RetryHelper {
    var retryCount: Int = 0
}

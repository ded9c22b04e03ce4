/*
 * Internal exception for draft sync failures, carrying a message and an optional cause.
 */
package com.meltarix.portal.android.mail.draftsync.exceptions

internal class DraftSyncException(
    message: String,
    exception: Throwable?
) : Exception(message, exception)

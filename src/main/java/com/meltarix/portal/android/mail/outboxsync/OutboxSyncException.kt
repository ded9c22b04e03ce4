/*
 * Wraps any Throwable as a checked Exception keeping it as cause.
 */
package com.meltarix.portal.android.mail.outboxsync

class OutboxSyncException(throwable: Throwable) : java.lang.Exception(throwable)

package com.meltarix.portal.queue

import com.meltarix.portal.android.lib.LoginException

/**
 * Whether a retried operation waits for the internet: every cause but a login failure is taken
 * as a connection problem.
 */
internal fun checkException(cause: Throwable?): Boolean = cause !is LoginException

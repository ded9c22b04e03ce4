/*
 * Logs uncaught coroutine exceptions as Timber warnings tagged as Google Ads errors, under a
 * context key chosen by the caller.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Coroutines use this element as their exception handler only when the key is
 * CoroutineExceptionHandler.Key.
 */
class GoogleAdsExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Google Ads error")
    }
}

/*
 * Exception handler for coroutines that logs any uncaught failure as a Timber warning and does
 * nothing else; the caller supplies the context key.
 */
package com.meltarix.portal.mail.maillist.view

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class InboxAdTrackingExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "An error happened while tracking IBA")
    }
}

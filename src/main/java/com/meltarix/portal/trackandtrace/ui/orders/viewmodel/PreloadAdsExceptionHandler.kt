/*
 * Coroutine exception handler for shopping-list ad preloading that only logs the failure via
 * Timber; its context key is supplied by the caller rather than fixed.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class PreloadAdsExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Error while preloading ads for ShoppingList")
    }
}

/*
 * Placed in a coroutine context, it turns uncaught failures of the on-demand refresh into an error
 * log entry; the caller-chosen key decides which context slot it occupies.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

/**
 * Handler which logs the exception thrown while refreshing the shopping items.
 */
class RefreshShoppingItemsExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Error while retrieving ads for ShoppingList on demand")
    }
}

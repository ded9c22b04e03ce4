package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Logs each exception it is handed as a warning and does nothing else; the caller chooses the
 * context key it is stored under.
 */
internal class ShoppingListViewModelTrackInboxAdDisplayedExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "An error happened while tracking IBA")
    }
}

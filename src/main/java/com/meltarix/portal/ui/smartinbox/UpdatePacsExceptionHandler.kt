/*
 * Coroutine exception handler used by updatePacs that only logs the failure as a warning. It is
 * keyed with CoroutineExceptionHandler's key, so a launch given it treats it as its handler.
 */
package com.meltarix.portal.ui.smartinbox

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

internal class UpdatePacsExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception, "Getting PACS failed while requesting PACS")
    }
}

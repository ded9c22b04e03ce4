/*
 * Calls the owner producer again on each invocation, and a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Produces the owner as ViewModelStoreOwner
 */
internal class ViewModelStoreOwnerProducer(private val ownerProducer: ViewModelOwnerProducer) :
    () -> Any {
    override operator fun invoke(): Any = ownerProducer() as ViewModelStoreOwner
}

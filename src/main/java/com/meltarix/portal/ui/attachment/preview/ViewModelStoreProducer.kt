/*
 * Reads the lazy owner on every call and returns its current viewModelStore, and a value that is
 * not a ViewModelStoreOwner throws.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Produces the ViewModelStore of the owner
 */
internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<*>) : () -> Any {
    override operator fun invoke(): Any = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}

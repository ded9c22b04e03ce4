/*
 * Supplies creation extras for a view model lookup by resolving the owner that is held lazily,
 * which must be a ViewModelStoreOwner.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

/**
 * Produces the CreationExtras of the owner, or empty extras
 */
internal class ViewModelCreationExtrasProducer(private val ownerDelegate: Lazy<*>) : () -> Any {
    override operator fun invoke(): Any {
        // Reading the value initializes the lazy on the first call, and a value that is not a
        // ViewModelStoreOwner throws ClassCastException.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

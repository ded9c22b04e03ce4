/*
 * Supplies creation extras for a view model by resolving the lazy owner on each call. It uses the
 * owner's default extras when the owner has a default factory, and otherwise falls back to empty
 * extras.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}

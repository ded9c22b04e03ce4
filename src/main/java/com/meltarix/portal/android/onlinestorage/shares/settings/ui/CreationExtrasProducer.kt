/*
 * Supplies view-model creation extras on demand: the owner's default extras when it has a default
 * factory, otherwise CreationExtras.Empty. Reading the lazy value resolves the owner if needed.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class CreationExtrasProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}

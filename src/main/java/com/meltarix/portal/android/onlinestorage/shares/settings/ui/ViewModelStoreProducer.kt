/*
 * Returns the view model store of the lazily held owner. The owner is resolved on invocation if it
 * has not been resolved yet, not at construction.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        return ownerDelegate.value.viewModelStore
    }
}

/*
 * Casts whatever the owner producer returns to a view model store owner, so a failed cast throws.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.lifecycle.ViewModelStoreOwner

class ShareGeneralSettingsFragmentStoreOwnerProducer(
    private val ownerProducer: ShareGeneralSettingsFragmentViewModelOwnerProducer
) : Function0<Any> {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}

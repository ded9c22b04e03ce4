/*
 * Returns the same picker fragment on every call, acting as a deferred owner producer.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

class FragmentOwnerProducer(val thisViewModels: SharingPickerDialogFragment) : () -> Any? {
    override fun invoke() = thisViewModels
}

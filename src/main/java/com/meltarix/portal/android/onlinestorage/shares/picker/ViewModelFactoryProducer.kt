/*
 * Returns the fragment's viewModelFactory, read anew on each call rather than at construction.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

class ViewModelFactoryProducer(val fragment: SharingPickerDialogFragment) : () -> SharingPickerViewModelFactory {

    override fun invoke(): SharingPickerViewModelFactory {
        return fragment.viewModelFactory
    }
}

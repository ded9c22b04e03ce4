/*
 * Creates RfcHeaderFragmentViewModel instances for ViewModelProvider, passing each one the adapter
 * given to this factory.
 */
package com.meltarix.portal.mailview.mailheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.mailview.MailViewModuleAdapter

class RfcHeaderFragmentViewModelFactory(val moduleAdapter: MailViewModuleAdapter) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // A request for this view model's class or any supertype of it succeeds; any other class
        // throws.
        return if (c.isAssignableFrom(RfcHeaderFragmentViewModel::class.java)) {
            RfcHeaderFragmentViewModel(moduleAdapter) as T
        } else {
            throw IllegalArgumentException("Only RfcHeaderFragmentViewModel can be created by this factory")
        }
    }
}

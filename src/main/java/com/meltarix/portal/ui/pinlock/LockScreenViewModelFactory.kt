/*
 * Builds LockScreenViewModel for a ViewModelProvider, passing its own dependencies through and
 * fixing the background context to Dispatchers.IO.
 */
package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.trackingcrashes.CrashManager

import kotlinx.coroutines.Dispatchers

class LockScreenViewModelFactory(
    val accountRemover: AccountRemover,
    val preferences: Preferences,
    val screenPinLockManager: PinLockManager,
    val crashManager: CrashManager
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom lets a request for LockScreenViewModel or any supertype of it pass, and
        // the cast to T is unchecked.
        return if (modelClass.isAssignableFrom(LockScreenViewModel::class.java)) {
            LockScreenViewModel(
                Dispatchers.IO,
                accountRemover,
                preferences,
                screenPinLockManager,
                crashManager
            ) as T
        } else {
            // Any other class fails here instead of returning an object of the wrong type.
            throw IllegalArgumentException("Only LockScreenViewModel can be created by this factory")
        }
    }
}

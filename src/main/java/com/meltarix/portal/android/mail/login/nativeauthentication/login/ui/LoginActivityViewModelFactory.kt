/*
 * Builds LoginActivityViewModel for ViewModelProvider from the collaborators given to this
 * factory, and always uses Dispatchers.IO as the background dispatcher. Any other requested class
 * makes create throw.
 */
package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper
import com.meltarix.portal.android.mail.login.utils.AccountCleanupHelper
import com.meltarix.portal.android.mail.tracking.ReachTracker
import kotlinx.coroutines.Dispatchers

class LoginActivityViewModelFactory(
    private val reachTracker: ReachTracker,
    private val accountManager: AccountManager,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val accountCleanupHelper: AccountCleanupHelper,
    private val installReferrerHelper: InstallReferrerHelper,
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is LoginActivityViewModel or one of its supertypes, such
        // as ViewModel.
        if (modelClass.isAssignableFrom(LoginActivityViewModel::class.java)) {
            // The cast is unchecked, but it is sound because the check above guarantees that T is
            // assignable from LoginActivityViewModel.
            @Suppress("UNCHECKED_CAST")
            return LoginActivityViewModel(
                reachTracker,
                accountManager,
                loginModuleAdapter,
                Dispatchers.IO,
                accountCleanupHelper,
                installReferrerHelper,
            ) as T
        }
        // Reached for any class that LoginActivityViewModel cannot be assigned to.
        throw IllegalArgumentException("Only LoginActivityViewModel can be created by this factory")
    }
}

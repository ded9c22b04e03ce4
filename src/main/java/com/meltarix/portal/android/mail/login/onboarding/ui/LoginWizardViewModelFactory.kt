/*
 * ViewModelProvider factory that builds only LoginWizardViewModel, passing along the six
 * collaborators it receives in its constructor. The context, tracker, account manager, wizard
 * helper, install referrer helper and background dispatcher go in the order the view model's
 * constructor takes them.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.application.InstallReferrerHelper
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.tracking.Tracker
import kotlin.coroutines.CoroutineContext

/**
 * Creates the login wizard's view model from the login component's collaborators.
 */
class LoginWizardViewModelFactory(
    private val tracker: Tracker,
    private val accountManager: AccountManager,
    private val loginWizardHelper: LoginWizardHelper,
    private val context: Context,
    private val installReferrerHelper: InstallReferrerHelper,
    private val backgroundDispatcher: CoroutineContext,
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because the require below admits only classes to which a
     * LoginWizardViewModel can be assigned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class fails here with IllegalArgumentException instead of receiving
        // a wrongly typed instance.
        require(modelClass.isAssignableFrom(LoginWizardViewModel::class.java)) {
            "Only LoginWizardViewModel can be created by this factory"
        }
        return LoginWizardViewModel(
            context,
            tracker,
            accountManager,
            loginWizardHelper,
            installReferrerHelper,
            backgroundDispatcher,
        ) as T
    }
}

/*
 * Creates EnterPasswordViewModel instances for ViewModelProvider. It combines dependencies
 * injected from the application component with relogin use cases fetched from the authentication
 * component on each create call. Injection runs in init, so the fields are set before create can
 * run. Any other ViewModel class is rejected.
 */
package com.meltarix.portal.ui.login.reenter

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.helper.refresh.MailRefresherProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager

import javax.inject.Inject

class EnterPasswordViewModelFactory : ViewModelProvider.Factory {
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var enterPasswordNotificationManager: EnterPasswordNotificationManager
    @Inject
    lateinit var mailRefresherProvider: MailRefresherProvider
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var accountRemover: AccountRemover
    @Inject
    lateinit var rxCommandExecutor: RxCommandExecutor
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var crashManager: CrashManager
    @Inject
    lateinit var authorizationCodeGrantHandler: AuthorizationCodeGrantHandler


    init {
        // Fills every @Inject field here; reading a lateinit field before this runs would throw
        // UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of EnterPasswordViewModel, for
        // example ViewModel itself.
        if (modelClass.isAssignableFrom(EnterPasswordViewModel::class.java)) {
            // The unchecked cast to T holds because T is EnterPasswordViewModel or one of its
            // supertypes. Each call builds a new instance whose app brand comes from the package
            // name.
            return EnterPasswordViewModel(
                preferences = preferences,
                legacyReloginUseCase = AuthenticationModule.getAuthenticationComponent().provideLegacyReloginUseCase(),
                reloginUseCase = AuthenticationModule.getAuthenticationComponent().provideReloginUseCase(),
                reloginWithCodeGrantUseCase = AuthenticationModule.getAuthenticationComponent().provideReloginWithCodeUseCase(),
                mailRefresherProvider = mailRefresherProvider,
                enterPasswordNotificationManager = enterPasswordNotificationManager,
                tracker = tracker,
                accountRemover = accountRemover,
                crashManager = crashManager,
                appBrand = AppBrand.of(context.packageName),
                authorizationCodeGrantHandler = authorizationCodeGrantHandler
            ) as T
        } else {
            // Thrown for any unrelated class, so this factory only serves this one view model.
            throw IllegalArgumentException("Only EnterPasswordViewModel can be created by this factory")
        }
    }
}

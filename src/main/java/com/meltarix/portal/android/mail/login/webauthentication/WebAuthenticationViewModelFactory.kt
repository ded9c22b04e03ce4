/*
 * Builds the web sign-in view model from the arguments that started the screen. The params come
 * from the saved state derived from the creation extras. The other dependencies come from the
 * authentication component, the app package name and string resources, and the stage always starts
 * as Idle.
 */
package com.meltarix.portal.android.mail.login.webauthentication

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.webauthentication.model.LoginStage
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.AppBrand
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler

/**
 * Creates [WebAuthenticationViewModel] with the [WebAuthenticationParams] read from the saved
 * state of the creation extras.
 */
internal class WebAuthenticationViewModelFactory(
    private val context: Context,
    tracker: Tracker,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val authorizationCodeGrantHandler: AuthorizationCodeGrantHandler
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the branch only confirms that modelClass accepts a
     * WebAuthenticationViewModel, so T is that class or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        return if (modelClass.isAssignableFrom(WebAuthenticationViewModel::class.java)) {
            // The handle is seeded from the extras' default arguments, so whoever starts the
            // screen must store the params under this key.
            val params = extras
                .createSavedStateHandle()
                .get<WebAuthenticationParams>("web.auth.params")

            if (params != null) {
                WebAuthenticationViewModel(
                    loginModuleAdapter,
                    authorizationCodeGrantHandler,
                    AuthenticationModule.getAuthenticationComponent().provideReloginWithCodeUseCase(),
                    AuthenticationModule.getAuthenticationComponent().provideLoginUseCase(),
                    AppBrand.of(context.packageName),
                    params,
                    context.getString(R.string.mobileAbuseRedirectLink),
                    LoginStage.Idle
                ) as T
            } else {
                // Missing params make creation fail instead of giving a view model with no sign-in
                // arguments.
                throw IllegalArgumentException("Web authentication params not found")
            }
        } else {
            throw IllegalArgumentException("Only CodeGrantViewModel can be created by this factory")
        }
    }
}

/*
 * Dagger module that forwards the OAuth2 login controller from the authentication module's
 * component instead of constructing one. The controller is looked up on each request.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.OAuth2LoginController
import dagger.Module
import dagger.Provides

@Module
class AuthenticationDaggerModule {

    /** The login controller of the authentication module's component. */
    @Provides
    fun provideOAuth2Authenticator(): OAuth2LoginController =
        AuthenticationModule.getAuthenticationComponent().provideOAuth2LoginController()
}

/*
 * Bridges login and authentication objects into this Dagger graph by pulling them from the
 * components that LoginModule and AuthenticationModule expose statically. Each provider calls its
 * component getter on every request, so that component, not this module, decides which instance is
 * returned and how long it lives.
 */
package com.meltarix.portal.injection.modules

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.login.PerformLoginUseCase
import com.meltarix.portal.authentication.login.SyncContactsUseCase

import dagger.Module
import dagger.Provides

/**
 * Module holding code providing all login-related logic.
 */
@Module
@StabilityInferred(parameters = 1)
class LoginDaggerModule : LoginDaggerModuleInterface {
    @Provides
    override fun provideLoginWizardHelper(): LoginWizardHelper {
        return LoginModule.getLoginComponent().loginWizardHelper
    }

    @Provides
    override fun provideSyncContactsUseCase(): SyncContactsUseCase {
        return AuthenticationModule.getAuthenticationComponent().provideSyncContactsUseCase()
    }

    /**
     * Unlike the two methods above, this provider and the next are not overrides from
     * LoginDaggerModuleInterface.
     */
    @Provides
    fun provideLoginUseCase(): PerformLoginUseCase {
        return AuthenticationModule.getAuthenticationComponent().provideLoginUseCase()
    }

    @Provides
    fun provideMailWizardStepProvider(): MailWizardStepProvider {
        return LoginModule.getLoginComponent().mailWizardStepProvider
    }
}

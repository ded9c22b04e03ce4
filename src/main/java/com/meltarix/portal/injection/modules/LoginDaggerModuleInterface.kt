/*
 * Declares two no-argument providers, one for the login wizard helper and one for the contacts
 * sync use case, for an implementing module to supply.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.authentication.login.SyncContactsUseCase

/**
 * The login providers that LoginDaggerModule implements.
 */
interface LoginDaggerModuleInterface {
    fun provideLoginWizardHelper(): LoginWizardHelper

    fun provideSyncContactsUseCase(): SyncContactsUseCase
}

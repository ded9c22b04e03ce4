/*
 * Dagger component scoped to LoginScope, which builds the login graph from LoginInjectionModule
 * and ConnectionModule. Scoped bindings are shared within one component instance. It inherits the
 * LoginComponent properties and adds member injection for the listed activities and wizard steps.
 * Callers build it through the Builder, passing both modules before build().
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.LoginScope
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity
import com.meltarix.portal.android.mail.login.onboarding.steps.CalDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.CardDavWizardStep
import com.meltarix.portal.android.mail.login.onboarding.steps.NewsPushWizardStep
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import dagger.Component

@LoginScope
@Component(modules = [LoginInjectionModule::class, ConnectionModule::class])
interface LoginInjectionComponent : LoginComponent {
    fun inject(authenticationMainActivity: AuthenticationMainActivity)
    fun inject(calDavWizardStep: CalDavWizardStep)
    fun inject(cardDavWizardStep: CardDavWizardStep)
    fun inject(newsPushWizardStep: NewsPushWizardStep)
    fun inject(loginWizardActivity: LoginWizardActivity)
    fun inject(webAuthenticationActivity: WebAuthenticationActivity)

    @Component.Builder
    interface Builder {
        fun loginInjectionModule(loginInjectionModule: LoginInjectionModule): Builder
        fun connectionModule(connectionModule: ConnectionModule): Builder
        fun build(): LoginInjectionComponent
    }
}

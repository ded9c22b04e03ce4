/*
 * Dagger component, scoped to ComposeScope and built from ComposeInjectionModule, that fills the
 * injected fields of the compose view model factory and the compose activity.
 */
package com.meltarix.portal.android.mail.compose.di

import com.meltarix.portal.android.mail.compose.ComposeViewModelFactory
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import dagger.Component

@ComposeScope
@Component(modules = [ComposeInjectionModule::class])
interface ComposeInjectionComponent : ComposeComponent {
    fun inject(composeViewModelFactory: ComposeViewModelFactory)
    fun inject(mailComposeActivity: MailComposeActivity)
}

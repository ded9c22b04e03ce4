package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.ui.login.MailLoginAdapter
import dagger.Module

/**
 * DI module for Login.
 */
@Module
class LoginInjectionModule {
    // Forwards handled crashes to the login adapter
    fun provideHandledCrashReporter(adapter: MailLoginAdapter): (String, Throwable) -> Unit =
        adapter::submitHandledCrash
}

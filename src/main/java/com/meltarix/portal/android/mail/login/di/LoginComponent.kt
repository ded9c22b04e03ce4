/*
 * Exposes three login dependencies as read-only properties, so any component implementing this
 * interface must supply each of them to its callers.
 */
package com.meltarix.portal.android.mail.login.di

import com.meltarix.portal.android.mail.login.application.ReportException
import com.meltarix.portal.android.mail.login.onboarding.LoginWizardHelper
import com.meltarix.portal.android.mail.login.onboarding.MailWizardStepProvider

interface LoginComponent {
    val reportException: ReportException
    val loginWizardHelper: LoginWizardHelper
    val mailWizardStepProvider: MailWizardStepProvider
}

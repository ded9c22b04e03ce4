/*
 * Carries one reminder flag, two Long timeouts and a maximum wizard show count.
 */
package com.meltarix.portal.android.mail.login.onboarding.data

class LoginWizardRemoteConfig(
    val isReminderEnabled: Boolean,
    val wizardShownTimeout: Long,
    val reminderTimeout: Long,
    val wizardMaxShowCount: Int,
)

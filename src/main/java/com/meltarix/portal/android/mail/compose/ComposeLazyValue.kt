/*
 * Returns, by classId, either a RecipientFieldBinding for the activity's cc field (id 0) or the
 * account's ISO country code.
 */
package com.meltarix.portal.android.mail.compose

import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory

internal class ComposeLazyValue(
    private val classId: Byte,
    private val value: Any
) : () -> Any {

    override fun invoke(): Any {
        // For any id other than 0, the value must be an OnboardingViewModelFactory, and "de" is
        // returned when it has no account.
        return when(classId) {
            0.toByte() -> RecipientFieldBinding(
                (value as MailComposeActivity).ccEditText,
                value.ccEditTextTextWatcher,
                value,
            )
            else -> (value as OnboardingViewModelFactory).account?.countryCodeIso ?: "de"
        }

    }
}

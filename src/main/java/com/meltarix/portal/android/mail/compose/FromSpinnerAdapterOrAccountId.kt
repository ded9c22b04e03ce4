/*
 * Returns, by classId, either a new ArrayAdapter for the sender spinner (id 0) or the factory
 * account's id, with -1 when there is no account.
 */
package com.meltarix.portal.android.mail.compose

import android.widget.ArrayAdapter
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory

internal class FromSpinnerAdapterOrAccountId(
    private val classId: Byte,
    private val value: Any
) : () -> Any {

    override fun invoke(): Any {
        return when(classId) {
            0.toByte() -> ArrayAdapter<ComposeIdentity>(
                value as MailComposeActivity,
                R.layout.compose_activity_fromspinner
            ).apply {
                // Dropdown rows use a layout separate from the closed spinner's row.
                setDropDownViewResource(R.layout.compose_activity_fromspinner_dropdown_item)
            }
            else -> (value as OnboardingViewModelFactory).account?.accountId ?: -1L
        }
    }
}

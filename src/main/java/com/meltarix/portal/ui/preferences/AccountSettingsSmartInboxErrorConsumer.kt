/*
 * Reacts to a Smart Inbox error by replacing the given preference's summary with a fixed error
 * string. The throwable itself is neither logged nor inspected.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.Preference
import com.meltarix.portal.mail.R
import io.reactivex.functions.Consumer

class AccountSettingsSmartInboxErrorConsumer(
    private val fragment: AccountSettingsFragment,
    private val preference: Preference
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        val errorMsg = fragment.requireContext().getString(R.string.account_settings_smart_inbox_error)
        preference.summary = errorMsg
    }
}

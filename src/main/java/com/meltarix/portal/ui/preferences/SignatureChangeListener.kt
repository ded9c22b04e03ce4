/*
 * Handles edits to the signature preference. It stores the new text on the account and marks the
 * signature as used only when the text has non-blank content. It then saves the account to the
 * fragment's preferences and passes the text to the view model for the account's identities. Last,
 * it replaces the preference summary with a short preview and accepts the change.
 */
package com.meltarix.portal.ui.preferences

import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.meltarix.portal.ui.preferences.viewmodel.updateSignatureForIdentities
import timber.log.Timber
import java.util.StringTokenizer

class SignatureChangeListener(
    private val fragment: AccountSettingsFragment,
    private val signaturePreference: EditTextPreference) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        val newSignature = newValue.toString()
        val account = fragment.account!!
        account.signature = newSignature
        // Whitespace-only text, e.g. "   ", trims to empty, so signatureUse becomes false while
        // the raw text is still stored.
        account.signatureUse = newSignature.trim().length > 0
        val savedAccount = fragment.account
        if (savedAccount != null) {
            savedAccount.save(fragment.preferences!!, true)
        } else {
            Timber.Forest.e("Can't save account preferences, account was null!")
        }
        // Called after the save, with the same text that was just stored on the account.
        fragment.viewModel.updateSignatureForIdentities(account, newSignature)
        var signature: String? = account.signature
        if (signature == null) {
            signature = ""
        }
        // The summary shows at most the first seven words of the signature
        if (signature.length > 0) {
            val tokens = StringTokenizer(signature)
            val sig = StringBuilder()
            var spot = 0
            // StringTokenizer splits on whitespace. For example, a nine-word signature gives its
            // first seven words joined by single spaces.
            while (spot < 7 && tokens.hasMoreTokens()) {
                if (sig.length > 0) {
                    sig.append(" ")
                }
                sig.append(tokens.nextToken())
                spot++
            }
            // A leftover token means truncation, so " ..." is added. A signature of exactly seven
            // words gets no suffix.
            if (tokens.hasMoreTokens()) {
                sig.append(" ...")
            }
            signature = sig.toString()
        }
        // An empty signature sets the summary to the empty string.
        signaturePreference.setSummary(signature)
        return true
    }
}

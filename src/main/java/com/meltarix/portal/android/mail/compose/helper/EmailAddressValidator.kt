/*
 * Validates autocomplete input as one email address. It takes a 1 to 256 character local part,
 * "@", a domain label, optional further labels, and a final dot-led label that starts with a
 * letter. The match must cover the whole text.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.widget.AutoCompleteTextView

class EmailAddressValidator : AutoCompleteTextView.Validator {

    private val EMAIL_ADDRESS_PATTERN =
        ("""[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef#&~!^'`’{}/=$*?|+._%\-]{1,256}@""" +
                """[a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef][a-zA-Z0-9\u00a0-\ud7ff\uf900-\ufdcf\ufdf0-\uffef\-äÄöÖüÜß]{0,64}""" +
                """(\.{0,1}[a-zA-Z0-9](\-{0,25}\.{0,1}[a-zA-Z0-9])*\-{0,25})?\.[A-Za-z][0-9\-]*[A-Za-z][a-zA-Z0-9\-]*""").toPattern()

    override fun isValid(text: CharSequence): Boolean {
        return text.isNotEmpty() && EMAIL_ADDRESS_PATTERN.matcher(text).matches()
    }

    /**
     * AutoCompleteTextView replaces invalid text with this result, so invalid input is cleared
     * rather than corrected.
     */
    override fun fixText(invalidText: CharSequence): CharSequence {
        return ""
    }
}

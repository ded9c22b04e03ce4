/*
 * Classifies text as an email address with a single regex, and AccountDisplayNameResolver uses it
 * to reject contact names that look like addresses.
 */
package com.meltarix.portal.android.mail.account.data.processor

import android.widget.AutoCompleteTextView
import java.util.regex.Pattern

/** Validator that accepts text matching an email address pattern. */
object EmailAddressValidator : AutoCompleteTextView.Validator {

    val EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF" +
                    "#&~!^'`\u2019{}/=\$*?|+._%\\-]{1,256}" +
                    "@[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF]" +
                    "[a-zA-Z0-9\u00A0-\uD7FF\uF900-\uFDCF\uFDF0-\uFFEF\\-ä" +
                    "Ä" + "öÖ"+ "üÜ"+ "ß"+"]" +
                    "{0,64}(\\.{0,1}[a-zA-Z0-9]\\-{0,25})*" +
                    "\\.([A-Za-z]" +
                    "[0-9\\-]*[A-Za-z][a-zA-Z0-9\\-]*)")

    override fun isValid(text: CharSequence): Boolean {
        return text.isNotEmpty() && EMAIL_ADDRESS_PATTERN.matcher(text).matches()
    }

    override fun fixText(invalidText: CharSequence): CharSequence {
        return ""
    }
}

/*
 * Passes a string through unchanged when every character is in the allowed set; otherwise it
 * strips leading and trailing double quotes and wraps the rest in exactly one pair.
 */
package com.meltarix.portal.android.mail.commons.util

import java.util.regex.Pattern

class AtomQuoter {
    private val ATOM = Pattern.compile("^[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~ ]+$")

    fun quoteAtoms(s: String): String {
        // Example: `""x@y"` fails because of the quotes and the @, loses its outer quotes and
        // becomes `"x@y"`. An empty string fails the one-or-more pattern and becomes `""`.
        return if (ATOM.matcher(s).matches()) s else "\"${removeBeginningChars(removeTrailingChars(s))}\""
    }

    companion object {
        private fun removeBeginningChars(s: String): String {
            return when {
                s.startsWith("\"") -> removeBeginningChars(s.drop(1))
                else -> s
            }
        }

        private fun removeTrailingChars(input: String): String {
            var s = input
            if (s.endsWith("\"")) {
                s = removeTrailingChars(s.take(maxOf(s.length - 1, 0)))
            }
            return s
        }
    }
}

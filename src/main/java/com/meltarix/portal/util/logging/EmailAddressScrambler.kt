package com.meltarix.portal.util.logging

/**
 * Hides email addresses in log output: the local part keeps only its first character, the rest
 * becomes asterisks, and the domain stays readable.
 */
object EmailAddressScrambler {

    val EMAIL_REGEX_MATCHER = Regex("([A-Za-z0-9._%+-]+)@([A-Za-z0-9.-]+\\.[A-Za-z]{2,})")

    fun format(match: MatchResult): CharSequence {
        val localPart = match.groupValues[1]
        val domain = match.groupValues[2]
        return localPart.take(1) + "*".repeat(localPart.length - 1) + "@" + domain
    }
}

/*
 * Detects email domains containing characters outside a fixed allow-list and rewrites them.
 * modifyEmailDomainIfNeeded accepts only addresses with exactly one '@', no leading '@' and no
 * spaces, asks shouldBeModified whether the domain fails the allow-list regex, and only then calls
 * toAddressWithModifiedDomain, which converts the domain with IDN or, failing that, marks
 * disallowed characters with U+FFFD.
 */
package com.meltarix.portal.ui.main

import java.net.IDN
import timber.log.Timber

object FishyDomainModifier {

    private const val REPLACEMENT_CHAR = '\uFFFD'

    /**
     * Characters accepted in a domain without modification: ASCII letters, digits, '-', '.'
     * and a set of common accented letters.
     */
    private val ALLOWED_DOMAIN_CHARS =
        "-0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.äöüÄÖÜßàâäéèêëîïôöùûüÿçæœÀÂÄÉÈÊËÎÏÔÖÙÛÜŸÇÆŒáéíóúñüÁÉÍÓÚÑÜ".toSet()
            .joinToString("")
    /**
     * Anchored, so every domain character must be allowed and an empty domain never matches; '-'
     * stays first in the set's insertion order, so the class reads it literally.
     */
    internal val ALLOWED_DOMAIN_REGEX = Regex("^[$ALLOWED_DOMAIN_CHARS]+$")

    @JvmStatic
    fun modifyEmailDomainIfNeeded(emailAddress: String?): String? {
        if (emailAddress == null || emailAddress.isEmpty()) {
            return null
        }
        var alsCounter = 0
        for (i in emailAddress.indices) {
            if (emailAddress[i] == '@') {
                alsCounter++
            }
        }
        return if (alsCounter == 1 &&
            !emailAddress.startsWith("@") &&
            !emailAddress.contains(" ") && shouldBeModified(emailAddress)
        ) {
            toAddressWithModifiedDomain(emailAddress)
        } else {
            emailAddress
        }
    }

    internal fun replaceSuspiciousCharsWithSpecialChar(domain: String): String? {
        var replacementDomain = domain
        // Each disallowed character is collected once, then all of its occurrences are replaced.
        val suspiciousChars = domain.filterNot {
            ALLOWED_DOMAIN_CHARS.contains(it)
        }.toSet()

        suspiciousChars.forEach { char ->
            replacementDomain = replacementDomain.replace(char, REPLACEMENT_CHAR)
        }

        // Returns null when nothing was replaced, meaning the domain held only allowed characters.
        return if (replacementDomain.contains(REPLACEMENT_CHAR)) {
            replacementDomain
        } else {
            Timber.e("Replacement domain \"$replacementDomain\" does not contain any '$REPLACEMENT_CHAR' marking it as suspicious. Input domain was: \"$domain\"")
            null
        }
    }


    internal fun shouldBeModified(emailAddress: String): Boolean {
        var address = emailAddress
        // Scans from the end, so the text after the last '@' is treated as the domain.
        for (index in address.indices.reversed()) {
            if (address[index] == '@') {
                address = address.substring(index + 1)
                break
            }
        }
        return !ALLOWED_DOMAIN_REGEX.matches(address)
    }

    internal fun toAddressWithModifiedDomain(emailAddress: String): String {
        val splitAddress = emailAddress.split("@")
        val localPart = splitAddress[0]
        val domain = splitAddress[1]
        // IDN.toASCII throws IllegalArgumentException for domains it cannot convert, such as
        // over-long labels, which sends them to the replacement fallback.
        val modifiedDomain = try {
            //Allows unassigned = unknown code points (for instant, smileys)
            IDN.toASCII(domain, IDN.ALLOW_UNASSIGNED)
        } catch (e: IllegalArgumentException) {
            replaceSuspiciousCharsWithSpecialChar(domain)
        }
        return "$localPart@$modifiedDomain"
    }
}

/*
 * Holds the two regex patterns that ContactBadgeHelper strips from badge text.
 */
package com.meltarix.portal.mail.maillist.helper.contacts

object ContactBadgeCharacterExtractor {
    @JvmField
    val xmlTagRegex = "<[^>]*>".toRegex()

    @JvmField
    val regex = "[^a-zA-Z\\d\\u00C0-\\u024F]".toRegex()
}

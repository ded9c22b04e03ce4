/*
 * Parses one RFC 822 address string into an address and an optional display name, and formats them
 * back as name <address>, quoting names that are not a plain atom.
 */
package com.meltarix.portal.android.mail.mailsync.data

import android.text.util.Rfc822Tokenizer
import com.meltarix.portal.mail.maillist.helper.Utility
import timber.log.Timber

class Address(address: String) {

    val address: String?

    val personal: String?

    init {
        val path = Rfc822Tokenizer.tokenize(address)
        // With no tokens, the raw input is kept as the address and there is no display name.
        if (path.isEmpty()) {
            Timber.e("Address tokenizing error error")
            this.address = address
            this.personal = null
        } else {
            // Only the first token is used; any further addresses in the input are dropped.
            this.address = path[0].address
            // Empty names become null, so toString prints the bare address.
            this.personal = path[0].name.takeIf { !it.isNullOrEmpty() }
        }
    }

    override fun toString(): String {
        if (personal == null) {
            return address ?: ""
        } else {
            var name: String = personal
            if (!Utility.ATOM.matcher(name).matches()) {
                val s = Utility.removeTrailingChars(name)
                name = "\"" + Utility.removeBeginningChars(s) + "\""
                if (personal.length == 1) {
                    name += "\""
                }
            }
            return "$name <$address>"
        }
    }
}

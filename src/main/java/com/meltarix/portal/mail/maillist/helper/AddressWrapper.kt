/*
 * Splits a raw address list into Address objects with Android's RFC 822 tokenizer, dropping tokens
 * that have no address and keeping a name only when it differs from the address.
 */
package com.meltarix.portal.mail.maillist.helper

import android.text.TextUtils
import android.text.util.Rfc822Tokenizer

object AddressWrapper {

    @JvmStatic
    fun parseUnencoded(addressList: String?): Array<Address> {
        val addresses = ArrayList<Address>()
        // Null or empty input yields an empty array.
        if (!TextUtils.isEmpty(addressList)) {
            val tokens = Rfc822Tokenizer.tokenize(addressList)
            addresses.addAll(
                tokens.mapNotNull {
                    val email = it.address
                    val name = it.name

                    if (TextUtils.isEmpty(email)) {
                        null
                    } else {
                        Address().apply {
                            this.address = email
                            // A name identical to the address is dropped, so toString prints just
                            // the address.
                            this.personal = if (email == name || name == null) {
                                null
                            } else {
                                name
                            }
                        }
                    }
                }
            )
        }

        return addresses.toTypedArray()
    }
}

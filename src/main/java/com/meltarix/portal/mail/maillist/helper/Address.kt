/*
 * Models an email address with an optional display name and renders it as a header-style string,
 * quoting the name when the ATOM pattern in Utility rejects it.
 */
package com.meltarix.portal.mail.maillist.helper

class Address {

    @JvmField
    var address: String? = null

    @JvmField
    var personal: String? = null

    override fun equals(o: Any?) = when {
        this === o -> true
        o?.javaClass != Address::class.java -> false
        else -> {
            val that = o as Address
            address == that.address && personal == that.personal
        }
    }

    /**
     * Only address feeds the hash, which agrees with equals because equals also requires an equal
     * address.
     */
    override fun hashCode(): Int = address?.hashCode() ?: 0

    override fun toString(): String {
        val address: String? = address
        var personal: String? = personal
        return if (personal != null) {
            // Enclose name with quotes if it has special characters (commas, quotes, etc).
            if (!Utility.ATOM.matcher(personal).matches()) {
                val sb = StringBuilder()
                sb.append("\"")
                // Strip quote characters from both ends.
                sb.append(Utility.removeBeginningChars(Utility.removeTrailingChars(personal)))
                sb.append("\"")
                if (personal.length == 1) {
                    sb.append("\"")
                }
                personal = sb.toString()
            }
            "$personal <$address>"
        } else {
            address ?: ""
        }
    }
}

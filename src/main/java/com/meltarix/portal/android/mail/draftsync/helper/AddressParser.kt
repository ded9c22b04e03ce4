package com.meltarix.portal.android.mail.draftsync.helper

import com.meltarix.portal.android.mail.commons.util.AtomQuoter
import com.meltarix.portal.model.Address
import java.util.Locale

class AddressParser(
    private val rfc822TokenizerWrapper: Rfc822TokenizerWrapper,
    private val atomQuoter: AtomQuoter
) {
    /**
     * Parses the first address from [text], taking [defaultName] as name if the parsed one is blank.
     *
     * @param text the text containing (via Rfc822) the address which needs to be parsed
     * @param defaultName the name used when the parsed address has no name
     *
     * @return the parsed address as string, or null if [text] contains no address
     */
    fun parseToString(text: String, defaultName: String): String? {

        // Only the first token is used. If the text yields no tokens this becomes null, and the
        // null overload below returns null.
        return rfc822TokenizerWrapper.tokenize(text).firstOrNull()?.let { parserdAddress ->
            val name = (parserdAddress.name?.takeIf { it.isNotBlank() }) ?: defaultName
            val email = parserdAddress.address
            Address(email, name)
        }.let {
            // This let also runs on null, which parseToString(Address?) maps to null.
            parseToString(it)
        }
    }

    /**
     * @param restoreOriginalValue when true, the parsed addresses are lower-cased (Locale.US).
     * @return the list of [Address] parsed from a String
     */
    fun parseUnencoded(text: String?, restoreOriginalValue: Boolean): List<Address> {
        if (text.isNullOrBlank()) return emptyList()
        val result = mutableListOf<Address>()
        for (token in rfc822TokenizerWrapper.tokenize(text)) {
            val tokenAddress = token.address
            if (tokenAddress.isNullOrBlank()) continue

            val address = if (!restoreOriginalValue) {
                tokenAddress
            } else {
                tokenAddress.lowercase(Locale.US)
            }
            // When the token's name equals its address, the name is left empty so the address
            // isn't repeated as the display name.
            val name = if (tokenAddress != token.name) token.name else ""
            result.add(Address(address, name ?: ""))
        }
        return result
    }


    fun parseToString(address: Address?): String? {
        return address?.let {
            val email = it.address
            val personal = it.personal
            // A blank personal name gives the bare address. Otherwise the result is the name
            // quoted by atomQuoter, followed by the email in angle brackets.
            if (personal.isNullOrBlank()) email
            else "${atomQuoter.quoteAtoms(personal)} <$email>"
        }
    }
}

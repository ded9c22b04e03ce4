package com.meltarix.portal.ads

object HeaderStringSanitizer {

    /**
     * @param input Input string.
     * @return String with line breaks removed. May be empty. Returned string is trimmed.
     */
    @JvmStatic
    fun removeLineBreaks(input: String): String {
        // Trims the ends first, then drops tabs, CR and LF anywhere. e.g. " Foo\tBar\n" gives
        // "FooBar". Spaces inside are kept.
        return input.trim()
            .replace("\t", "")
            .replace("\r", "")
            .replace("\n", "")
    }
}

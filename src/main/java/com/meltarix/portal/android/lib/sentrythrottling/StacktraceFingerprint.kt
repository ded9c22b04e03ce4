package com.meltarix.portal.android.lib.sentrythrottling

/**
 * Helps to build the fingerprint of a crash from its description and stack trace.
 */
class StacktraceFingerprint {
    companion object {
        /**
         * Drops every character that is not a letter, so numbers such as ids or line numbers do
         * not change the fingerprint.
         */
        @JvmStatic
        fun keepOnlyLetters(text: String): String = text.filter { it.isLetter() }
    }
}

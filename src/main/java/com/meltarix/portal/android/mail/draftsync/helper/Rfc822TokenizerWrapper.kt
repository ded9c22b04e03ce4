package com.meltarix.portal.android.mail.draftsync.helper

import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer

/**
 * Wrapper around the static [Rfc822Tokenizer] to be able to:
 * 1) be faking it
 * 2) make sure the [Rfc822Tokenizer] is calling the [tokenize] the right way.
 */
class Rfc822TokenizerWrapper {

    fun tokenize(text: CharSequence): List<Rfc822Token> {
        val javaList = Rfc822Tokenizer.tokenize(text)
        // Rfc822Tokenizer returns an array. Copying it into a List lets callers use firstOrNull
        // and plain iteration.
        return javaList.toList()
    }
}

package com.meltarix.portal.helper

import android.text.util.Rfc822Token
import android.text.util.Rfc822Tokenizer

/**
 * Splits address lists such as "Ann <ann@example.com>, bob@example.com" into RFC 822 tokens,
 * behind an instance that can be injected.
 */
class Rfc822TokenizerWrapper {
    fun tokenize(text: CharSequence): Array<Rfc822Token> = Rfc822Tokenizer.tokenize(text)
}

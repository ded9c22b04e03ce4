package com.meltarix.portal.android.mail.ana.uri

/**
 * Turns a link given as text into a [TargetUri]; throws when the text is no such link.
 */
fun interface AnaUriParser {
    fun parse(uri: String): TargetUri
}

package com.meltarix.portal.ui.post

import android.net.Uri
import dagger.Reusable

/**
 * Reads the mail address that a post-avise TAN deep link (path "/code") is meant for.
 */
@Reusable
class TANUrlParser {
    fun getEmailAddress(url: String): String =
        Uri.parse(url).getQueryParameter(PARAMETER_EMAIL).orEmpty()

    private companion object {
        const val PARAMETER_EMAIL = "email"
    }
}

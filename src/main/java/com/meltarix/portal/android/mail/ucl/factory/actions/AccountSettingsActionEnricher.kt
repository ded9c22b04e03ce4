/*
 * Appends the given value as a uuid query parameter to the action URI and returns the result as a
 * string.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions

import android.net.Uri

class AccountSettingsActionEnricher : UriActionEnricher {

    override fun enrichAction(uri: Uri, value: String): String =
        uri.buildUpon()
            .appendQueryParameter("uuid", value)
            .build()
            .toString()
}

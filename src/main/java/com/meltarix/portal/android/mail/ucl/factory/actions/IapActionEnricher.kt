/*
 * Copies the URI's campaign query parameter into an appended entrypoint parameter and ignores the
 * passed value. It throws IllegalArgumentException when campaign is absent.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions

import android.net.Uri

class IapActionEnricher : UriActionEnricher {

    override fun enrichAction(uri: Uri, value: String): String? =
        uri.getQueryParameter("campaign")
            ?.let {
                // The campaign parameter stays in the URI, and entrypoint is added beside it.
                uri.buildUpon()
                    .appendQueryParameter(
                        "entrypoint",
                        it
                    )
                    .build()
                    .toString()
            } ?: throw IllegalArgumentException("Campaign parameter is required for IAP_LANDING_PAGE")
}

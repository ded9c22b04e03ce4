package com.meltarix.portal.android.inapppurchase.entrypoint.model

import android.net.Uri
import kotlinx.serialization.Serializable

@Serializable
data class EntryPointInfo (
    val configuration: Config?,
    val display: Boolean,
    val entryPoint: String
) {

    @Serializable
    data class Config(
        val buttonText: String,
        val clientCacheDuration: Long,
        val criticality: Long?,
        val eventCount: Long?,
        val iconIdentifier: String?,
        val premiumColors: Boolean,
        val secondaryText: String?,
        private val targetUri: String,
        private val trackingData: Map<String, String>
    ) {
        /**
         * Return given ANA url or try to build it by using the provided parameters
         */
        val anaUri: Uri? get() {
            val baseUri = Uri.parse(targetUri)
            // An opaque uri has no query parameters, so it can't be used
            if (baseUri.isOpaque)
                return null
            val mediacode = trackingData["mediaCode"]
            // An "mc" already in the target wins over trackingData's mediaCode; with neither
            // present, null is returned.
            return if (baseUri.queryParameterNames.contains("mc")) {
                baseUri
            } else if (!baseUri.queryParameterNames.contains("mc") && mediacode != null) {
                baseUri.buildUpon().appendQueryParameter("mc", mediacode).build()
            } else
                null
        }

        /**
         * Return the tel uri if it is a valid one
         */
        val telUri: Uri? get() {
            val uri = Uri.parse(targetUri)
            // The scheme match is case-sensitive, so "TEL:123" is rejected; only opaque tel uris
            // qualify.
            if (uri.isOpaque && uri.scheme.equals("tel", ignoreCase = false)) {
                val schemeSpecificPart = uri.schemeSpecificPart
                // A bare "tel:" with no number is rejected.
                if (schemeSpecificPart != null && schemeSpecificPart.isNotEmpty())
                    return uri
            }
            return null
        }
    }
}

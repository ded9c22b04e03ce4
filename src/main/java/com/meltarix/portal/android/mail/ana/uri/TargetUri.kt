package com.meltarix.portal.android.mail.ana.uri

import android.net.Uri

/**
 * A link that ANA resolves: its [type] comes from the host, business domain and action from the
 * first two path segments.
 */
interface TargetUri {
    /** The link itself. */
    val uri: Uri

    /** Classification of the link's host, see [AnaUriType]. */
    val type: AnaUriType

    /** Path segments of the link, in order. */
    val pathSegments: List<String>

    /** Query parameters of the link in their order; a repeated name keeps its first value. */
    val queryParameters: Map<String, String>
}

package com.meltarix.portal.android.mail.ana.uri

import android.net.Uri

/**
 * [TargetUri] over an Android [Uri]. Throws IllegalArgumentException when the link has no host.
 */
data class AndroidUri(override val uri: Uri) : TargetUri {

    override val type: AnaUriType = AnaUriType.from(requireNotNull(uri.host) { "Host can't be null: $uri" })

    override val pathSegments: List<String>
        get() = uri.pathSegments

    // Read from the encoded query itself: Uri.getQueryParameter encodes a ':' in the name, which
    // the directive names hold, and then misses them. Values decode '+' to a space, as there.
    override val queryParameters: Map<String, String>
        get() {
            val params = LinkedHashMap<String, String>()
            uri.encodedQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
                params.putIfAbsent(Uri.decode(it.substringBefore('=')), Uri.decode(it.substringAfter('=', "").replace('+', ' ')))
            }
            return params
        }

    override fun toString(): String = uri.toString()
}

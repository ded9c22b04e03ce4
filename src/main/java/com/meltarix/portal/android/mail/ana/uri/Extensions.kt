package com.meltarix.portal.android.mail.ana.uri

import android.net.Uri

/** This link as a [TargetUri]; throws IllegalArgumentException when it has no host. */
fun Uri.toTargetUri(): AndroidUri = AndroidUri(this)

/** The link in this text as a [TargetUri]; throws IllegalArgumentException when it has no host. */
fun String.toTargetUri(): AndroidUri = Uri.parse(this).toTargetUri()

/** The business domain: the first path segment, empty when there is none. */
val TargetUri.businessDomain: String
    get() = pathSegments.getOrElse(0) { "" }

/** The action: the second path segment, empty when there is none. */
val TargetUri.action: String
    get() = pathSegments.getOrElse(1) { "" }

/**
 * This link as a [TargetUri] when it is an http(s) link that the app resolves itself (an ACTION
 * or UPDATE link); null for every other link.
 */
fun Uri.asLinkUri(): TargetUri? {
    if (!scheme.equals("https", ignoreCase = true) && !scheme.equals("http", ignoreCase = true)) return null
    val target = runCatching { toTargetUri() }.getOrNull() ?: return null
    return target.takeIf { it.type == AnaUriType.ACTION || it.type == AnaUriType.UPDATE }
}

/*
 * Plain value holder for a share's expiry millis and three flags.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

data class ShareInfo(
    val expirationMillis: Long,
    val writeable: Boolean,
    val isEnabled: Boolean,
    val isExpanded: Boolean
)

package com.meltarix.portal.android.mail.advertising.data.preferences

/**
 * The kind of ad answer that the next ad check expects: inbox ads (IBA) or banners.
 */
enum class ADResponse {
    IBA,
    BANNER
}

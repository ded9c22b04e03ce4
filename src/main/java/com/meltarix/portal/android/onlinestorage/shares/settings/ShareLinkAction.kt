package com.meltarix.portal.android.onlinestorage.shares.settings

/**
 * What to do with a share's link once it is saved: copy it, send it by email or hand it to
 * another app.
 */
enum class ShareLinkAction {
    COPY,
    EMAIL,
    OTHERS,
}

package com.meltarix.portal.android.mail.netid.ui

/**
 * The mail brand whose netID login screens are shown.
 */
enum class NetIdBrand {
    GMX,
    WEBDE
}

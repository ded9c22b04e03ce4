package com.meltarix.portal.android.mail.commons.smartinbox

/**
 * The smart inbox category whose header a mail shows. The mail view reads the ordinal: orders (1),
 * newsletters (2) and social media (4) need their category to be active.
 */
enum class SmartHeaderType {
    NONE,
    TNT,
    NEWSLETTER,
    CONTRACT,
    SOCIAL_MEDIA,
    IMPORTANT,
}

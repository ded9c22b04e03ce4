package com.meltarix.portal.mail.maillist.view.spotlight

/**
 * What the spotlight overlay points at. It travels as an ordinal, so ICON, the first entry, is
 * the mode of an overlay started without one.
 */
enum class SpotLightMode {
    ICON,
    NONE,
}

/*
 * Identifiers for the buttons a welcome tour page can show.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

enum class ButtonId {
    ACTIVATE,
    SKIP,
    TIP,
}

package com.meltarix.portal.android.optin

/**
 * The form in which an opt-in is shown; every callback names it.
 */
enum class OptInType {
    DIALOG,
    BOTTOM_SHEET,
}

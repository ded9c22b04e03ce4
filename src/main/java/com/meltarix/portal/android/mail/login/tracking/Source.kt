package com.meltarix.portal.android.mail.login.tracking

/**
 * Where a login started: the first start after install, the inbox snackbar or the settings.
 * Intents carry it by its ordinal; value is its label in tracking.
 */
enum class Source(val value: String) {
    INSTALL("install"),
    SNACKBAR("snackbar"),
    SETTINGS("settings"),
}

package com.meltarix.portal.android.mail.login.mainscreen.models

/**
 * What the main screen shows: its content, or the loading indicator. MainScreen renders by
 * ordinal, so the order stays.
 */
enum class Screen {
    MAIN,
    LOADING,
}

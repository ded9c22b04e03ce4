/*
 * Enum listing four actions the main screen can trigger.
 */
package com.meltarix.portal.android.mail.login.mainscreen.models

enum class MainScreenAction {
    LOGIN,
    REGISTER,
    FORGOT_PASSWORD,
    LEGAL_INFO
}

/*
 * Application areas with their string values; SETTINGS and SETTING are separate entries with
 * different strings.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class ApplicationArea(val value: String) {
    MAIL("mail"),
    CLOUD("cloud"),
    EDITORIAL("editorial"),
    SETTINGS("settings"),
    SETTING("setting"),
    PREMIUM("premium"),
    LOGIN("login"),
    SETUP("setup"),
    WEBAPP("webapp")
}

/*
 * Page types for tracking, each mapped to its lowercase string value.
 */
package com.meltarix.portal.android.mail.tracking2.model

enum class PageType(val value: String) {
    APPLICATION("application"),
    SETUP("setup"),
    LANDING("landing"),
    LAYER("layer"),
    LOGIN("login")

}

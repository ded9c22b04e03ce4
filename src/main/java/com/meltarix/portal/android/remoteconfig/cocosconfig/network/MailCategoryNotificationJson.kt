/*
 * Wraps one flag, off by default; with no annotation, Jackson takes its JSON key from the
 * property.
 */
package com.meltarix.portal.android.remoteconfig.cocosconfig.network

data class MailCategoryNotificationJson(
    val isEnabled: Boolean = false
)

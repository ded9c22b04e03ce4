/*
 * Holds four read-only mail account flags, set once at construction.
 */
package com.meltarix.portal.cocosconfig

class MailAccountSettings(
    val mailNotificationsEnabled: Boolean,
    val usingRestPush: Boolean,
    val defaultAccount: Boolean,
    val calDevActive: Boolean
)

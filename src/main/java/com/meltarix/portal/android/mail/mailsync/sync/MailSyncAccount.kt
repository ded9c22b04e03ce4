/*
 * Holds an account's numeric id and UUID; @JvmField exposes both as Java fields.
 */
package com.meltarix.portal.android.mail.mailsync.sync

data class MailSyncAccount(@JvmField val accountId: Long, @JvmField val accountUuid: String)

/*
 * Derives a notification channel id for each account by prefixing its uuid with "C-".
 */
package com.meltarix.portal.android.mail.account.data

class NotificationSettings(accountUuid: String) {
    val channelId : String = "C-$accountUuid"
}

/*
 * Groups the file notification manager with an optional share notifications manager into one
 * holder.
 */
package com.meltarix.portal.android.onlinestorage.notifications

import com.meltarix.portal.android.onlinestorage.push.ShareNotificationsManager

class ModuleNotificationManager(
    val fileNotificationManager: FileNotificationManager,
    val shareNotificationsManager: ShareNotificationsManager?
)

/*
 * Copies each global notification flag it receives into the view model's
 * notificationGloballyEnabled LiveData.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

class NotificationGloballyEnabledConsumer(val model: ShareDetailViewModel): (Boolean) -> Unit {
    override fun invoke(isNotificationGloballyEnabled: Boolean) {
        model.notificationGloballyEnabled.value = isNotificationGloballyEnabled
    }
}

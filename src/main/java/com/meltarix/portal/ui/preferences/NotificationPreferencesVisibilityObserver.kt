/*
 * Shows or hides the five category notification switches together from an observed Boolean,
 * applying one SwitchVisibilityConsumer to each. These are the same five switches that
 * MailCategoryNotificationStateConsumer sets.
 */
package com.meltarix.portal.ui.preferences

import androidx.lifecycle.Observer

import java.util.Arrays

class NotificationPreferencesVisibilityObserver(val fragment: AccountSettingsFragment) :
    Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        Arrays.asList(
            fragment.preferenceNotificationGeneral,
            fragment.preferenceNotificationNewsletter,
            fragment.preferenceNotificationOrders,
            fragment.preferenceNotificationContractAndSubscriptions,
            fragment.preferenceNotificationSocialMedia
        ).forEach(SwitchVisibilityConsumer(value))
    }
}

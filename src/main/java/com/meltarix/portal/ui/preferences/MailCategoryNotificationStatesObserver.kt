/*
 * Applies each entry of the observed category-to-enabled map to its switch through
 * MailCategoryNotificationStateConsumer. A null map is ignored and leaves the switches as they
 * are.
 */
package com.meltarix.portal.ui.preferences

import androidx.lifecycle.Observer

import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys

class MailCategoryNotificationStatesObserver(val fragment: AccountSettingsFragment) :
    Observer<Map<MailCategoryNotificationKeys, Boolean>?> {
    override fun onChanged(value: Map<MailCategoryNotificationKeys, Boolean>?) {
        value ?: return

        value.forEach(MailCategoryNotificationStateConsumer(fragment))
    }
}

/*
 * Sets one category notification switch from a key and its enabled flag. The switch ends up
 * checked only when the flag is true and notifications may be posted. Below Android 13 (TIRAMISU)
 * they always may; from 13 onward only if POST_NOTIFICATIONS is granted.
 */
package com.meltarix.portal.ui.preferences

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys

import java.util.function.BiConsumer

class MailCategoryNotificationStateConsumer(val fragment: AccountSettingsFragment) :
    BiConsumer<MailCategoryNotificationKeys, Boolean> {
    override fun accept(t: MailCategoryNotificationKeys, u: Boolean) {
        val isChecked = u && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
            fragment.requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED)

        // The switch is picked by enum ordinal, so reordering MailCategoryNotificationKeys changes
        // which switch is set. Ordinals above 4 set nothing, and a null switch is skipped.
        when (t.ordinal) {
            0 -> fragment.preferenceNotificationGeneral?.isChecked = isChecked
            1 -> fragment.preferenceNotificationNewsletter?.isChecked = isChecked
            2 -> fragment.preferenceNotificationOrders?.isChecked = isChecked
            3 -> fragment.preferenceNotificationContractAndSubscriptions?.isChecked = isChecked
            4 -> fragment.preferenceNotificationSocialMedia?.isChecked = isChecked
        }
    }
}

package com.meltarix.portal.android.onlinestorage.shares.picker

import com.meltarix.portal.android.mail.alertcenter.domain.AlertItemCard
import com.meltarix.portal.android.mail.alertcenter.ui.activity.AlertCenterAccountNotificationsActivity

/**
 * The target must match the kind: the fragment for 0, the alert center activity otherwise. A
 * mismatch throws ClassCastException.
 */
class AnimateSettingsOrAlertClickCallback(val kind: Byte, val target: Any) : (Any?) -> Unit {

    // Kind 0 animates the settings icon of the picker, any other kind forwards an alert card click
    override fun invoke(argument: Any?) {
        // The argument is ignored for kind 0, and otherwise it must be an AlertItemCard.
        when (kind.toInt()) {
            0 -> (target as SharingPickerDialogFragment).animateSettingsIcon()
            else -> (target as AlertCenterAccountNotificationsActivity).viewModel
                .alertItemButtonClicked(argument as AlertItemCard)
        }
    }
}

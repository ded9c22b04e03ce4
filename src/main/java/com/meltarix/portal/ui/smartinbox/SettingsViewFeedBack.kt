package com.meltarix.portal.ui.smartinbox

import androidx.annotation.ColorRes
import com.meltarix.portal.mail.R

/**
 * What a settings view shows after a change was sent: the colour that its header flashes.
 */
enum class SettingsViewFeedBack(@ColorRes val colorRes: Int) {
    SUCCESS_FEEDBACK(R.color.success),
    ERROR_FEEDBACK(R.color.error)
}

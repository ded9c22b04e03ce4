/*
 * Describes the welcome-tour screen that offers calendar sync, with its text, animation and
 * buttons given as resource IDs and enum values. As a top-level val, it is created once when this
 * file's class is first loaded, and every read returns that same instance.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition.current

import com.meltarix.portal.android.mail.welcometour.R
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.domain.model.FooterComponentDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.PermissionSpec
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.domain.model.Text
import com.meltarix.portal.android.mail.welcometour.domain.model.Visual

/**
 * PermissionSpec.Empty means the screen declares no Android permission. The ACTIVATE button
 * triggers CALENDAR_SYNC_ACTIVATION, and SKIP triggers NEXT_STEP with the shared skip label.
 */
val calendarSyncScreenDefinition: ScreenDefinition = ScreenDefinition(
    title = Text.Resource(R.string.welcome_tour_cal_dav_headline),
    body = Text.Resource(R.string.welcome_tour_cal_dav_subline),
    footerComponentDefinition = FooterComponentDefinition.DefaultFooter(),
    visual = Visual.Animation(R.raw.welcome_tour_calender_sync_screen),
    buttons = listOf(
        ButtonDefinition(
            buttonId = ButtonId.ACTIVATE,
            actionId = ActionId.CALENDAR_SYNC_ACTIVATION,
            label = Text.Resource(R.string.welcome_tour_cal_dav_activate_button)
        ),
        ButtonDefinition(
            buttonId = ButtonId.SKIP,
            actionId = ActionId.NEXT_STEP,
            label = Text.Resource(R.string.welcome_tour_skip_button)
        )
    ),
    permissionSpec = PermissionSpec.Empty,
    screenId = ScreenId.CALENDAR_SYNC
)

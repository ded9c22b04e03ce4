/*
 * Describes the closing success screen of the welcome tour, whose main button carries GO_TO_INBOX
 * and whose footer shows a premium tip. It declares no permissions. It reuses the success
 * animation and the tip footer strings and action that notificationPermissionScreenDefinition also
 * uses.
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
 * The main button keeps ButtonId.ACTIVATE even though its action is GO_TO_INBOX, so button IDs and
 * action IDs are set independently for each button. The TipFooter carries its own ButtonDefinition
 * with ButtonId.TIP and ActionId.ACQUIRE_PREMIUM, separate from the buttons list.
 */
val successDefaultScreenDefinition: ScreenDefinition = ScreenDefinition(
    title = Text.Resource(R.string.welcome_tour_success_title),
    body = Text.Resource(R.string.welcome_tour_success_body),
    footerComponentDefinition = FooterComponentDefinition.TipFooter(
        title = Text.Resource(R.string.welcome_tour_tip_title),
        body = Text.Resource(R.string.welcome_tour_tip_body),
        button = ButtonDefinition(
            buttonId = ButtonId.TIP,
            actionId = ActionId.ACQUIRE_PREMIUM,
            label = Text.Resource(R.string.welcome_tour_tip_button)
        )
    ),
    visual = Visual.Animation(R.raw.welcome_tour_success_screen),
    buttons = listOf(
        ButtonDefinition(
            buttonId = ButtonId.ACTIVATE,
            actionId = ActionId.GO_TO_INBOX,
            label = Text.Resource(R.string.welcome_tour_success_activate_button)
        )
    ),
    permissionSpec = PermissionSpec.Empty,
    screenId = ScreenId.SUCCESS_DEFAULT
)

/*
 * Describes the welcome-tour screen that requests the Android notification-posting permission and
 * pairs it with a tip footer offering a premium purchase. Its PermissionSpec names the concrete
 * permission string android.permission.POST_NOTIFICATIONS instead of Empty or the shared
 * auto-upload spec.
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
 * There is a single ACTIVATE button, bound to NOTIFICATION_PERMISSION_ACTIVATION, and no SKIP
 * button. The footer's TIP button, with ACQUIRE_PREMIUM, is the only other button defined. The tip
 * footer strings and the success animation are the same as in successDefaultScreenDefinition.
 */
val notificationPermissionScreenDefinition: ScreenDefinition = ScreenDefinition(
    title = Text.Resource(R.string.welcome_tour_notification_permission_headline),
    body = Text.Resource(R.string.welcome_tour_notification_permission_subline),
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
            actionId = ActionId.NOTIFICATION_PERMISSION_ACTIVATION,
            label = Text.Resource(R.string.welcome_tour_notification_permission_activate_button)
        )
    ),
    permissionSpec = PermissionSpec(setOf("android.permission.POST_NOTIFICATIONS")),
    screenId = ScreenId.NOTIFICATION_PERMISSION
)

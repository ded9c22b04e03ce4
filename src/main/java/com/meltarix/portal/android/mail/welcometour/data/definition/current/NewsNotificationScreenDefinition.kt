/*
 * Describes the welcome-tour screen that offers news push notifications, under
 * ScreenId.NEWS_NOTIFICATIONS. It follows the same offer pattern as the sync screens: a default
 * footer, one animation, an activate button and a skip button.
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
 * Unlike notificationPermissionScreenDefinition, this screen lists no permission in its
 * PermissionSpec. Its effect is left to the NEWS_PUSH_ACTIVATION action on the ACTIVATE button.
 * SKIP continues the tour with NEXT_STEP, and the title and body use the news_push string keys.
 */
val newsNotificationScreenDefinition: ScreenDefinition = ScreenDefinition(
    title = Text.Resource(R.string.welcome_tour_news_push_title),
    body = Text.Resource(R.string.welcome_tour_news_push_body),
    footerComponentDefinition = FooterComponentDefinition.DefaultFooter(),
    visual = Visual.Animation(R.raw.welcome_tour_breaking_news_notification_screen),
    buttons = listOf(
        ButtonDefinition(
            buttonId = ButtonId.ACTIVATE,
            actionId = ActionId.NEWS_PUSH_ACTIVATION,
            label = Text.Resource(R.string.welcome_tour_news_push_activate_button)
        ),
        ButtonDefinition(
            buttonId = ButtonId.SKIP,
            actionId = ActionId.NEXT_STEP,
            label = Text.Resource(R.string.welcome_tour_skip_button)
        )
    ),
    permissionSpec = PermissionSpec.Empty,
    screenId = ScreenId.NEWS_NOTIFICATIONS
)

/*
 * Describes the welcome-tour screen that offers contacts sync. It is built like the calendar sync
 * screen but has its own strings, animation, activation action and screen ID. As a top-level val,
 * it is constructed once when this file's class loads, and the reference cannot be reassigned.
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
 * No permission is declared (PermissionSpec.Empty). ACTIVATE comes first and is bound to
 * CONTACTS_SYNC_ACTIVATION. SKIP follows and is bound to NEXT_STEP, using the skip label resource
 * shared with the other offer screens.
 */
val contactsSyncScreenDefinition: ScreenDefinition = ScreenDefinition(
    title = Text.Resource(R.string.welcome_tour_card_dav_headline),
    body = Text.Resource(R.string.welcome_tour_card_dav_subline),
    footerComponentDefinition = FooterComponentDefinition.DefaultFooter(),
    visual = Visual.Animation(R.raw.welcome_tour_contacts_sync_screen),
    buttons = listOf(
        ButtonDefinition(
            buttonId = ButtonId.ACTIVATE,
            actionId = ActionId.CONTACTS_SYNC_ACTIVATION,
            label = Text.Resource(R.string.welcome_tour_card_dav_activate_button)
        ),
        ButtonDefinition(
            buttonId = ButtonId.SKIP,
            actionId = ActionId.NEXT_STEP,
            label = Text.Resource(R.string.welcome_tour_skip_button)
        )
    ),
    permissionSpec = PermissionSpec.Empty,
    screenId = ScreenId.CONTACTS_SYNC
)

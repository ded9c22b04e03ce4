/*
 * Defines the GMX U30 success screen as one fixed value. It has a resource title and body, an
 * animation visual and a single button that maps ACTIVATE to GO_TO_INBOX. It asks for no
 * permissions.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition.current

import com.meltarix.portal.android.mail.welcometour.R
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.domain.model.PermissionSpec
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.domain.model.Text
import com.meltarix.portal.android.mail.welcometour.domain.model.Visual

/**
 * The unnamed null fills the third constructor parameter by position. Kotlin accepts that only
 * because the named arguments before it also sit in their own positions, so reordering them breaks
 * the call.
 */
val successGmxU30ScreenDefinition =
    ScreenDefinition(
        title = Text.Resource(R.string.welcome_tour_success_headline_gmx_u30),
        body = Text.Resource(R.string.welcome_tour_success_subline_gmx_u30),
        null,
        visual = Visual.Animation(R.raw.welcome_tour_success_screen),
        buttons = listOf(
            ButtonDefinition(
                buttonId = ButtonId.ACTIVATE,
                actionId = ActionId.GO_TO_INBOX,
                label = Text.Resource(R.string.welcome_tour_success_activate_button_gmx_u30),
            ),
        ),
        permissionSpec = PermissionSpec.Empty,
        screenId = ScreenId.SUCCESS_GMX_U30,
    )

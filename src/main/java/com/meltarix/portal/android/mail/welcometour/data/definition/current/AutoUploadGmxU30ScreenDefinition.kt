/*
 * Declares one top-level value with the headline, subline, animation, buttons and permission
 * requirements of an auto-upload screen in the welcome tour, identified by
 * ScreenId.AUTO_UPLOAD_GMX_U30. It matches autoUploadScreenDefinition in its footer, animation,
 * skip label, button actions and autoUploadPermissionSpec. The two differ only in the headline,
 * subline and positive-button strings and in the screen ID.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition.current

import com.meltarix.portal.android.mail.welcometour.R
import com.meltarix.portal.android.mail.welcometour.data.definition.permission.autoUploadPermissionSpec
import com.meltarix.portal.android.mail.welcometour.domain.model.ActionId
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ButtonId
import com.meltarix.portal.android.mail.welcometour.domain.model.FooterComponentDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenId
import com.meltarix.portal.android.mail.welcometour.domain.model.Text
import com.meltarix.portal.android.mail.welcometour.domain.model.Visual

/**
 * The two buttons are listed in order: ACTIVATE triggers AUTO_BACKUP_ACTIVATION, and SKIP triggers
 * NEXT_STEP. Their arguments are positional, so they must stay in ButtonDefinition's parameter
 * order of button ID, action ID, then label.
 */
val autoUploadGmxU30ScreenDefinition =
    ScreenDefinition(
        title = Text.Resource(R.string.welcome_tour_auto_upload_gmx_u30_headline),
        body = Text.Resource(R.string.welcome_tour_auto_upload_gmx_u30_subline),
        footerComponentDefinition = FooterComponentDefinition.DefaultFooter(),
        visual = Visual.Animation(R.raw.welcome_tour_auto_upload_animation),
        buttons = listOf(
            ButtonDefinition(
                ButtonId.ACTIVATE,
                ActionId.AUTO_BACKUP_ACTIVATION,
                Text.Resource(R.string.welcome_tour_auto_upload_gmx_u30_positive_button)
            ),
            ButtonDefinition(
                ButtonId.SKIP,
                ActionId.NEXT_STEP,
                Text.Resource(R.string.welcome_tour_skip_button)
            )
        ),
        permissionSpec = autoUploadPermissionSpec,
        screenId = ScreenId.AUTO_UPLOAD_GMX_U30,
    )

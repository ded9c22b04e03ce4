/*
 * Holds the standard auto-upload screen of the welcome tour as one top-level ScreenDefinition
 * built from string and raw resource IDs. Its permission requirement is not written here but comes
 * from the shared autoUploadPermissionSpec. Changing that spec therefore also changes the screen
 * with ScreenId.AUTO_UPLOAD_GMX_U30.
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
 * The layout matches the AUTO_UPLOAD_GMX_U30 variant: a default footer, the shared auto-upload
 * animation, an ACTIVATE button bound to AUTO_BACKUP_ACTIVATION and a SKIP button bound to
 * NEXT_STEP. Only the headline, subline, positive label and screen ID belong to this screen alone.
 */
val autoUploadScreenDefinition =
    ScreenDefinition(
        title = Text.Resource(R.string.welcome_tour_auto_upload_headline),
        body = Text.Resource(R.string.welcome_tour_auto_upload_subline),
        footerComponentDefinition = FooterComponentDefinition.DefaultFooter(),
        visual = Visual.Animation(R.raw.welcome_tour_auto_upload_animation),
        buttons = listOf(
            ButtonDefinition(
                ButtonId.ACTIVATE,
                ActionId.AUTO_BACKUP_ACTIVATION,
                Text.Resource(R.string.welcome_tour_auto_upload_positive_button)
            ),
            ButtonDefinition(
                ButtonId.SKIP,
                ActionId.NEXT_STEP,
                Text.Resource(R.string.welcome_tour_skip_button)
            )
        ),
        permissionSpec = autoUploadPermissionSpec,
        screenId = ScreenId.AUTO_UPLOAD,
    )

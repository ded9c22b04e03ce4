package com.meltarix.portal.mail.maillist.view.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R

/**
 * The RowScope receiver matches a Material3 button content slot; the empty list means the string
 * takes no format arguments.
 */
val PremiumLookAndFeelDialogButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text =
            StringValue.Resource(
                R.string.premium_look_and_feel_dialog_button,
                listOf(),
            ).getText(),
        style = LocalNovaTypography.current.labelLarge,
    )
}

/*
 * Holds two prebuilt composable lambdas, a decorative close icon and the upgrade button label, as
 * single shared instances that can be passed as slot content.
 */
package com.meltarix.portal.mail.maillist.view.upselling

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.mail.maillist.R

internal object ComposableSingletonsSwipeToUpsellBottomSheetDialogFragment {

    @JvmField
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_upsell_close),
            contentDescription = null
        )
    }

    /**
     * The RowScope receiver lets this be passed wherever a row-scoped content slot is expected,
     * such as a Material button's content.
     */
    @JvmField
    val upgradeButtonText: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(R.string.bottom_sheet_upsell_button_text))
    }
}

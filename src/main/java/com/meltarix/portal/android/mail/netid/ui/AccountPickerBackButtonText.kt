/*
 * Renders the account picker's back-button label as upper-case text inside a row, using the
 * back-button string resource.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.mail.netid.R
import java.util.Locale

@Composable
internal fun RowScope.AccountPickerBackButtonText() {
    // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
    Text(text = stringResource(R.string.button_back).uppercase(Locale.ROOT))
}

/*
 * Shows a centered label for the password action inside a row, with its text chosen by whether a
 * password is already set.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PasswordState

class PasswordStateLabel(private val state: PasswordState) {
    /**
     * hasPassword true selects the edit-password text; false selects the activate-password text.
     */
    @Composable
    operator fun RowScope.invoke() = Text(
        stringResource(
            id = if (state.hasPassword) R.string.cloud_sharing_edit_password else R.string.cloud_sharing_activate_password,
        ),
        textAlign = TextAlign.Center,
    )
}

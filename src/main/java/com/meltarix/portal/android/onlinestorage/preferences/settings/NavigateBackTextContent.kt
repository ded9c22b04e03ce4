/*
 * Holds a composable lambda that shows the back navigation string as text; the back tooltip in
 * this package reuses it.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.onlinestorage.module.R

internal val NavigateBackTextContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.cloud_navigate_back)
    )
}

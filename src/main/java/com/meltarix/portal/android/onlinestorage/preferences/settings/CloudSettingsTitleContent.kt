/*
 * Holds a composable lambda that shows the cloud settings screen title as text loaded from a
 * string resource.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.onlinestorage.module.R

internal val CloudSettingsTitleContent: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.cloud_settings_title)
    )
}

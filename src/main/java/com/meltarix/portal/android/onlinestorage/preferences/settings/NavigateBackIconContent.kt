/*
 * Holds a composable lambda that draws the design system's left-arrow icon, using the back
 * navigation string as its content description for accessibility services.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.onlinestorage.module.R

internal val NavigateBackIconContent: @Composable () -> Unit = {
    NovaIcon(
        imageVector = ArrowLeft,
        contentDescription = stringResource(R.string.cloud_navigate_back)
    )
}

/*
 * Holds the photo backup preferences screen's fixed UI pieces as composable lambdas stored in
 * top-level values: a title, a back-arrow icon, a footer, a section label and two
 * connection-option labels. Each value is created once when the file is first loaded, so every
 * caller gets the same lambda instance.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.FooterMadeInGermany

internal val photoBackupTitle: @Composable (
    () -> Unit
) = {
    Text(text = stringResource(R.string.cloud_settings_photobackup_title))
}

/**
 * The icon has a localized content description, so screen readers announce it as the back action.
 */
internal val navigateBack: @Composable (
    () -> Unit
) = {
    NovaIcon(
        imageVector = ArrowLeft,
        contentDescription = stringResource(R.string.cloud_navigate_back)
    )
}

internal val footerMadeInGermany: @Composable (
    () -> Unit
) = {
    FooterMadeInGermany()
}

/**
 * The LazyItemScope receiver means this can only be used as lazy list item content. Its typography
 * and color are read from composition locals each time it composes, so they follow the current
 * theme.
 */
internal val autoUploadConditionLabel: @Composable (
    LazyItemScope.() -> Unit
) = {
    Text(
        modifier = Modifier.padding(start = 56.dp, top = 24.dp, bottom = 12.dp),
        text = stringResource(R.string.cloud_settings_autoupload_condition_label),
        style = LocalNovaTypography.current.titleSmall,
        color = LocalNovaColorScheme.current.primary
    )
}

/**
 * Wi-Fi-only label; the next value is its Wi-Fi-and-mobile counterpart.
 */
internal val autoUploadWifiOnly: @Composable (
    () -> Unit
) = {
    Text(text = stringResource(R.string.cloud_settings_autoupload_wifi_only))
}

internal val autoUploadWifiAndMobile: @Composable (
    () -> Unit
) = {
    Text(text = stringResource(R.string.cloud_settings_autoupload_wifi_and_mobile))
}

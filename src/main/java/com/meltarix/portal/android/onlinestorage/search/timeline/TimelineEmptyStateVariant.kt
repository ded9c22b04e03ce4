package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The look of the empty timeline that asks to turn on photo backup; the remote config picks one by
 * its configValue, and DEFAULT stands when none matches.
 */
enum class TimelineEmptyStateVariant(
    val configValue: String,
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int,
    @StringRes val ctaTextRes: Int,
) {
    DEFAULT(
        "default",
        R.drawable.cloud_empty_timeline,
        R.string.cloud_empty_photobackup_title_generic_rebranding,
        R.string.cloud_empty_photobackup_body_rebranding,
        R.string.cloud_empty_photobackup_button,
    ),
}

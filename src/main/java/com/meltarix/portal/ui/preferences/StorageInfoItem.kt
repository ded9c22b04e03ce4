package com.meltarix.portal.ui.preferences

import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo

class StorageInfoItem(
    private val kind: Long?,
    private val screen: StoragePreferenceScreen,
    private val title: String,
    private val subtitle: String,
    private val size: Float
) {
    @Composable
    operator fun invoke() {
        StorageInfo(
            title,
            subtitle,
            size.toInt(),
            // Kinds 1 to 3 pick a fixed color; any other kind follows the screen status.
            when (kind) {
                1L -> LocalLooksColors.current.success
                2L -> LocalLooksColors.current.warning
                3L -> LocalLooksColors.current.error
                else -> when (screen.status.ordinal) {
                    0 -> LocalLooksColors.current.success
                    1 -> LocalLooksColors.current.warning
                    2 -> LocalLooksColors.current.error
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        )
    }
}

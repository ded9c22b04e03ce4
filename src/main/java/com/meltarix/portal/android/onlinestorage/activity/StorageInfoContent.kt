/*
 * Composable that shows the total and available storage strings with the usage percentage in a
 * full-width box, colouring the progress by the storage level the percentage resolves to.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.components.accountspicker.StorageInfo
import com.meltarix.portal.android.onlinestorage.utils.drawing.StorageIndicatorColorProvider

@Composable
fun StorageInfoContent(
    size: String,
    percentage: Int,
    available: String,
) {
    val colors = LocalLooksColors.current
    // The resolved storage level picks the indicator colour by its position
    val progressColor = when (StorageIndicatorColorProvider.resolveStorageLevel(percentage).ordinal) {
        0 -> colors.secondary
        1 -> colors.warning
        2 -> colors.error
        else -> throw NoWhenBranchMatchedException()
    }
    Box(
        Modifier
            .fillMaxWidth()
            .windowInsetsPadding(
                insets = WindowInsets.safeDrawing
                    .only(WindowInsetsSides.Horizontal),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        StorageInfo(
            size,
            available,
            percentage,
            progressColor,
        )
    }
}

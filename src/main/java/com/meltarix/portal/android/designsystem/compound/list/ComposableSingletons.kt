package com.meltarix.portal.android.designsystem.compound.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.designsystem.modifier.shimmer
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing

// Shimmering placeholder line for the smart search info list item
@JvmField
val SmartSearchInfoListItemLambda: @Composable () -> kotlin.Unit = {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .padding(vertical = LocalNovaSpacing.current.xxs)
            .clip(shape = LocalNovaShapes.current.large)
            .shimmer()
    )
}

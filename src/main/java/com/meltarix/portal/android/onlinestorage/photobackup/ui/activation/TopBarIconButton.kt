package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon

/**
 * An icon button of the activation screen's top bar: the vector drawn as a Nova icon.
 */
@Composable
fun TopBarIconButton(
    onClick: () -> Unit,
    vector: ImageVector,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    NovaIconButton(onClick = onClick, modifier = modifier) {
        NovaIcon(imageVector = vector, contentDescription = contentDescription)
    }
}

/*
 * Draws the outlined Close icon tinted white through NovaIcon, passing null as the second
 * argument.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.Close

@Suppress("ktlint:standard:function-naming")
@Composable
fun StoryCloseIcon() {
    NovaIcon(Close, null, tint = Color.White)
}

/*
 * Stacks a fixed 130dp square image, a centered headline in the shared h6 style and centered body
 * text, with a 16dp gap between each. The content is emitted without its own layout container, so
 * the caller's Column or other parent decides placement and alignment.
 */
package com.meltarix.portal.android.securityverification.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LocalLooksTypography

/**
 * Gives a vertical gap of 16dp unless a height is passed; the login card reuses it.
 */
@Composable
internal fun ContentSpacer(height: Dp = 16.dp) {
    Spacer(modifier = Modifier.height(height))
}

@Composable
internal fun IllustrationAndContent(painter: Painter, title: String, description: String) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .height(130.dp)
            .width(130.dp),
    )
    ContentSpacer()
    Text(
        title,
        style = LocalLooksTypography.current.h6,
        textAlign = TextAlign.Center,
    )
    ContentSpacer()
    Text(
        description,
        textAlign = TextAlign.Center,
    )
}

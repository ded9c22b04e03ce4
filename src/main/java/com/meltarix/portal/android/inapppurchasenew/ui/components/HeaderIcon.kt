/*
 * Picks between two renderings of a header icon. In inspection mode, which Compose previews use,
 * it draws a bundled crown and ignores the url; otherwise it loads the url as an image. Both
 * renderings are 40 dp high.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.svg.SvgDecoder

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.inapppurchase.R

@Composable
internal fun HeaderIcon(url: String) {
    if (LocalInspectionMode.current) {
        HeaderIconPreview()
    } else {
        HeaderIconRemote(url)
    }
}

@Composable
internal fun HeaderIconPreview() {
    // The crown is 24 dp, centred in a 40 dp circle, and is tinted with the surface colour over an
    // onSurfaceVariant fill.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(LocalNovaColorScheme.current.onSurfaceVariant),
        contentAlignment = Alignment.Center,
    ) {
        NovaIcon(
            painter = painterResource(R.drawable.ic_upsell_crown),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = LocalNovaColorScheme.current.surface,
        )
    }
}

@Composable
internal fun HeaderIconRemote(url: String) {
    // The SVG decoder factory lets the request decode SVG responses, and the image fades in once
    // it has loaded. Only the height is fixed.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .decoderFactory(SvgDecoder.Factory())
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier.height(40.dp),
    )
}

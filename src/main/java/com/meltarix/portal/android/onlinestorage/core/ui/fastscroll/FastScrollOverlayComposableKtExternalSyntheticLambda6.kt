package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.onlinestorage.core.ui.R

class FastScrollOverlayComposableKtExternalSyntheticLambda6(
    private val thumbScale: State<Float>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Draws only when the flags call for it. Otherwise skipToGroupEnd keeps the previous
        // output.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val painter = PainterResources_androidKt.painterResource(
                R.drawable.cloud_timeline_scroll_thumb_icon, composer, 0
            )
            // The thumb is a fixed 30 x 57 dp, scaled evenly on both axes by thumbScale.
            val modifier = Modifier.width(30.dp).height(57.dp)
            val scale = thumbScale.value
            // A null content description leaves the thumb without an accessibility label.
            ImageKt.Image(painter, null, modifier.scale(scale, scale), null, null, 0.0f, null, composer, 56, 120)
        } else {
            composer.skipToGroupEnd()
        }
    }
}

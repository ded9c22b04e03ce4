/*
 * Holds one fixed composable that shows a spotlight with a circular hollow overlay and a white
 * tooltip anchored to the same target.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksTheme

internal object ComposableSingletons {

    /**
     * Nested object that only groups the spotlight lambda below, so callers reach it as
     * SpotlightComposableKt.lambda1.
     */
    object SpotlightComposableKt {
        /**
         * The target starts at Rect.Zero and nothing here writes it, so the overlay and the
         * tooltip position both work from an empty rectangle at the origin. The tooltip gets the
         * screen width in dp as a Float, plus the same target and circle shape as the overlay.
         * Because background comes before padding, the white shape also fills the 16 dp around the
         * text.
         */
        val lambda1: @Composable () -> Unit = {
            val target by remember { mutableStateOf(Rect.Zero) }

            Spotlight(
                overlayContent = {
                    SpotLightOverlay(
                        target,
                        HollowShape.Circle()
                    )
                }, tooltipContent = {
                    val shape = LooksTheme.shapes.large
                    val content = "Nouveau ! Modifier l'affichage de la boîte de réception."
                    Text(
                        text = content,
                        modifier = Modifier
                            .background(Color.White, shape = shape)
                            .spotlightPosition(
                                target,
                                LocalConfiguration.current.screenWidthDp.toFloat(),
                                HollowShape.Circle()
                            )
                            .padding(16.dp),
                    )
                },
                targetRect = Rect.Zero,
                showSpotLight = true,
            )
        }
    }
}

/*
 * Renders the spotlight from the controller's state. It collects the state flow with lifecycle
 * awareness and passes Spotlight an overlay slot, a text slot and the visibility flag, and a tap
 * calls hide on the controller. The text is tagged with SpotlightParentData carrying the target,
 * the screen width and the shape.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.looksui.LocalLooksShapes
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.mail.maillist.view.ComposeProvider

/**
 * The Composable provider for the [SpotlightController]
 */
class SpotlightProviderComposable(private val spotlightController: SpotlightController) : ComposeProvider {

    @Composable
    override fun ProvideComposableContent() {
        // Each read of .value below makes this content recompose when a new state arrives.
        val spotlightState = spotlightController.spotlightState.collectAsStateWithLifecycle()
        // This width is in dp units as a float, not in pixels.
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

        // The text slot draws nothing for SHADOW, which leaves only the overlay.
        Spotlight(
            spotlight = {
                SpotLightOverlay(spotlightState.value.target, spotlightState.value.shape)
            },
            text = {
                if (spotlightState.value.type != SpotlightType.SHADOW) {

                    // A null textRes yields null here, which becomes an empty string below.
                    val spotlightText: String? =
                        spotlightState.value.textRes?.let {
                            stringResource(id = it)
                        }

                    return@Spotlight Text(
                        text = spotlightText ?: "",
                        modifier = SpotlightParentData(
                            spotlightState.value.target,
                            screenWidth,
                            spotlightState.value.shape
                        )
                            .background(
                                Color.White,
                                shape = LocalLooksShapes.current.large
                            )
                            .padding(16.dp),
                        style = LocalLooksTypography.current.subtitle2
                    )
                }
            },
            showSpotlight = spotlightState.value.isVisible,
            onClick = {
                spotlightController.hide()
            }
        )
    }
}

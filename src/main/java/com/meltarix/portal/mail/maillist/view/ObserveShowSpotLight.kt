/*
 * Shows a requested spotlight over the mail list's first row unless the drawer or an interception
 * is showing. It measures that row's window bounds and stores them in the type's config. If a
 * spotlight of that type is already visible, it moves that spotlight there before the controller
 * shows it.
 */
package com.meltarix.portal.mail.maillist.view

import android.graphics.Rect
import androidx.compose.ui.graphics.toComposeRect
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightType
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun MailListFragment.observeShowSpotLight() {
    // collectLatest drops unfinished handling when a newer type arrives; a null hostActivityApi
    // counts as neither drawer nor interception.
    viewModel.showSpotLightFlow.collectLatest { spotlightType ->
        if (spotlightType != null &&
            hostActivityApi?.isDrawerOpened() != true &&
            hostActivityApi?.isShowingInterception() != true
        ) {
            Timber.i("${spotlightType.name} Spotlight requested by ViewModel and showing")
            // Nothing happens while row 0 has no view holder, for example before layout.
            binding?.mailListView?.findViewHolderForAdapterPosition(0)?.itemView?.let {
                val controller = spotlightController
                val locationInWindow = IntArray(2)
                it.getLocationInWindow(locationInWindow)
                // Window location (10, 200) with size 300x80 gives bounds (10, 200, 310, 280).
                val rect = Rect(
                    locationInWindow[0],
                    locationInWindow[1],
                    locationInWindow[0] + it.width,
                    locationInWindow[1] + it.height,
                ).toComposeRect()
                // SHADOW skips positioning; other types must carry a spotlightConfig or !! throws.
                if (spotlightType != SpotlightType.SHADOW) {
                    val spotlightConfig = spotlightType.spotlightConfig!!
                    spotlightConfig.position = rect
                    // Move an already visible spotlight of this type to the item's current position
                    val spotlightState = controller._spotlightState
                    if (spotlightState.value.isVisible && spotlightState.value.type == spotlightType) {
                        spotlightState.value = spotlightState.value.copy(spotlightConfig.position)
                    }
                }
                controller.show(spotlightType)
            }
        } else {
            Timber.i("Spotlight requested by ViewModel but can not show, spotMode: $spotlightType")
        }
    }
}

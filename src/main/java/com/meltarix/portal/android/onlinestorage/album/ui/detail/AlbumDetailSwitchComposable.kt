/*
 * Packs two album detail top bar pieces into one composable function object, choosing which one to
 * draw from a byte flag. The second constructor argument changes meaning with that flag.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchFilterState

// State 0 renders the back navigation icon, any other state the media type filter label.
@Suppress("NAME_SHADOWING")
internal class AlbumDetailSwitchComposable(state: Byte,  action: Any) : Function2<Composer, Int, Unit> {

    private val state = state

    /**
     * Holds an Action handler when state is 0, otherwise a nullable MediaType; its type is checked
     * only by the casts in invoke.
     */
    private val action = action

    @Composable
    override fun invoke(composer: Composer, i: Int) {
        when(state) {
            // The cast to an Action handler is not checked for its parameter type, so a mismatched
            // function fails only when called.
            0.toByte() -> AlbumDetailBackNavigationIcon(action as (AlbumDetailScreen.Action) -> Unit)
            else -> {
                // A nullable cast, so a null action reaches the when below rather than throwing;
                // any non-MediaType object throws here.
                val type = action as TimelineSearchFilterState.MediaType?
                Text(
                    text = stringResource(
                        id = when (type) {
                            // With no media type, the generic label is shown; for example, state 1
                            // with VIDEO picks the videos string instead.
                            null -> R.string.cloud_timeline_search_media_type
                            TimelineSearchFilterState.MediaType.PHOTO -> R.string.cloud_timeline_search_media_type_photos
                            TimelineSearchFilterState.MediaType.VIDEO -> R.string.cloud_timeline_search_media_type_videos
                        },
                    ),
                    style = LocalNovaTypography.current.labelLarge,
                )
            }
        }
    }
}

/*
 * Composable header for the photo grid that shows the albums row only when the state's
 * showReminderAlbums flag is set. The row gets horizontal padding through a layout modifier built
 * from the spacing value m, plus the same horizontal content padding. It receives the grid's
 * column count and two album handlers. The handlers are remembered against onAction, so they
 * survive recompositions that keep the same handler.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums.AlbumItem
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums.PhotoAlbumsHeaderComposable
import com.meltarix.portal.android.onlinestorage.utils.ui.ModifierExtensionsKtExternalSyntheticLambda0
import kotlinx.collections.immutable.ImmutableList

class TimelineScreenKtExternalSyntheticLambda21(
    val state: TimelineScreen.State,
    val onAction: (TimelineScreen.Action) -> Unit,
    val columnCount: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other content lambdas, the body runs unless the low two flag bits equal 2, and
        // bit 0 forces execution.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val state = this.state
            // When the flag is false, an empty keyed group is still emitted, so toggling the flag
            // swaps between two distinct groups instead of shifting slots.
            if (state.showReminderAlbums) {
                composer.startReplaceGroup(1942299624)
                val local = LocalNovaSpacing
                // The spacing token m is read twice, once for the layout padding and once for the
                // content padding, so both paddings always use the same horizontal value.
                val layoutPadding = PaddingValues(horizontal = composer.consume(local).m)
                val layoutBlock = ModifierExtensionsKtExternalSyntheticLambda0(layoutPadding)
                val modifier = Modifier.layout(layoutBlock)
                val albums: ImmutableList<AlbumItem> = state.albums
                val contentPadding = PaddingValues(horizontal = composer.consume(local).m)
                val onAction = this.onAction
                // Both handlers are stored in consecutive composer slots in a fixed order. Each is
                // rebuilt only if onAction changed or its slot is still Composer.Empty.
                val firstChanged = composer.changed(onAction)
                var rememberedFirst = composer.rememberedValue()
                val empty = Composer.Empty
                if (firstChanged || rememberedFirst === empty) {
                    rememberedFirst = TimelineScreenKtExternalSyntheticLambda32(onAction)
                    composer.updateRememberedValue(rememberedFirst)
                }
                val firstHandler = rememberedFirst as Function1<*, *>
                val secondChanged = composer.changed(onAction)
                var rememberedSecond = composer.rememberedValue()
                if (secondChanged || rememberedSecond === empty) {
                    rememberedSecond = TimelineScreenKtExternalSyntheticLambda33(onAction)
                    composer.updateRememberedValue(rememberedSecond)
                }
                // The column count comes from the grid lambda that built this header, which keeps
                // the album layout and the photo grid using the same number of columns.
                PhotoAlbumsHeaderComposable(
                    albums, modifier, firstHandler, rememberedSecond as Function1<*, *>,
                    contentPadding, columnCount, composer, 0
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1943224075)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenuKt
import com.meltarix.portal.android.designsystem.icon.outlined.Copy
import com.meltarix.portal.android.designsystem.icon.outlined.Download
import com.meltarix.portal.android.designsystem.icon.outlined.Folder
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryActivityComposableLambda
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.collections.immutable.toImmutableList

class ResourceActionMenuContent(
    val selectedCount: Int,
    val expandedState: MutableState<*>,
    val onAction: Function1<*, *>,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Runs the body only when the flags show a change or skipping is not allowed; otherwise
        // the whole group is skipped.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Share and show-in-folder only apply to a single resource.
            val single = selectedCount == 1
            // With exactly one selected item the menu has four entries: Share, ShowInFolder,
            // Download, Copy. With any other count, including zero, it has only Download and Copy.
            val entries = buildList {
                if (single) {
                    add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.SHARE, R.string.cloud_menu_create_share, Share))
                    add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.FIND_IN_FOLDER, R.string.cloud_menu_show_in_folder, Folder))
                }
                add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.DOWNLOAD, R.string.cloud_button_download, Download))
                add(ResourceActionMenuEntry(TimelineSearchScreen.ResourceAction.COPY, R.string.cloud_button_copy, Copy))
            }.toImmutableList()
            for (entry in entries) {
                val text = ComposableLambdaKt.rememberComposableLambda(909661003, ResourceActionMenuEntryText(entry), composer)
                // Plain or, not ||, so all three changed checks run and record their values on
                // every pass.
                val invalid = composer.changed(expandedState) or composer.changed(onAction) or composer.changed(entry)
                var onClick = composer.rememberedValue()
                // The click handler is rebuilt when any input changed or nothing was remembered
                // yet; otherwise the cached one is reused.
                if (invalid || onClick === Composer.Empty) {
                    onClick = ResourceActionMenuEntryClick(onAction, entry, expandedState)
                    composer.updateRememberedValue(onClick)
                }
                NovaDropdownMenuKt.NovaDropdownMenuItem(
                    text,
                    onClick as () -> Unit,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-852725810, StoryActivityComposableLambda(1.toByte(), entry), composer),
                    null,
                    false,
                    null,
                    composer,
                    3078,
                    244,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

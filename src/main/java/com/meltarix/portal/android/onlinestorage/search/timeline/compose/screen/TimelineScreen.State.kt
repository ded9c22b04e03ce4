package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.meltarix.portal.android.designsystem.icon.outlined.search
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums.AlbumItem
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * Whole screen state as one value. Collections use kotlinx immutable types, so a change means
 * building a new State, for example with copy().
 */
internal data class State(
    val isCurrentTab: Boolean,

    val items: ImmutableList<PhotoGridItem>,
    val albums: ImmutableList<AlbumItem>,
    val selectedItemIds: ImmutableSet<String>,

    val scrollSections: ImmutableList<ListSection>,

    val loadingState: LoadingState,
    val isPhotoBackupEnabled: Boolean,
    val showBackupDialog: Boolean,
    val showActionBottomSheet: Boolean,
    val hasPclMessage: Boolean,
    val topAppBarActions: ImmutableSet<TopAppBarAction>,

    val is2026SharingEnabled: Boolean,
    val isShareV2Enabled: Boolean,
    val isGmxRebrandingEnabled: Boolean,
    val showReminderAlbums: Boolean,
    val timelineEmptyStateVariant: TimelineEmptyStateVariant,
    val isPhotoBackupKillSwitchActive: Boolean,
) {
    companion object {
        /**
         * Starting point before anything has loaded: not the current tab, no items, albums,
         * selection or scroll sections, and loadingState at Loading. Every dialog, sheet and
         * feature flag starts off, and timelineEmptyStateVariant starts at DEFAULT. The top app
         * bar starts with a single search action.
         */
        val Initial = State(
            isCurrentTab = false,

            items = persistentListOf(),
            albums = persistentListOf(),
            selectedItemIds = persistentSetOf(),

            scrollSections = persistentListOf(),

            loadingState = LoadingState.Loading,
            isPhotoBackupEnabled = false,
            showBackupDialog = false,
            showActionBottomSheet = false,
            hasPclMessage = false,
            topAppBarActions = persistentSetOf(
                TopAppBarAction(
                    TopAppBarEvent.Cloud.Search(),
                    search,
                    StringValue.Resource(R.string.cloud_menu_search, emptyList()),
                ),
            ),

            is2026SharingEnabled = false,
            isShareV2Enabled = false,
            isGmxRebrandingEnabled = false,
            showReminderAlbums = false,
            timelineEmptyStateVariant = TimelineEmptyStateVariant.DEFAULT,
            isPhotoBackupKillSwitchActive = false,
        )
    }
}

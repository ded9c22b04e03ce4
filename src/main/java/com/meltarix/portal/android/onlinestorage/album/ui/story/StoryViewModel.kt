/*
 * Runs a slideshow screen for one album. On creation it loads the album name and image thumbnail
 * URLs, refreshing the album children once if none are found, and publishes them through a
 * StateFlow that starts at StoryScreen.State.Initial. A failed or empty load sends CloseWithError
 * through a buffered event channel. UI actions arrive through onAction, which moves currentIndex
 * forward or back and logs analytics events. Advancing past the last item, or closing, sends Close
 * and logs a close interaction.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.album.repository.AlbumRepository
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils
import java.util.concurrent.CancellationException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class StoryViewModel(
    albumId: String,
    private val albumRepository: AlbumRepository,
    private val analyticsHelper: StoryAnalyticsHelper
) : ViewModel() {

    private val _state = MutableStateFlow(StoryScreen.State.Initial)
    val state: StateFlow<StoryScreen.State> = _state.asStateFlow()

    /**
     * Buffered so that one-off events such as Close wait in the channel until the UI collects
     * them; receiveAsFlow hands each event to a single collector.
     */
    private val _events = Channel<StoryScreen.Event>(Channel.BUFFERED)
    val events: Flow<StoryScreen.Event> = _events.receiveAsFlow()

    init {
        viewModelScope.launch {
            try {
                // Suspends until the repository emits a non-null album, so the load waits here if
                // the album is not yet available.
                val album = albumRepository.album(albumId).filterNotNull().first()
                var items = loadImageItems(albumId)
                if (items.isEmpty()) {
                    // Nothing cached yet: refresh the album children and try again
                    albumRepository.refreshAlbumChildren(albumId)
                    items = loadImageItems(albumId)
                }
                // If the list is still empty after the refresh, the screen closes with an error
                // instead of showing an empty slideshow.
                if (items.isNotEmpty()) {
                    _state.update { it.copy(title = album.name, items = items.toImmutableList()) }
                } else {
                    _events.send(StoryScreen.Event.CloseWithError)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Failed to load story album %s", albumId)
                _events.send(StoryScreen.Event.CloseWithError)
            }
        }
    }

    /**
     * Skips children whose MIME type starts with "video/", builds a 1920x1920 thumbnail URL for
     * each remaining child, and drops any for which the builder returns null. For example, three
     * children with one video and one lacking a URL give a list of one.
     */
    suspend fun loadImageItems(albumId: String): List<String> =
        albumRepository.albumChildren(albumId)
            .filterNot { it.mimeType.startsWith(VIDEO_PREFIX) }
            .mapNotNull { ThumbnailUtils.buildThumbnailUrl(it, 1920, 1920) }

    /**
     * Auto-advance moves the index without logging, while taps and opening log analytics.
     */
    fun onAction(action: StoryScreen.Action) {
        when (action) {
            StoryScreen.Action.OnOpened -> {
                val extras = AnalyticsExtraBuilder().apply {
                    cloudListInfo(StoryAnalyticsHelper.listInfo)
                }.extras.toList()
                analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "cloud.slideshow",
                        BusinessEventType.SCREEN_VIEW,
                        null,
                        null,
                        ApplicationArea.CLOUD,
                        extras
                    )
                )
            }
            StoryScreen.Action.OnAutoAdvance -> advanceToNext()
            StoryScreen.Action.OnTapNext -> {
                // At the last item this calls close(), so a tap past the end logs both a close and
                // a next interaction.
                advanceToNext()
                val extras = AnalyticsExtraBuilder().apply {
                    userInteraction("cloud.slideshow.next") {}
                    cloudListInfo(StoryAnalyticsHelper.listInfo)
                }.extras.toList()
                analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "cloud.slideshow",
                        BusinessEventType.USER_ACTION,
                        null,
                        "cloud.slideshow",
                        ApplicationArea.CLOUD,
                        extras
                    )
                )
            }
            StoryScreen.Action.OnTapPrevious -> {
                // Clamped at 0: tapping previous on the first item keeps index 0 but still logs
                // the interaction.
                val prev = (_state.value.currentIndex - 1).coerceAtLeast(0)
                _state.update { it.copy(currentIndex = prev) }
                val extras = AnalyticsExtraBuilder().apply {
                    userInteraction("cloud.slideshow.previous") {}
                    cloudListInfo(StoryAnalyticsHelper.listInfo)
                }.extras.toList()
                analyticsHelper.analytics.logEvent(
                    AnalyticsEvent(
                        "cloud.slideshow",
                        BusinessEventType.USER_ACTION,
                        null,
                        "cloud.slideshow",
                        ApplicationArea.CLOUD,
                        extras
                    )
                )
            }
            StoryScreen.Action.OnCloseClicked -> close()
        }
    }

    /**
     * Compares against the current snapshot. With 3 items, index 0 moves to 1, while index 2 gives
     * next = 3 ≥ 3 and closes instead.
     */
    fun advanceToNext() {
        val current = _state.value
        val next = current.currentIndex + 1
        if (next >= current.items.size) {
            close()
        } else {
            _state.update { it.copy(currentIndex = next) }
        }
    }

    fun close() {
        // Launched because sending to the channel suspends; the analytics below is logged without
        // waiting for the send.
        viewModelScope.launch { _events.send(StoryScreen.Event.Close) }
        val extras = AnalyticsExtraBuilder().apply {
            userInteraction("cloud.slideshow.close") {}
            cloudListInfo(StoryAnalyticsHelper.listInfo)
        }.extras.toList()
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "cloud.slideshow",
                BusinessEventType.USER_ACTION,
                null,
                "cloud.slideshow",
                ApplicationArea.CLOUD,
                extras
            )
        )
    }

    private companion object {
        const val VIDEO_PREFIX = "video/"
    }
}

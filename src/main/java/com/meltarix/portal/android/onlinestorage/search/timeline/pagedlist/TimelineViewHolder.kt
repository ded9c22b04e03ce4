/*
 * Binds one cell of the timeline grid: it loads the thumbnail of a resource through Glide, lays a
 * play icon over video items and opens the tapped resource when no selection is active. The bound
 * timelineItem is read by the click listener, the load-failure retry and the selection details, so
 * it should be set before any of these run. The remembered eTag stops a rebind from reloading an
 * unchanged thumbnail. It is cleared after a failed load and on recycle so that the next
 * loadThumbnail call is not skipped.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView.ScaleType
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsUserActionType
import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.FileMode
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragmentSetupAdapterCreate
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.selection.TimelineItemDetails
import com.meltarix.portal.apps.android.core.analytics.model.FileOpenScreen
import java.util.concurrent.atomic.AtomicInteger

/**
 * Viewholder for the timeline grid.
 *
 * @param view the view to display this viewholder.
 * @param drawableLoader the drawable loader to load the video play icon.
 */
class TimelineViewHolder(
    view: View,
    internal val requestBuilderProvider: ListGlideRequestBuilderProvider,
    internal val drawableLoader: ViewHolderDrawableLoader,
    fragmentCreator: TimelineFragmentSetupAdapterCreate
) : RecyclerView.ViewHolder(view), OnRecycleListener, SelectionItemDetailsLookup.ItemDetailsExtractor {
    /**
     * The cast throws ClassCastException at construction if the view is not a LayeredImageView.
     */
    internal val layeredImageView: LayeredImageView = view as LayeredImageView
    /**
     * Null means nothing is bound; clicks and retries act only when this is a
     * TimelineItem.Resource.
     */
    var timelineItem: TimelineItem? = null
    /**
     * The retry is posted to the main looper, so loadThumbnail runs after the failure callback has
     * returned rather than inside it.
     */
    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * The first failure reads 0 and retries; later failures read 1 or more and do not. The shown
     * code never resets it, so each holder retries at most once.
     */
    internal val imageLoadRetryCounter = AtomicInteger(0)

    /*
     * Keep track of the currently loaded etag of the current thumbnail.
     */
    private var eTagOfCurrentlyLoadedImage: String? = null

    internal val onItemClickedListener = View.OnClickListener {
            // NO_POSITION means the holder is not bound to an adapter position, so the tap is
            // ignored.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val timelineItem = timelineItem
                if (timelineItem is TimelineItem.Resource) {
                    val fragment = fragmentCreator.fragment
                    // While a selection is active, taps are left to the selection tracker and
                    // nothing is opened.
                    if (!fragment.selectionTracker.timelineTracker.hasSelection()) {
                        val resourceLight = timelineItem.resource
                        fragment.timelineViewModel
                            .onTapItemUserActionTimeline(resourceLight, AnalyticsUserActionType.Open)

                        // Passes the tapped resource together with every Resource item now in the
                        // paged list, in list order, for the opener to use.
                        fragment
                            .timelineViewModel
                            .resourceOpenerDecider
                            .handleResource(
                                resourceLight.toResource(),
                                ArrayList<ResourceLight>().apply {
                                    // A null list value yields an empty list; other TimelineItem
                                    // kinds are skipped.
                                    fragment
                                        .timelineViewModel
                                        .pagedResources
                                        .value
                                        ?.toList()
                                        ?.forEach {
                                            if (it is TimelineItem.Resource) {
                                                add(it.resource)
                                            }
                                        }
                                },
                                packageName = resourceLight.parentResourceId,
                                mode = FileMode.MODE_VIEW,
                                checkedForMalware = false,
                                fileOpenScreen = FileOpenScreen.TIMELINE
                            )
                    }
                }
            }
    }

    init {
        view.setOnClickListener(onItemClickedListener)
    }

    /**
     * The position may be NO_POSITION when the holder is not bound.
     */
    override fun extractItemDetails(): ItemDetailsLookup.ItemDetails<String> {
        return TimelineItemDetails(bindingAdapterPosition, timelineItem)
    }

    fun loadThumbnail(resourceLight: ResourceLight) {
        // The eTag bytes are decoded with the ResourceLight charset constant, so they can be
        // compared as a string.
        val resourceLightEtag = String(resourceLight._eTag, ResourceLight.ISO_88591)
        // Rebinding a resource with the same eTag keeps the image already shown.
        if (eTagOfCurrentlyLoadedImage == resourceLightEtag) {
            return
        }
        // The play icon is removed first and is added back at the end only for video types.
        toggleVideoPlayIcon(false)
        eTagOfCurrentlyLoadedImage = resourceLightEtag

        val provideGlideRequestBuilderWithLowResThumbnail =
            requestBuilderProvider.provideGlideRequestBuilderWithLowResThumbnail(
                resourceLight.toResource(),
                false
            )
        // Both listeners return false, so Glide still shows the error drawable and does its own
        // target handling.
        provideGlideRequestBuilderWithLowResThumbnail
            .transition(DrawableTransitionOptions.withCrossFade())
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A null thumbnailUri counts as zero question marks.
                    val questionMarks =
                        resourceLight.thumbnailUri?.filter {
                            it == '?'
                        }?.count() ?: 0
                    // The counter lives in the companion, so all holders share it. The postfix
                    // increment means only the first qualifying failure in the process is
                    // reported. For example, a URI with three '?' reports once, and every later
                    // one is skipped.
                    if (questionMarks > 2 && DEBUG_HANDLE_CRASH_COUNTER++ < 1) {
                        // Every digit is replaced with "0" before the URI is sent as the crash
                        // message.
                        val replace =
                            Regex("[0-9]")
                                .replace(resourceLight.thumbnailUri ?: "", "0")
                        CrashInfo.submitHandledCrash(replace, IllegalArgumentException("Thumbnail url is probably malformed"))
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Clearing the eTag lets the retry, or a later bind of the same resource, pass
                    // the eTag check.
                    eTagOfCurrentlyLoadedImage = null
                    if (imageLoadRetryCounter.getAndIncrement() < 1) {
                        // This reads the currently bound item, which can differ from resourceLight
                        // if the holder has been rebound since the load started.
                        val timelineItem = timelineItem
                        if (timelineItem is TimelineItem.Resource) {
                            mainThreadHandler.post {
                                loadThumbnail(timelineItem.resource)
                            }
                        }
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .error(requestBuilderProvider.placeholderResId)
            .set(GifOptions.DISABLE_ANIMATION, true)
            .into(layeredImageView)
        // Any MIME type that contains "video", such as "video/mp4", gets the play icon.
        if (resourceLight._mimeType.mimeType.contains("video")) {
            toggleVideoPlayIcon(true)
        }
    }

    /**
     * Clearing the Glide request stops a stale load from landing in a reused view. Resetting the
     * eTag makes the next bind load again.
     */
    override fun onRecycle(requestBuilderProvider: ListGlideRequestBuilderProvider) {
        requestBuilderProvider.requestManager.clear(layeredImageView)
        eTagOfCurrentlyLoadedImage = null
    }

    /**
     * The icon is placed as layer 0, and hiding removes layer 0.
     */
    fun toggleVideoPlayIcon(show: Boolean) {
        if (show) {
            layeredImageView.setLayers(
                ImageWithZIndex(
                    0,
                    Image(
                        drawableLoader.getBitmapFromVectorDrawable(R.drawable.cloud_ic_play_circle_filled),
                        ScaleType.CENTER
                    )
                )
            )
        } else {
            layeredImageView.removeLayers(0)
        }
    }

    companion object {
        /**
         * Counts handled-crash reports for malformed thumbnail URIs across every instance.
         */
        private var DEBUG_HANDLE_CRASH_COUNTER = 0
    }
}

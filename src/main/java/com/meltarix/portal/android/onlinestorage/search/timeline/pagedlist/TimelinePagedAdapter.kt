/*
 * Adapts a paged list of timeline items (resources, section headers, placeholders and a footer) to
 * a RecyclerView, and also feeds Glide's list preloader and a fast-scroll bubble. getItemViewType
 * maps each item to one of four view types (0 grid cell, 1 section, 2 section with backup status,
 * 3 footer); onCreateViewHolder builds the matching holder and onBindViewHolder fills it, so the
 * three must agree on these numbers. Selection state is not stored here: every bind asks
 * timelineSelectionChecker, so a selection change only shows after the affected items are rebound.
 * The preload methods are gated together by preloadEnabled.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView.ScaleType
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider
import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging.PagedAdapter

import java.util.Date

import timber.log.Timber

/**
 * Items come from the paged base class through getItem/listDiffer, which can yield null for a
 * position; callers below handle that differently per method.
 */
class TimelinePagedAdapter(
    private val timelineViewHolderCreator: TimelineViewHolderCreator,
    private val viewHolderDrawableLoader: ViewHolderDrawableLoader,
    private val listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val timelineSelectionChecker: SelectionChecker<TimelineItem>,
    private val onPhotoBackupIconEventListener: TimelineFragment.OnPhotoBackupIconEventListener,
    private val timelineType: TimelineType,
    context: Context
) :
    PagedAdapter<TimelineItem>(RESOURCE_COMPARATOR, context),
    ListPreloader.PreloadModelProvider<ResourceLight>,
    SectionTitleProvider {

    companion object {
        /** Placeholders always count as the same item, resources are matched by their id. */
        val RESOURCE_COMPARATOR = object : DiffUtil.ItemCallback<TimelineItem>() {
            // An old placeholder matches any new item, so when a page loads, the placeholder's
            // slot is updated in place instead of removed and inserted; resources match by
            // resourceId, everything else by equals.
            override fun areItemsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
                return when {
                    oldItem is TimelineItem.Placeholder -> true
                    oldItem is TimelineItem.Resource && newItem is TimelineItem.Resource -> oldItem.resource.resourceId == newItem.resource.resourceId
                    else -> oldItem == newItem
                }
            }

            override fun areContentsTheSame(oldItem: TimelineItem, newItem: TimelineItem): Boolean {
                return oldItem == newItem
            }

            // Every change carries the same non-null payload, so the default item animator can
            // rebind the existing holder instead of cross-fading a second one; the payload
            // overload of onBindViewHolder ignores it and does a full bind.
            override fun getChangePayload(oldItem: TimelineItem, newItem: TimelineItem): Any? {
                return "Selection-Changed"
            }
        }
    }

    /**
     * When false, getPreloadItems returns an empty list and getPreloadRequestBuilder returns null,
     * so no preloading happens until it is set back to true.
     */
    var preloadEnabled: Boolean = true

    /**
     * Resources use the hash of their resourceId, while sections and placeholders use their
     * timestamp as the id; a null item falls to the else branch and gets NO_ID.
     */
    override fun getItemId(position: Int): Long {
        val currentItem = getItem(position)
        return when (currentItem) {
            is TimelineItem.Resource -> {
                currentItem.resource.resourceId.hashCode().toLong()
            }
            is TimelineItem.Section -> currentItem.timestamp
            is TimelineItem.Placeholder -> currentItem.timestamp
            is TimelineItem.Footer -> currentItem.hashCode().toLong()
            else -> return RecyclerView.NO_ID
        }
    }

    /**
     * Type 2 is only chosen for a section at position 0 in a TIMELINE_REGULAR timeline, e.g.
     * position 0 section with another timeline type gives 1. Resources, placeholders and null
     * items all get 0 and share the grid cell holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 && getItem(position) is TimelineItem.Section &&
                timelineType == TimelineType.TIMELINE_REGULAR -> {
                2
            }
            getItem(position) is TimelineItem.Section -> 1
            getItem(position) is TimelineItem.Footer -> 3
            else -> 0
        }
    }

    /**
     * Builds a new list on each access from the differ's current list, keeping only resources in
     * list order; sections, placeholders and footer are skipped.
     */
    val loadedResources: ArrayList<ResourceLight>
        get() {
        val list = arrayListOf<ResourceLight>()
        this.listDiffer.currentList.forEach {
            if (it is TimelineItem.Resource) {
                list.add(it.resource)
            }
        }
        return list
    }

    /**
     * Returns at most one model per position; a resource without thumbnail is logged and skipped.
     * The position indexes currentList directly, so it must be inside the current list's size.
     */
    override fun getPreloadItems(position: Int): MutableList<ResourceLight> {
        if (preloadEnabled) {
            val resource = listDiffer.currentList[position]
            if (resource is TimelineItem.Resource) {
                val resourceLightItem = resource.resource
                if (resourceLightItem.thumbnailUri.isNullOrEmpty()) {
                    Timber.w("Image or Video without thumbnail: %s", resourceLightItem.name)
                } else {
                    return mutableListOf(resourceLightItem)
                }
            }
        }
        return mutableListOf()
    }

    /**
     * Converts the light model back with toResource and asks for a low-res thumbnail request; null
     * tells the preloader to skip the item.
     */
    override fun getPreloadRequestBuilder(item: ResourceLight): RequestBuilder<*>? {
        val imageResource = item
        return if (preloadEnabled && !imageResource.thumbnailUri.isNullOrEmpty()) {
            val thumbnailResource = imageResource.toResource()
            return listGlideRequestBuilderProvider.provideGlideRequestBuilderWithLowResThumbnail(thumbnailResource, true)
        } else {
            null
        }
    }

    override fun getSectionTitle(position: Int): String {
        // When the item at the position is null, the current time is used, so the bubble shows the
        // current month instead of failing.
        val timestamp = getItem(position)?.timestamp ?: System.currentTimeMillis().also {
            Timber.e("Item was == null. Cannot generate date for it")
        }
        // Formats as abbreviated month and four-digit year using the device locale.
        val dateString = DateFormat.format("MMM yyyy", Date(timestamp)).toString()
        return dateString
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val timelineViewHolder = holder as TimelineViewHolder
                val timelineItem = getItem(position)
                val currentItem = getItem(position)
                // Placeholders reach this branch too, so the selection checker is asked about them
                // as well; the item is expected to be non-null here.
                val isSelected = timelineSelectionChecker.isSelected(currentItem!!)
                val isSelectionMode = timelineSelectionChecker.isInSelectionMode()

                val imageView = timelineViewHolder.layeredImageView
                timelineViewHolder.timelineItem = timelineItem
                // The counter lives on a recycled holder, so it is reset to keep retries from the
                // previously bound item from counting against this one.
                timelineViewHolder.imageLoadRetryCounter.set(0)
                if (timelineItem is TimelineItem.Resource) {
                    val resource = timelineItem.resource
                    when {
                        // With no thumbnail no image is requested; only the play icon is hidden.
                        !TextUtils.isEmpty(resource.thumbnailUri) -> {
                            timelineViewHolder.loadThumbnail(resource)
                        }
                        else -> {
                            timelineViewHolder.toggleVideoPlayIcon(false)
                        }
                    }
                    imageView.contentDescription = resource.name
                } else {
                    // Non-resource items in this type (placeholders) get no description and the
                    // placeholder drawable.
                    imageView.contentDescription = ""
                    timelineViewHolder.toggleVideoPlayIcon(false)
                    imageView.setImageResource(timelineViewHolder.requestBuilderProvider.placeholderResId)
                }
                // Selected items don't react to clicks
                timelineViewHolder.itemView.setOnClickListener(if (isSelected) null else timelineViewHolder.onItemClickedListener)

                val drawableLoader = timelineViewHolder.drawableLoader
                // Layer 1 is the selection background and layer 2 the check mark. Because holders
                // are reused, each branch sets or removes both layers; otherwise marks from a
                // previously bound item would stay visible.
                if (isSelectionMode) {
                    val scaleType = ScaleType.FIT_XY
                    when {
                        isSelected -> {
                            imageView.setLayers(
                                ImageWithZIndex(
                                    zIndex = 1,
                                    image = Image(
                                        drawableLoader.getBitmapFromVectorDrawable(R.drawable.cloud_shape_timeline_selection_background),
                                        ScaleType.CENTER_CROP
                                    )
                                ),
                                ImageWithZIndex(
                                    zIndex = 2,
                                    image = Image(
                                        drawableLoader.getBitmapFromVectorDrawable(
                                            R.drawable.cloud_ic_grid_selection_checked
                                        ),
                                        scaleType
                                    )
                                )
                            )
                        }
                        else -> {
                            // An unselected item in selection mode drops the background but still
                            // shows the empty check box on layer 2.
                            imageView.removeLayers(1)
                            imageView.setLayers(
                                ImageWithZIndex(
                                    zIndex = 2,
                                    image = Image(
                                        drawableLoader.getBitmapFromVectorDrawable(
                                            R.drawable.cloud_ic_grid_selection_not_checked
                                        ),
                                        scaleType
                                    )
                                )
                            )
                        }
                    }
                } else {
                    // Outside selection mode both overlay layers are removed.
                    imageView.removeLayers(1, 2)
                }
            }
            1 -> {
                val viewHolder = holder as TimelineSectionViewHolder
                val timelineSection = getItem(position) as TimelineItem.Section
                viewHolder.bind(timelineSection)
            }
            2 -> {
                val viewHolder = holder as TimelineSectionWithStatusViewHolder
                val timelineSection = getItem(position) as TimelineItem.Section
                viewHolder.bind(timelineSection)

                // Tracks the exposure of the photo backup status icon
                onPhotoBackupIconEventListener.onPhotoBackupIconShown()
            }
            3 -> {
                val viewHolder = holder as TimelineFooterViewHolder
                val timelineFooter = getItem(position) as TimelineItem.Footer
                val textView = viewHolder.view as TextView
                // The footer's count is inserted into the string resource's format argument.
                textView.text =
                    textView.resources.getString(R.string.cloud_timeline_footer, timelineFooter.itemsCount)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Payloads are ignored; a partial update rebinds the whole holder.
        onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // The view type numbers here must match those returned by getItemViewType; any other value
        // throws.
        when (viewType) {
            0 -> {
                return timelineViewHolderCreator.create(parent, listGlideRequestBuilderProvider, viewHolderDrawableLoader)
            }
            1 -> {
                // Inflated without attaching, since RecyclerView attaches the holder's view
                // itself.
                val view = inflater.inflate(R.layout.cloud_item_timeline_section, parent, false)
                return TimelineSectionViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.cloud_item_timeline_section_with_status, parent, false)
                // The icon listener is set once when the holder is created, not on each bind.
                view.findViewById<View>(R.id.ic_icon).setOnClickListener {
                    onPhotoBackupIconEventListener.onPhotoBackupIconClicked()
                }
                val viewHolder = TimelineSectionWithStatusViewHolder(view)
                // The holder's injected members are filled from the application component before
                // it is handed to RecyclerView.
                ComponentProvider.getApplicationComponent().inject(viewHolder)
                return viewHolder
            }
            3 -> {
                val view = inflater.inflate(R.layout.cloud_item_timeline_footer, parent, false)
                return TimelineFooterViewHolder(view)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    /**
     * Only holders implementing OnRecycleListener are notified, and they receive the same request
     * builder provider that was used to load their images.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is OnRecycleListener) {
            holder.onRecycle(listGlideRequestBuilderProvider)
        }
    }
}

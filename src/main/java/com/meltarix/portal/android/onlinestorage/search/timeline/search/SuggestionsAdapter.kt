/*
 * Shows suggestions in a RecyclerView and turns taps into actions. Tapping a row records the query
 * and opens the results screen with parameters chosen by suggestion type. Tapping the delete icon,
 * shown only on history rows, removes the entry from stored history and reruns the current search.
 * Holders pass adapter positions to one shared listener, so adapterListener must be set before any
 * click.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.SearchMediaType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsAdapterListener
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment

import timber.log.Timber

class SuggestionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The positions passed to the listener index into this list, so it must match what the
     * RecyclerView last laid out.
     */
    var list: List<Suggestion> = emptyList()
    lateinit var adapterListener: TimelineSearchSuggestionsAdapterListener

    interface PositionSelectedListener {
        fun onDelete(position: Int)
        fun onSelected(position: Int)
    }

    val positionSelectedListener = object : PositionSelectedListener {
        override fun onDelete(position: Int) {
            val item = list[position]
            Timber.d("Going to delete: ${item.displayName}")
            val fragment = adapterListener.fragment
            val viewModel = fragment.viewModel
            val store = viewModel.suggestionsHistory.store
            val history = store.read()
            // stored history entries are marked as coming from history
            history.remove(item.copy(fromHistory = true))
            // Writes back with the same key and mapper that read uses, so the next read sees the
            // shortened list, and the search that follows refreshes the visible rows.
            store.prefs.edit().putString("history", store.mapper.writeValueAsString(history)).apply()
            viewModel.searchSuggestions(viewModel.searchPhrase)
        }
        override fun onSelected(position: Int) {
            val selected = list[position]
            val fragment = adapterListener.fragment
            fragment.viewModel.onQuerySelected(selected)
            val context = fragment.requireContext()

            // Example: TEXT_SEARCH searches by the shown displayName; CITY_NAME searches by
            // geoSearchByIds only if SUGGESTION_TYPE_TO_LOCATION_TYPE holds it; a type matched by
            // no branch is reported and falls back to all media.
            val params = if (selected.type == SuggestionType.ALL_PHOTOS) {
                TimelineSearchParams(mType = SearchMediaType.PHOTOS)
            } else if (selected.type == SuggestionType.ALL_VIDEOS) {
                TimelineSearchParams(mType = SearchMediaType.VIDEOS)
            } else if (selected.type == SuggestionType.ALL) {
                TimelineSearchParams(mType = SearchMediaType.ALL)
            } else if (selected.type == SuggestionType.TEXT_SEARCH) {
                TimelineSearchParams(geoSearchByText = selected.displayName)
            } else if (selected.type == SuggestionType.GEO_MIXED
                || TimelineSearchSuggestionsFragment.SUGGESTION_TYPE_TO_LOCATION_TYPE.containsKey(selected.type)
            ) {
                TimelineSearchParams(geoSearchByIds = selected.geoSearchByIds)
            } else {
                CrashInfo.submitHandledCrash(RuntimeException("Unknown type for conversion: ${selected.type}"))
                TimelineSearchParams(mType = SearchMediaType.ALL)
            }

            TimelineSearchResultsActivity.startActivity(
                context, params,
                title = selected.displayName
            )
        }
    }

    class SuggestionVH(
        val view: View,
        val positionSelectedListener: PositionSelectedListener
    ) : RecyclerView.ViewHolder(view) {

            val tvName: TextView = view.findViewById(R.id.tv_name)
            val tvCount: TextView = view.findViewById(R.id.tv_count)
            val icDelete: View = view.findViewById(R.id.ic_delete)
            val icIcon: ImageView = view.findViewById(R.id.ic_icon)

        val clickListener = View.OnClickListener {
            // Clicks that arrive while the item is being removed or before layout are ignored.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                positionSelectedListener.onSelected(bindingAdapterPosition)
            }
        }

        val deleteClickListener = View.OnClickListener {
            // RecyclerView.NO_POSITION is -1, so this is the same guard as for row clicks.
            if (bindingAdapterPosition != -1) {
                positionSelectedListener.onDelete(bindingAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns SuggestionVH, so this cast holds.
        val vh = holder as SuggestionVH
        val item = list[position]

        vh.apply {
            with(item) {
                val isFromHistory = fromHistory
                tvName.text = displayName
                // A count of zero or below leaves the text empty; history rows hide the count and
                // show the delete icon instead.
                tvCount.text = if (count > 0) count.toString() else ""
                icIcon.setImageResource(icon)
                // Both listeners belong to the holder and are reused on every bind; they read the
                // position when clicked rather than capturing it here.
                view.setOnClickListener(clickListener)
                icDelete.setOnClickListener(deleteClickListener)
                icDelete.isVisible = isFromHistory
                tvCount.isVisible = !isFromHistory
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        return SuggestionVH(
            view = from.inflate(R.layout.cloud_listitem_suggestion, parent, false),
            positionSelectedListener = positionSelectedListener
        )
    }
}

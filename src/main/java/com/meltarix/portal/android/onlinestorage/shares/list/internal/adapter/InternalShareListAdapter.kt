/*
 * Shows the internal shares in a RecyclerView as one flat list that mixes section headers with
 * resource rows. The caller assigns shares and isSharingExperience2026Enabled and then notifies
 * the adapter. getItemViewType picks a holder type from each entry's class, onCreateViewHolder
 * inflates and wires the matching holder, and onBindViewHolder fills it, asking the fragment's
 * selection checker for selection state. Click handling comes from the fragment's view holder
 * creator, and the Glide request builder provider goes to every resource holder and back to
 * holders on recycle.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.adapter.OnRecycleListener
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.list.SharesType
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalShareListItem
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment

class InternalShareListAdapter(
    private val listGlideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    private val shareListViewHolderCreator: InternalSharesFragment.ShareListItemViewHolderCreator,
    private val shareListSelectionChecker: InternalSharesFragment.ShareListSelectionChecker
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by the caller; the adapter never notifies itself, so a new list shows
     * only after the caller triggers a notify or diff dispatch.
     */
    var shares: List<InternalShareListItem> = mutableListOf()
    /**
     * Read on every resource bind and passed to the holder, so a change reaches rows only once
     * they are rebound.
     */
    var isSharingExperience2026Enabled: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val itemClickListener = shareListViewHolderCreator.onItemClickListener
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_row_base_file_list, parent, false)
                InternalShareListViewHolder(
                    view,
                    listGlideRequestBuilderProvider,
                    itemClickListener
                ).apply {
                    // Dependencies are filled in on the new holder here rather than in its
                    // constructor; InternalShareListViewHolder.bind reads shareLabelsProvider, so
                    // this step must stay before any bind.
                    val applicationComponent = ComponentProvider.getApplicationComponent()
                    iconHelper = applicationComponent.iconHelper()
                    shareExpirityDecider = ShareExpirityDecider()
                    shareLabelsProvider = applicationComponent.shareLabelsProvider
                }
            }

            VIEW_TYPE_SECTION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cloud_item_share_list_section, parent, false)
                InternalShareListSectionViewHolder(view)
            }

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Only holders implementing OnRecycleListener are handed the provider on recycle; section
        // holders are skipped.
        if (holder is OnRecycleListener) {
            holder.onRecycle(listGlideRequestBuilderProvider)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                // Every non-section entry is treated as a resource row, so any other
                // InternalShareListItem subclass would fail this cast.
                val item = (getItem(position) as InternalShareListItem.Resource).resource
                (holder as InternalShareListViewHolder).apply {
                    val isSelected = shareListSelectionChecker.isSelected(
                        getItem(position)
                    )
                    bind(
                        resource = item,
                        isSelected = isSelected,
                        isInSelectionMode = shareListSelectionChecker
                            .isInSelectionMode(),
                        isSharingExperience2026Enabled = this@InternalShareListAdapter.isSharingExperience2026Enabled
                    )
                }
            }

            VIEW_TYPE_SECTION -> {
                val viewHolder = holder as InternalShareListSectionViewHolder
                val titleView = viewHolder.sectionTitle
                val type = (getItem(position) as InternalShareListItem.Section).type
                // Any type other than ACTIVE gets the expired title and half opacity, e.g. the
                // expired header is drawn at alpha 0.5 while the active one stays at 1.
                if (type == SharesType.ACTIVE) {
                    titleView.alpha = ACTIVE_SECTION_ALPHA
                    titleView.setText(R.string.cloud_shares_active)
                } else {
                    titleView.alpha = EXPIRED_SECTION_ALPHA
                    titleView.setText(R.string.cloud_shares_expired)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so even a partial change triggers a full rebind of the row.
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int = shares.size

    override fun getItemId(position: Int): Long {
        // A resource row's id is its resourceId's hash, so resourceId must be non-null or the !!
        // throws, and two different ids with the same hash give equal item ids; sections use their
        // type's intValue.
        return when (val item = shares[position]) {
            is InternalShareListItem.Resource -> item.resource.resourceId!!.hashCode().toLong()
            is InternalShareListItem.Section -> item.type.intValue.toLong()
            else -> RecyclerView.NO_ID
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (shares[position]) {
            is InternalShareListItem.Section -> VIEW_TYPE_SECTION
            else -> VIEW_TYPE_ITEM
        }
    }

    fun getItem(position: Int): InternalShareListItem = shares[position]

    /**
     * Returns a new list of just the resources in display order, skipping headers, e.g. [Section
     * ACTIVE, A, B, Section EXPIRED, C] gives [A, B, C].
     */
    fun getResourcesFromShareListItems(): ArrayList<Resource> {
        val resources = arrayListOf<Resource>()
        shares.forEach {
            if (it is InternalShareListItem.Resource) {
                resources.add(it.resource)
            }
        }
        return resources
    }

    companion object {

        private const val VIEW_TYPE_ITEM = 0

        private const val VIEW_TYPE_SECTION = 1

        private const val ACTIVE_SECTION_ALPHA = 1f

        private const val EXPIRED_SECTION_ALPHA = 0.5f
    }
}

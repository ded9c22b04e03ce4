package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class SearchFragmentListItemClickListener(private val fragment: SearchFragment) :
    AbstractResourceViewHolder.OnItemClickListener {
    override fun onItemClicked(position: Int, resource: Resource, isLongClick: Boolean) {
        // Long press toggles selection and a plain click opens; position is ignored either way.
        if (isLongClick) {
            fragment.selectionTracker.toggleSelection(resource)
        } else {
            fragment.searchViewModel.open(resource, false)
        }
    }
}

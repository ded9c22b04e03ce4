/*
 * Binds one resource row of the internal shares list on top of the generic resource row, adding a
 * share expiration label and dimming rows whose share has expired.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.internal.adapter

import android.view.View

import com.meltarix.portal.android.onlinestorage.adapter.AbstractResourceViewHolder
import com.meltarix.portal.android.onlinestorage.adapter.ResourceViewHolder
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider

class InternalShareListViewHolder(
    view: View,
    glideRequestBuilderProvider: ListGlideRequestBuilderProvider,
    listener: AbstractResourceViewHolder.OnItemClickListener
) : ResourceViewHolder(view, glideRequestBuilderProvider, listener) {

    /**
     * Set by the adapter right after the holder is created; bind reads it, so binding before it is
     * set throws UninitializedPropertyAccessException.
     */
    lateinit var shareLabelsProvider: ShareLabelsProvider

    override fun bind(
        resource: Resource,
        isSelected: Boolean,
        isInSelectionMode: Boolean,
        isSharingExperience2026Enabled: Boolean
    ) {
        // Runs first so that the alpha and info label set below are the values left on the views,
        // whatever the base binding assigned.
        super.bind(resource, isSelected, isInSelectionMode, isSharingExperience2026Enabled)

        val expirationDateMillis: Long = resource.shareExpirationDateMillis
        val isExpired: Boolean = ShareExpirityDecider.isExpired(expirationDateMillis)
        // An expired share is drawn at half opacity, alpha 0.5 instead of 1.
        contentContainer.alpha = if (isExpired) EXPIRED_ALPHA else DEFAULT_ALPHA

        info.apply {
            visibility = View.VISIBLE
            text = shareLabelsProvider.getShareExpirationFullText(expirationDateMillis)
        }
    }

    companion object {

        private const val DEFAULT_ALPHA = 1f

        private const val EXPIRED_ALPHA = 0.5f
    }
}

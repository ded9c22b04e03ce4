/*
 * Callers fill headerList directly, and the adapter reads it on every bind and count. After
 * changing the list, the adapter must be notified for the rows to update.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.R

/**
 * Shows a permission's feature bullets, each text led by the bullet drawable.
 */
class OnboardingFeatureRecyclerViewAdapter : RecyclerView.Adapter<PermissionFeatureDescriptionViewHolder>() {

    val headerList: MutableList<PermissionFeatureDescription> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionFeatureDescriptionViewHolder =
        PermissionFeatureDescriptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.onboarding_feature_list_item, parent, false),
        )

    override fun onBindViewHolder(holder: PermissionFeatureDescriptionViewHolder, position: Int) {
        holder.textView.text = headerList[position].description
        // The relative start position puts the bullet before the text in either layout direction.
        // This setter keeps the drawable's current bounds, so it only shows if the holder's
        // drawable has bounds set.
        holder.textView.setCompoundDrawablesRelative(holder.gravityDrawable, null, null, null)
    }

    /**
     * The row count always follows the current size of headerList.
     */
    override fun getItemCount(): Int = headerList.size
}

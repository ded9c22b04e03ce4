/*
 * Binds one onboarding feature row: it finds the row's text view and prepares a bullet drawable
 * wrapped in GravityCompoundDrawable.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.mail.R

class PermissionFeatureDescriptionViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val gravityDrawable: GravityCompoundDrawable
    val textView: TextView =
        view.findViewById(R.id.onboarding_feature_list_item_text_view)

    init {
        val drawable =
            view.resources.getDrawable(R.drawable.ic_mail_onboarding_features_bullet_point, view.context.theme)
        gravityDrawable = GravityCompoundDrawable(drawable)
        // Both the inner drawable and the wrapper get bounds equal to the bullet's intrinsic size,
        // because a drawable is drawn within its bounds and compound drawables are laid out from
        // them.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        gravityDrawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
}

package com.meltarix.portal.ui.preferences.alert_center

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.viewbinding.ViewBindings

import com.meltarix.portal.mail.R

/**
 * Preference that renders the alert center row through Compose.
 */
class AlertCenterPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    var notificationCount = 0
    var onClick: (() -> Unit)? = null
    init {
        layoutResource = R.layout.preference_alert_center_notification
    }

    /** Shows the row only while the alert center is on, with the account's unread count. */
    fun updateUi(isFeatureEnabled: Boolean, unreadCount: Int) {
        isVisible = isFeatureEnabled
        if (isFeatureEnabled) {
            notificationCount = unreadCount
            // Rebinds the row, so the new count is drawn.
            notifyChanged()
        }
    }

    /**
     * Count and click handler are read at bind time, so changes take effect only after the
     * preference is rebound.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        val composeView = ViewBindings.findChildViewById<ComposeView>(itemView, R.id.compose_view_alert)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.compose_view_alert)
            )
        // Throws ClassCastException unless the layout root is a ConstraintLayout.
        itemView as ConstraintLayout
        composeView.setContent {
            // A null handler becomes a no-op, so the row stays clickable but does nothing.
            AlertCenterAccountNotificationLayout(notificationCount, onClick = onClick ?: {})
        }

    }
}

package com.meltarix.portal.trackandtrace.views.status

import android.content.Context
import android.util.AttributeSet
import com.meltarix.portal.mail.R

/**
 * The four delivery steps of a shipment in the mail detail, joined by their lines. The base class
 * binds its steps in its constructor, before any child exists, so they are bound again once the
 * layout is inflated.
 */
class StatusIndicatorView(context: Context, attrs: AttributeSet?) : BaseStatusIndicatorView(context, attrs) {

    init {
        inflate(context, R.layout.tracking_status_indicator_view, this)
        bindViews()
        onLayoutBound()
    }
}

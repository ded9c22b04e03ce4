/*
 * Renders a shipment's tracking history as a vertical stack. The constructor inflates the
 * indicator layout first. Each call to setHistorySteps then appends one HistoryStepView per step,
 * showing the step's carrier message with its timestamp split into separate time and date texts.
 */
package com.meltarix.portal.trackandtrace.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackandtrace.TrackingStepRepresentation
import java.text.DateFormat

class HistoryView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.tracking_history_indicator_view, this)
    }

    /**
     * Both formats follow the device's locale and 12/24-hour settings, so the same timestamp can
     * render differently on different devices.
     */
    val dateFormat: DateFormat = android.text.format.DateFormat.getDateFormat(context)
    val timeFormat: DateFormat = android.text.format.DateFormat.getTimeFormat(context)

    /**
     * Children are only added, never removed, so each call appends after whatever earlier calls
     * added. Steps lacking either a carrier message or a timestamp are skipped silently.
     */
    fun setHistorySteps(trackingSteps: List<TrackingStepRepresentation>) {
        trackingSteps
            .forEach { historyStep ->
                val description = historyStep.carrierMessage
                val date = historyStep.carrierTimestamp
                if (description != null && date != null) {
                    val stepView = HistoryStepView(context).apply {
                        setDescription(description)
                        val time = timeFormat.format(date.time)
                        val datePart = dateFormat.format(date.time)
                        timeView.text = time
                        dateView.text = datePart
                    }
                    addView(stepView)
                }
            }
    }
}

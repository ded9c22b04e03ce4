/*
 * Binds a timeline section header by turning the section's millisecond timestamp into a title.
 * Today and yesterday come from string resources, and older dates use the default locale date
 * format. Each bind overwrites the calendar held by the SectionDatePrinter, so its earlier value
 * never carries over.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.onlinestorage.module.R

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

import kotlin.LazyThreadSafetyMode

internal open class TimelineSectionViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * The view lookup is deferred to first use and unsynchronized, so the holder is meant to be
     * used from one thread.
     */
    private val sectionTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { view.findViewById<View>(R.id.title) as TextView }
    private val sectionDatePrinter = SectionDatePrinter(view.context, DateFormat.getDateInstance())

    open fun bind(section: TimelineItem.Section) {
        val timestamp = section.timestamp
        val context = sectionDatePrinter.context
        val calendar = sectionDatePrinter.calendar
        calendar.time = Date(timestamp)
        // Today and yesterday get a relative title, older sections the formatted date
        sectionTitle.text = when {
            SectionDatePrinter.compareDate(calendar, Calendar.getInstance()) ->
                context.getString(R.string.cloud_timeline_section_today)

            // Yesterday is a fresh calendar set one day back from now and compared with the
            // section's calendar.
            SectionDatePrinter.compareDate(calendar, Calendar.getInstance().apply { add(Calendar.DATE, -1) }) ->
                context.getString(R.string.cloud_timeline_section_yesterday)

            else -> sectionDatePrinter.dateFormat.format(timestamp)
        }
    }
}

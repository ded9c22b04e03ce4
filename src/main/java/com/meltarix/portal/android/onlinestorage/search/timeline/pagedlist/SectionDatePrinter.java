package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

import android.content.Context;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Handles the formatting of section dates with a DateFormat.
 */
public final class SectionDatePrinter {
    public final Context context;

    /**
     * Formatter to print the date
     */
    public final DateFormat dateFormat;

    /**
     * Set to the current time when the printer is built. Calendar is not thread-safe.
     */
    public final Calendar calendar = Calendar.getInstance();

    public SectionDatePrinter(Context context, DateFormat dateFormat) {
        this.context = context;
        this.dateFormat = dateFormat;
    }

    // True if both calendars are on the same day
    public static boolean compareDate(Calendar value1, Calendar value2) {
        // Compares fields in each calendar's own time zone. Two calendars for the same instant in
        // different zones can fall on different days.
        return value1.get(YEAR) == value2.get(YEAR) && value1.get(MONTH) == value2.get(MONTH) &&
                value1.get(DAY_OF_MONTH) == value2.get(DAY_OF_MONTH);
    }

}

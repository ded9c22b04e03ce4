package com.meltarix.portal.notifications;

import android.text.format.Time;

/**
 * Decides whether a time of day falls inside a quiet-hours window given as "HH:mm" strings.
 */
public class QuietTime {

    private static final String COLON = ":";

    private String quietTimeStarts;
    private String quietTimeEnds;

    public QuietTime(final String quietTimeStarts, final String quietTimeEnds) {
        this.quietTimeStarts = quietTimeStarts;
        this.quietTimeEnds = quietTimeEnds;
    }

    public boolean isActive(final Time time) {
        // Each string must hold a colon with a number on both sides, or split/parseInt throws.
        // Parsing is repeated on every call.
        final int quietHoursStartsHours = Integer.parseInt(quietTimeStarts.split(COLON)[0]);
        final int quietHoursStartsMinutes = Integer.parseInt(quietTimeStarts.split(COLON)[1]);
        final int quietHoursEndsHours = Integer.parseInt(quietTimeEnds.split(COLON)[0]);
        final int quietHoursEndsMinutes = Integer.parseInt(quietTimeEnds.split(COLON)[1]);

        // Minutes since midnight, e.g. 22:30 gives 22*60+30 = 1350.
        final int timeInMinutes = time.hour * 60 + time.minute;
        final int quietHoursStartsInMinutes = quietHoursStartsHours * 60 + quietHoursStartsMinutes;
        final int quietHoursEndsInMinutes = quietHoursEndsHours * 60 + quietHoursEndsMinutes;

        // If quiet hours starts and quiet hours ends are equal then a regular quiet hours period wont work
        // setting start and end time equal, should result in disabled quiet hours
        // normally it would be start 20:00, end 08:00, etc.
        if (quietHoursStartsInMinutes == quietHoursEndsInMinutes) {
            return false;
        }

        // Before midnight e.g. 19:00 - 23:00
        // Here we check if that is the case, based on minutes of the day
        // After midnight e.g. 23:00 - 03:00
        // Here we check if that is the case, based on minutes of the day
        if (quietHoursStartsInMinutes > quietHoursEndsInMinutes) {
            return timeInMinutes >= quietHoursStartsInMinutes || timeInMinutes <= quietHoursEndsInMinutes;
        } else {
            return timeInMinutes >= quietHoursStartsInMinutes && timeInMinutes <= quietHoursEndsInMinutes;
        }
    }

}

/*
 * Wraps the given predicate unchanged as a predicate on calendar event rows, adding no condition
 * of its own.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.Predicate;
import org.dmfs.android.contentpal.predicates.DelegatingPredicate;

public final class IsDirty extends DelegatingPredicate<CalendarContract.Events> {

    public IsDirty(Predicate<CalendarContract.Events> predicate) {
        super(predicate);
    }

}

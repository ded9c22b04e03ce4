/*
 * Matches calendar event rows whose deleted column equals "1", by delegating to an equality
 * predicate on that column.
 */
package com.meltarix.davsync.syncframework.defaults;

import android.provider.CalendarContract;

import org.dmfs.android.contentpal.predicates.DelegatingPredicate;
import org.dmfs.android.contentpal.predicates.EqArg;

public final class IsDeleted extends DelegatingPredicate<CalendarContract.Events> {

    public IsDeleted() {
        super(new EqArg<>("deleted", "1"));
    }

}

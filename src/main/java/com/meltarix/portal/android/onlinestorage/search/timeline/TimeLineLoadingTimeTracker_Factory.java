/*
 * Creates a new TimeLineLoadingTimeTracker on each get(), handing it the TimeTracker from the
 * stored provider. The provider is read only inside get(), never in the constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeLineLoadingTimeTracker_Factory implements Factory {
    public final Provider<TimeTracker> timeTrackerProvider;

    public TimeLineLoadingTimeTracker_Factory(Provider<TimeTracker> timeTrackerProvider) {
        this.timeTrackerProvider = timeTrackerProvider;
    }

    @Override
    public Object get() {
        return new TimeLineLoadingTimeTracker(timeTrackerProvider.get());
    }
}

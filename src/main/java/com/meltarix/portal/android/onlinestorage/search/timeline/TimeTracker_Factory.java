/*
 * Creates a new TimeTracker on each get(), built on a fresh CurrentTime rather than one supplied
 * by a provider.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

public final class TimeTracker_Factory implements Factory {
   @Override
   public Object get() {
      return new TimeTracker(new CurrentTime());
   }
}

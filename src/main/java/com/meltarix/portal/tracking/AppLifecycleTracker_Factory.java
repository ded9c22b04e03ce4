/*
 * Stateless factory that returns a new AppLifecycleTracker on every get().
 */
package com.meltarix.portal.tracking;

import dagger.internal.Factory;

public final class AppLifecycleTracker_Factory implements Factory<AppLifecycleTracker> {
  @Override
  public AppLifecycleTracker get() {
    return new AppLifecycleTracker();
  }

  public static final class InstanceHolder {
    /**
     * One shared factory instance, created by the JVM when InstanceHolder is first used.
     */
    public static final AppLifecycleTracker_Factory INSTANCE = new AppLifecycleTracker_Factory();
  }
}

/*
 * Factory that returns the shared ApplicationHelper.INSTANCE each time; its own single instance
 * sits in InstanceHolder.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

public final class ApplicationHelper_Factory implements Factory {
  @Override
  public final Object get() {
    return ApplicationHelper.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ApplicationHelper_Factory INSTANCE = new ApplicationHelper_Factory();
  }
}

/*
 * Dagger factory for CurrentTime, which needs no dependencies: get() and newInstance() each
 * construct a new CurrentTime, and create() returns one lazily built, shared factory kept in
 * InstanceHolder.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurrentTime_Factory implements Factory<CurrentTime> {
  @Override
  public CurrentTime get() {
    return newInstance();
  }

  public static CurrentTime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTime newInstance() {
    return new CurrentTime();
  }

  private static final class InstanceHolder {
    private static final CurrentTime_Factory INSTANCE = new CurrentTime_Factory();
  }
}

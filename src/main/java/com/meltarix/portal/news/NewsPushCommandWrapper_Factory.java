/*
 * Provides NewsPushCommandWrapper instances through Dagger with no dependencies. create always
 * returns the one factory held in InstanceHolder, while get builds a new wrapper each call.
 */
package com.meltarix.portal.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsPushCommandWrapper_Factory implements Factory<NewsPushCommandWrapper> {
  @Override
  public NewsPushCommandWrapper get() {
    return newInstance();
  }

  public static NewsPushCommandWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewsPushCommandWrapper newInstance() {
    return new NewsPushCommandWrapper();
  }

  /**
   * The JVM initializes this holder on first use, so the single factory is created lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final NewsPushCommandWrapper_Factory INSTANCE = new NewsPushCommandWrapper_Factory();
  }
}

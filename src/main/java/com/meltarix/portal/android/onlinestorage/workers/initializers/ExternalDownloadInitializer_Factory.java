/*
 * Supplies ExternalDownloadInitializer objects, which need no constructor arguments, through one
 * shared factory.
 */
package com.meltarix.portal.android.onlinestorage.workers.initializers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalDownloadInitializer_Factory implements Factory<ExternalDownloadInitializer> {
  /**
   * Builds a new initializer on each call; nothing is cached.
   */
  @Override
  public ExternalDownloadInitializer get() {
    return newInstance();
  }

  /**
   * The JVM initializes the nested holder class only on first use, so every call returns the same
   * factory. The factory has no fields, so there is no state to share.
   */
  public static ExternalDownloadInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExternalDownloadInitializer newInstance() {
    return new ExternalDownloadInitializer();
  }

  private static final class InstanceHolder {
    private static final ExternalDownloadInitializer_Factory INSTANCE = new ExternalDownloadInitializer_Factory();
  }
}

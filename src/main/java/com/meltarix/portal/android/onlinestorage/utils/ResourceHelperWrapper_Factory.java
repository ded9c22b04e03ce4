/*
 * Supplies ResourceHelperWrapper objects that need no dependencies. create always returns one
 * shared factory, while get and newInstance build a new wrapper on every call.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResourceHelperWrapper_Factory implements Factory<ResourceHelperWrapper> {
  @Override
  public ResourceHelperWrapper get() {
    return newInstance();
  }

  public static ResourceHelperWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceHelperWrapper newInstance() {
    return new ResourceHelperWrapper();
  }

  /**
   * The holder class delays creating the shared factory until create first touches it. JVM class
   * initialization runs only once, even across threads, so INSTANCE is built once.
   */
  private static final class InstanceHolder {
    private static final ResourceHelperWrapper_Factory INSTANCE = new ResourceHelperWrapper_Factory();
  }
}

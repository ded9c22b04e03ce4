/*
 * Supplies URLUtilWrapper instances with no dependencies: create() hands out one shared factory,
 * while get() and newInstance() build a new wrapper on every call.
 */
package com.meltarix.portal.android.mail.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class URLUtilWrapper_Factory implements Factory<URLUtilWrapper> {
  @Override
  public URLUtilWrapper get() {
    return newInstance();
  }

  public static URLUtilWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static URLUtilWrapper newInstance() {
    return new URLUtilWrapper();
  }

  /**
   * The nested holder is initialized on first use, once per class loader, so INSTANCE is the
   * single shared factory.
   */
  public static final class InstanceHolder {
    public static final URLUtilWrapper_Factory INSTANCE = new URLUtilWrapper_Factory();
  }
}

/*
 * Supplies WebUrlPattern objects to Dagger. The factory itself is a stateless shared instance, but
 * get() constructs a new WebUrlPattern on every call, so pattern objects are not shared between
 * callers.
 */
package com.meltarix.portal.android.mail.compose.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebUrlPattern_Factory implements Factory<WebUrlPattern> {
  @Override
  public WebUrlPattern get() {
    return newInstance();
  }

  public static WebUrlPattern_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebUrlPattern newInstance() {
    return new WebUrlPattern();
  }

  // Holds the one factory instance returned by create(); the instance is built the first time the
  // holder class is touched.
  private static final class InstanceHolder {
    private static final WebUrlPattern_Factory INSTANCE = new WebUrlPattern_Factory();
  }
}

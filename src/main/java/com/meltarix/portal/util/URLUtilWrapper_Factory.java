/*
 * Builds URLUtilWrapper objects without dependencies. One shared factory comes from a lazily
 * loaded holder, and each get call builds a new wrapper.
 */
package com.meltarix.portal.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the dagger.Reusable scope only as metadata. get() below still builds a new wrapper on
 * every call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class URLUtilWrapper_Factory implements Factory<URLUtilWrapper> {
  @Override
  public URLUtilWrapper get() {
    return newInstance();
  }

  public static URLUtilWrapper_Factory create() {
    // Always the same factory object, created once when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static URLUtilWrapper newInstance() {
    return new URLUtilWrapper();
  }

  private static final class InstanceHolder {
    private static final URLUtilWrapper_Factory INSTANCE = new URLUtilWrapper_Factory();
  }
}

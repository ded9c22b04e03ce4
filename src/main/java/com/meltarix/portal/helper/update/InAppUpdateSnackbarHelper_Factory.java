/*
 * Supplies InAppUpdateSnackbarHelper instances: get and newInstance each build a new helper with
 * no arguments, while create always returns one shared factory.
 */
package com.meltarix.portal.helper.update;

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
public final class InAppUpdateSnackbarHelper_Factory implements Factory<InAppUpdateSnackbarHelper> {
  @Override
  public InAppUpdateSnackbarHelper get() {
    return newInstance();
  }

  public static InAppUpdateSnackbarHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppUpdateSnackbarHelper newInstance() {
    return new InAppUpdateSnackbarHelper();
  }

  // The holder class is initialized on the first create call, so the JVM builds the shared factory
  // lazily and exactly once.
  private static final class InstanceHolder {
    private static final InAppUpdateSnackbarHelper_Factory INSTANCE = new InAppUpdateSnackbarHelper_Factory();
  }
}

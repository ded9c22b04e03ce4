/*
 * Produces SharingPickerAdapter objects, which take no dependencies. One shared factory object is
 * handed out by create() through a lazily initialised holder, yet each get() still constructs a
 * new adapter.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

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
public final class SharingPickerAdapter_Factory implements Factory<SharingPickerAdapter> {
  @Override
  public SharingPickerAdapter get() {
    return newInstance();
  }

  public static SharingPickerAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharingPickerAdapter newInstance() {
    return new SharingPickerAdapter();
  }

  // The holder class is not initialised until create() first touches INSTANCE, and class
  // initialisation runs once, so every create() call returns that same factory.
  private static final class InstanceHolder {
    private static final SharingPickerAdapter_Factory INSTANCE = new SharingPickerAdapter_Factory();
  }
}

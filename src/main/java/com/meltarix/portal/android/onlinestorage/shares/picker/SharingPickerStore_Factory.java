/*
 * Supplies SharingPickerStore instances. On each get() it takes an Android Context from the stored
 * provider and passes it to the constructor via newInstance; nothing is cached, so each call
 * creates a new store.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharingPickerStore_Factory implements Factory<SharingPickerStore> {
  private final Provider<Context> contextProvider;

  public SharingPickerStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharingPickerStore get() {
    // The Context is resolved on every call, so each new store receives whatever Context the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static SharingPickerStore_Factory create(Provider<Context> contextProvider) {
    return new SharingPickerStore_Factory(contextProvider);
  }

  public static SharingPickerStore newInstance(Context context) {
    return new SharingPickerStore(context);
  }
}

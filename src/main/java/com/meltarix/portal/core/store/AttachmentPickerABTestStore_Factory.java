/*
 * Dagger factory that builds an AttachmentPickerABTestStore from the application Context. create()
 * stores the Context provider, get() resolves it and newInstance() calls the constructor.
 */
package com.meltarix.portal.core.store;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttachmentPickerABTestStore_Factory implements Factory<AttachmentPickerABTestStore> {
  private final Provider<Context> appContextProvider;

  public AttachmentPickerABTestStore_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AttachmentPickerABTestStore get() {
    // The Context is fetched again on every call, and each call returns a new store; no instance
    // is cached here.
    return newInstance(appContextProvider.get());
  }

  public static AttachmentPickerABTestStore_Factory create(
      Provider<Context> appContextProvider) {
    return new AttachmentPickerABTestStore_Factory(appContextProvider);
  }

  public static AttachmentPickerABTestStore newInstance(Context appContext) {
    return new AttachmentPickerABTestStore(appContext);
  }
}

/*
 * Supplies CloudSnackbar objects from a Context provider. get reads the Context and passes it
 * through newInstance to the constructor, so every call builds a separate CloudSnackbar.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CloudSnackbar_Factory implements Factory<CloudSnackbar> {
  private final Provider<Context> contextProvider;

  public CloudSnackbar_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudSnackbar get() {
    // The Context is looked up on each get, not held by the factory. Each snackbar gets whichever
    // Context the provider returns at the time it is built.
    return newInstance(contextProvider.get());
  }

  public static CloudSnackbar_Factory create(Provider<Context> contextProvider) {
    return new CloudSnackbar_Factory(contextProvider);
  }

  public static CloudSnackbar newInstance(Context context) {
    return new CloudSnackbar(context);
  }
}

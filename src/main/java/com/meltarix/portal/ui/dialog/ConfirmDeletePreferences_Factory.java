/*
 * Supplies ConfirmDeletePreferences to Dagger. get() resolves the Context provider and passes the
 * result to newInstance, which calls the one-argument constructor. Nothing is cached, so each
 * get() creates a separate ConfirmDeletePreferences.
 */
package com.meltarix.portal.ui.dialog;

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
public final class ConfirmDeletePreferences_Factory implements Factory<ConfirmDeletePreferences> {
  private final Provider<Context> contextProvider;

  public ConfirmDeletePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfirmDeletePreferences get() {
    return newInstance(contextProvider.get());
  }

  public static ConfirmDeletePreferences_Factory create(Provider<Context> contextProvider) {
    return new ConfirmDeletePreferences_Factory(contextProvider);
  }

  // Can be called directly with an existing Context to skip the provider.
  public static ConfirmDeletePreferences newInstance(Context context) {
    return new ConfirmDeletePreferences(context);
  }
}

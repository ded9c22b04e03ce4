/*
 * Builds an RfcHeaderFragmentViewModelFactory from a MailViewModuleAdapter through constructor
 * injection. get() resolves the adapter from its provider at call time and passes it to
 * newInstance, so each get() creates a fresh factory object.
 */
package com.meltarix.portal.mailview.mailheader;

import com.meltarix.portal.mailview.MailViewModuleAdapter;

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
public final class RfcHeaderFragmentViewModelFactory_Factory implements Factory<RfcHeaderFragmentViewModelFactory> {
  private final Provider<MailViewModuleAdapter> moduleAdapterProvider;

  public RfcHeaderFragmentViewModelFactory_Factory(
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public RfcHeaderFragmentViewModelFactory get() {
    return newInstance(moduleAdapterProvider.get());
  }

  public static RfcHeaderFragmentViewModelFactory_Factory create(
      Provider<MailViewModuleAdapter> moduleAdapterProvider) {
    return new RfcHeaderFragmentViewModelFactory_Factory(moduleAdapterProvider);
  }

  // Usable without a provider when the caller already has an adapter; it adds no null check and
  // only forwards to the constructor.
  public static RfcHeaderFragmentViewModelFactory newInstance(MailViewModuleAdapter moduleAdapter) {
    return new RfcHeaderFragmentViewModelFactory(moduleAdapter);
  }
}

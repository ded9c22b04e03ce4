/*
 * Sets the viewModelFactory and moduleAdapter fields of an existing SecurityVerificationActivity
 * instance. injectMembers reads one value from each provider and writes them through the two
 * static inject methods, viewModelFactory first. Until injectMembers runs, both fields hold
 * whatever the activity initialised them to.
 */
package com.meltarix.portal.android.securityverification.ui;

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SecurityVerificationActivity_MembersInjector implements MembersInjector<SecurityVerificationActivity> {
  private final Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider;

  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  public SecurityVerificationActivity_MembersInjector(
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  public static MembersInjector<SecurityVerificationActivity> create(
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider,
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider) {
    return new SecurityVerificationActivity_MembersInjector(viewModelFactoryProvider, moduleAdapterProvider);
  }

  // Must run before the activity reads either field; calling it again overwrites both fields with
  // fresh provider results.
  @Override
  public void injectMembers(SecurityVerificationActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectModuleAdapter(instance, moduleAdapterProvider.get());
  }

  // Assigns the field directly, so the field must be visible from this package rather than
  // private; the annotation records the field's fully qualified name.
  @InjectedFieldSignature("com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity.viewModelFactory")
  public static void injectViewModelFactory(SecurityVerificationActivity instance,
      SecurityVerificationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Can be called on its own, for example to set only the adapter; the value is written without a
  // null check.
  @InjectedFieldSignature("com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity.moduleAdapter")
  public static void injectModuleAdapter(SecurityVerificationActivity instance,
      SecurityVerificationModuleAdapter moduleAdapter) {
    instance.moduleAdapter = moduleAdapter;
  }
}

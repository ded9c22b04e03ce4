/*
 * Supplies a fresh ProfileViewModel.Params on each get() call by reading the account identifier
 * string from the held provider and wrapping it, ready for ProfileViewModel_Factory to pass into
 * the view model.
 */
package com.meltarix.portal.android.profile.di;

import com.meltarix.portal.android.profile.ui.ProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileComponent_Module_ProvideParams$profileFactory implements Factory {
  public final Provider<String> accountUuidProvider;

  public ProfileComponent_Module_ProvideParams$profileFactory(
      ProfileComponent.Module module, Provider<String> accountUuidProvider) {
    this.accountUuidProvider = accountUuidProvider;
  }

  @Override
  public Object get() {
    // The provider is queried on every get() instead of once in the constructor, so whatever it
    // returns at that moment goes into the new Params.
    String accountUuid = accountUuidProvider.get();
    return new ProfileViewModel.Params(accountUuid);
  }
}

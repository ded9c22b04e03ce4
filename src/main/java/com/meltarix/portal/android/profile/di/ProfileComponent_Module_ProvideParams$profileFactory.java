package com.meltarix.portal.android.profile.di;

import com.meltarix.portal.android.profile.ui.ProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class ProfileComponent_Module_ProvideParams$profileFactory implements Factory {
  public final InstanceFactory accountUuidProvider;

  public ProfileComponent_Module_ProvideParams$profileFactory(
      ProfileComponent.Module module, InstanceFactory accountUuidProvider) {
    this.accountUuidProvider = accountUuidProvider;
  }

  @Override
  public Object get() {
    // Each call reads the bound account UUID and wraps it in a new Params; nothing is cached
    // between calls.
    String accountUuid = (String) accountUuidProvider.instance;
    return new ProfileViewModel.Params(accountUuid);
  }
}

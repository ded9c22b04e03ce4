/*
 * Builds a ProfileViewModel on each get() by asking the params factory for a Params object and
 * handing it to the view model constructor.
 */
package com.meltarix.portal.android.profile.ui;

import com.meltarix.portal.android.profile.di.ProfileComponent_Module_ProvideParams$profileFactory;

import dagger.internal.Factory;

/**
 * Creates a new ProfileViewModel with given params
 *
 */
public final class ProfileViewModel_Factory implements Factory {
  public final ProfileComponent_Module_ProvideParams$profileFactory paramsProvider;

  public ProfileViewModel_Factory(ProfileComponent_Module_ProvideParams$profileFactory paramsProvider) {
    this.paramsProvider = paramsProvider;
  }

  @Override
  public Object get() {
    // The params factory's get() returns Object, so this cast restores the Params type; anything
    // else would throw a ClassCastException here.
    return new ProfileViewModel((ProfileViewModel.Params) paramsProvider.get());
  }
}

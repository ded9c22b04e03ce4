/*
 * Dagger factory that builds a PersonalizedEntryPointsFeature from an injected
 * PersonalizedEntryPointsToggle.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.personalizedentrypoints.config.PersonalizedEntryPointsToggle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PersonalizedEntryPointsFeature_Factory
    implements Factory<PersonalizedEntryPointsFeature> {
  /**
   * The field name says manager, but the provider yields a PersonalizedEntryPointsToggle, which
   * becomes the feature's only constructor argument.
   */
  public final Provider<PersonalizedEntryPointsToggle> featureToggleManagerProvider;

  public PersonalizedEntryPointsFeature_Factory(
      Provider<PersonalizedEntryPointsToggle> featureToggleManagerProvider) {
    this.featureToggleManagerProvider = featureToggleManagerProvider;
  }

  /**
   * Builds a new feature on every call with a freshly resolved toggle.
   */
  @Override
  public PersonalizedEntryPointsFeature get() {
    return new PersonalizedEntryPointsFeature(featureToggleManagerProvider.get());
  }
}

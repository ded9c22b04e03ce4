/*
 * Builds PclLocalDisplayFilterManager objects from four dependencies: a PCLProvider, Preferences,
 * the Application and a FeatureManager. The factory stores only the Providers. get() resolves all
 * four at call time and passes them to newInstance, which calls the constructor in the same
 * argument order. Nothing is cached, so every get() produces a new manager.
 */
package com.meltarix.portal.pcl;

import android.app.Application;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PclLocalDisplayFilterManager_Factory implements Factory<PclLocalDisplayFilterManager> {
  private final Provider<PCLProvider> pclProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PclLocalDisplayFilterManager_Factory(Provider<PCLProvider> pclProvider,
      Provider<Preferences> preferencesProvider, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.pclProvider = pclProvider;
    this.preferencesProvider = preferencesProvider;
    this.applicationProvider = applicationProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PclLocalDisplayFilterManager get() {
    // The providers are asked in argument order. If one of them throws, no manager is built, and
    // the values already resolved are not used.
    return newInstance(pclProvider.get(), preferencesProvider.get(), applicationProvider.get(), featureManagerProvider.get());
  }

  public static PclLocalDisplayFilterManager_Factory create(Provider<PCLProvider> pclProvider,
      Provider<Preferences> preferencesProvider, Provider<Application> applicationProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PclLocalDisplayFilterManager_Factory(pclProvider, preferencesProvider, applicationProvider, featureManagerProvider);
  }

  /**
   * newInstance skips the providers entirely, so a caller that already holds the four objects can
   * build the manager without wrapping them in Providers. Its parameter order must match the
   * constructor's.
   */
  public static PclLocalDisplayFilterManager newInstance(PCLProvider pclProvider,
      Preferences preferences, Application application, FeatureManager featureManager) {
    return new PclLocalDisplayFilterManager(pclProvider, preferences, application, featureManager);
  }
}

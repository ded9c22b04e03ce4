/*
 * Gives a NewsPushSubscriptionUpdateWorker its FeatureManager and Preferences by field injection.
 * Two providers are stored at construction, and each injectMembers call fetches one value from
 * each and writes featureManager first, then preferences, through public static methods that can
 * also be used one at a time.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;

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
public final class NewsPushSubscriptionUpdateWorker_MembersInjector implements MembersInjector<NewsPushSubscriptionUpdateWorker> {
  // Stored first and queried first, ahead of preferencesProvider.
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  // The parameter order, feature manager then preferences, must match create. Both types differ,
  // so a mix-up fails to compile.
  public NewsPushSubscriptionUpdateWorker_MembersInjector(
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<NewsPushSubscriptionUpdateWorker> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<Preferences> preferencesProvider) {
    return new NewsPushSubscriptionUpdateWorker_MembersInjector(featureManagerProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(NewsPushSubscriptionUpdateWorker instance) {
    // Written before preferences. If featureManagerProvider.get() throws, preferences is not
    // touched at all.
    injectFeatureManager(instance, featureManagerProvider.get());
    // If this get() throws, featureManager has already been replaced, so the worker holds the new
    // feature manager and its previous preferences.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker.featureManager")
  public static void injectFeatureManager(NewsPushSubscriptionUpdateWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker.preferences")
  public static void injectPreferences(NewsPushSubscriptionUpdateWorker instance,
      Preferences preferences) {
    // Direct write from the same package, storing null unchanged. The target field therefore must
    // not be private.
    instance.preferences = preferences;
  }
}

/*
 * Fills a TracoUpdateWorker's Preferences, FeatureManager and TracoConsentUpdater fields from
 * three Dagger Providers kept since construction. Each injectMembers call reads every Provider
 * once, in that order, and passes the result to a matching static setter that assigns the worker's
 * field directly. A caller with ready values can use the setters alone. Values pass through
 * without checks, so a null from a Provider lands in the field.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.consents.TracoConsentUpdater;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TracoUpdateWorker_MembersInjector implements MembersInjector<TracoUpdateWorker> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<TracoConsentUpdater> tracoConsentUpdaterProvider;

  public TracoUpdateWorker_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.tracoConsentUpdaterProvider = tracoConsentUpdaterProvider;
  }

  // The Provider order here is preferences, feature manager, consent updater, the same order used
  // by the constructor and by the fields.
  public static MembersInjector<TracoUpdateWorker> create(Provider<Preferences> preferencesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<TracoConsentUpdater> tracoConsentUpdaterProvider) {
    return new TracoUpdateWorker_MembersInjector(preferencesProvider, featureManagerProvider, tracoConsentUpdaterProvider);
  }

  @Override
  public void injectMembers(TracoUpdateWorker instance) {
    // A throw from any get() stops injection at that point. For example, if the FeatureManager
    // Provider fails, preferences is set but featureManager and tracoConsentUpdater stay unset.
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectTracoConsentUpdater(instance, tracoConsentUpdaterProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.TracoUpdateWorker.preferences")
  public static void injectPreferences(TracoUpdateWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.TracoUpdateWorker.featureManager")
  public static void injectFeatureManager(TracoUpdateWorker instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.TracoUpdateWorker.tracoConsentUpdater")
  public static void injectTracoConsentUpdater(TracoUpdateWorker instance,
      TracoConsentUpdater tracoConsentUpdater) {
    // This is a direct field write, so the target field must stay visible to this package and keep
    // the name recorded in the InjectedFieldSignature string.
    instance.tracoConsentUpdater = tracoConsentUpdater;
  }
}

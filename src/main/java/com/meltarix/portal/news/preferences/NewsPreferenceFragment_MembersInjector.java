/*
 * Fills five fields of an existing NewsPreferenceFragment from Dagger providers. injectMembers
 * resolves each provider and hands the value to a matching static inject method, which writes it
 * straight into the fragment's field. Because the writes are direct assignments, those fields must
 * be reachable from this package. Until injectMembers runs, the fields keep whatever values they
 * held before.
 */
package com.meltarix.portal.news.preferences;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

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
public final class NewsPreferenceFragment_MembersInjector implements MembersInjector<NewsPreferenceFragment> {
  // One provider per injected field. None is resolved at construction; each is queried anew on
  // every injectMembers call. The name trackerHelperProvider matches the fragment field
  // trackerHelper, though its type is Tracker.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NewsPreferenceFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
  // class.
  public static MembersInjector<NewsPreferenceFragment> create(
      Provider<Tracker> trackerHelperProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NewsPreferenceFragment_MembersInjector(trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, playStoreAvailabilityHelperProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(NewsPreferenceFragment instance) {
    // Fields are set in a fixed order: tracker, command executor, push account manager, Play Store
    // helper, feature manager. Each provider is resolved just before its field is written, so if
    // one throws, the earlier fields are already set and the later ones are not. Calling
    // injectMembers again replaces all five with fresh provider results.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // The annotation names the exact field this method writes.
  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.trackerHelper")
  public static void injectTrackerHelper(NewsPreferenceFragment instance, Tracker trackerHelper) {
    // The value is stored as passed, with no null check; each static inject method can be called
    // alone to set just one field.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.rxCommandExecutor")
  public static void injectRxCommandExecutor(NewsPreferenceFragment instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.newsPushAccountManager")
  public static void injectNewsPushAccountManager(NewsPreferenceFragment instance,
      NewsPushAccountManager newsPushAccountManager) {
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.playStoreAvailabilityHelper")
  public static void injectPlayStoreAvailabilityHelper(NewsPreferenceFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.preferences.NewsPreferenceFragment.featureManager")
  public static void injectFeatureManager(NewsPreferenceFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}

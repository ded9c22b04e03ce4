/*
 * Builds a ShareDetailViewModelFactory from six dependencies held as javax.inject Providers. The
 * constructor and create only store the providers. get resolves each one and passes the results to
 * newInstance, which calls the ShareDetailViewModelFactory constructor. Every get call yields a
 * new ShareDetailViewModelFactory, because newInstance always uses new.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareDetailViewModelFactory_Factory implements Factory<ShareDetailViewModelFactory> {
  /**
   * The providers stay unresolved until get runs, so a failing dependency shows up at that call
   * rather than when this factory is constructed.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<SharesRepository> sharesRepositoryProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public ShareDetailViewModelFactory_Factory(Provider<Tracker> trackerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.trackerProvider = trackerProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.sharesRepositoryProvider = sharesRepositoryProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  /**
   * Java evaluates the arguments left to right: the tracker is fetched first and the app settings
   * preferences last. If any get throws, no ShareDetailViewModelFactory is built and the values
   * already fetched are not used.
   */
  @Override
  public ShareDetailViewModelFactory get() {
    return newInstance(trackerProvider.get(), shareUrlConstructorProvider.get(), sharesRepositoryProvider.get(), shareExpirityDeciderProvider.get(), confirmationDialogEventBusProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Equivalent to the constructor; unlike the injectors' create methods, it returns the concrete
   * factory type rather than an interface.
   */
  public static ShareDetailViewModelFactory_Factory create(Provider<Tracker> trackerProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<SharesRepository> sharesRepositoryProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new ShareDetailViewModelFactory_Factory(trackerProvider, shareUrlConstructorProvider, sharesRepositoryProvider, shareExpirityDeciderProvider, confirmationDialogEventBusProvider, appSettingsPreferencesProvider);
  }

  /**
   * Lets a caller build the factory from ready objects without any providers. The arguments go to
   * the ShareDetailViewModelFactory constructor in the same order, so any change to that
   * constructor's parameters needs the matching change here and in get.
   */
  public static ShareDetailViewModelFactory newInstance(Tracker tracker,
      ShareUrlConstructor shareUrlConstructor, SharesRepository sharesRepository,
      ShareExpirityDecider shareExpirityDecider,
      ConfirmationDialogEventBus confirmationDialogEventBus,
      AppSettingsPreferences appSettingsPreferences) {
    return new ShareDetailViewModelFactory(tracker, shareUrlConstructor, sharesRepository, shareExpirityDecider, confirmationDialogEventBus, appSettingsPreferences);
  }
}

/*
 * Builds ExternalSharesViewModelFactory objects from six providers. The constructor and create
 * only store the providers and resolve none of them, so dependencies are fetched later, on each
 * get(). get() pulls one value from each provider, in the order of the factory's constructor
 * parameters, and hands them to newInstance, which calls that constructor. newInstance can be used
 * directly when all six dependencies are already at hand, bypassing the providers.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation names no scope, and get() keeps no reference to what it returns, so every
 * get() builds a new ExternalSharesViewModelFactory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalSharesViewModelFactory_Factory implements Factory<ExternalSharesViewModelFactory> {
  /**
   * The six provider fields mirror the constructor parameters of ExternalSharesViewModelFactory
   * one to one. Adding or reordering a parameter there means changing the fields, both
   * constructors, create, get and newInstance together.
   */
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider;

  public ExternalSharesViewModelFactory_Factory(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.eventBusToRxJavaConverterProvider = eventBusToRxJavaConverterProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.confirmationDialogEventBusProvider = confirmationDialogEventBusProvider;
  }

  /**
   * Arguments are evaluated left to right. For example, if the third provider (the altered-share
   * event bus) throws, the first two have already been queried, the last three are not, and no
   * factory is built.
   */
  @Override
  public ExternalSharesViewModelFactory get() {
    return newInstance(shareExpirityDeciderProvider.get(), onlineStorageAccountManagerProvider.get(), externalShareAlteredEventBusProvider.get(), eventBusToRxJavaConverterProvider.get(), userInfoRepositoryProvider.get(), confirmationDialogEventBusProvider.get());
  }

  /**
   * Stores references only. The providers may still be unready when this is called, as long as
   * they are ready by the first get().
   */
  public static ExternalSharesViewModelFactory_Factory create(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<EventBusToRxJavaConverter> eventBusToRxJavaConverterProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<ConfirmationDialogEventBus> confirmationDialogEventBusProvider) {
    return new ExternalSharesViewModelFactory_Factory(shareExpirityDeciderProvider, onlineStorageAccountManagerProvider, externalShareAlteredEventBusProvider, eventBusToRxJavaConverterProvider, userInfoRepositoryProvider, confirmationDialogEventBusProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no checks, so any null given here
   * reaches ExternalSharesViewModelFactory unchanged.
   */
  public static ExternalSharesViewModelFactory newInstance(
      ShareExpirityDecider shareExpirityDecider,
      OnlineStorageAccountManager onlineStorageAccountManager,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      EventBusToRxJavaConverter eventBusToRxJavaConverter, UserInfoRepository userInfoRepository,
      ConfirmationDialogEventBus confirmationDialogEventBus) {
    return new ExternalSharesViewModelFactory(shareExpirityDecider, onlineStorageAccountManager, externalShareAlteredEventBus, eventBusToRxJavaConverter, userInfoRepository, confirmationDialogEventBus);
  }
}

/*
 * Dagger factory that assembles an AccountSettingsViewModelFactory from sixteen stored dependency
 * sources plus one IapWrapper taken from a static holder. The constructor only records the
 * sources, and nothing is resolved until get(). Each get() resolves every source and passes all
 * seventeen values to the constructor by position, producing a new instance per call. Most sources
 * are kept as generic Providers. Three are kept as their concrete generated factory types because
 * get() either casts their results or reads a module from them.
 */
package com.meltarix.portal.ui.preferences.viewmodel;

import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider;
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider_Factory;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider;
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider_Factory;
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager;
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory;
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.UpsellFeature;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.iap.IapWrapper_Factory;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.oneinbox.OneInboxSupportProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingsViewModelFactory_Factory implements Factory<AccountSettingsViewModelFactory> {
  public final Provider<AccountRemover> accountRemoverProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<PayMailManager> payMailManagerProvider;

  public final Provider<EntryPointManager> entryPointManagerProvider;

  public final Provider<FeatureManager> featureManagerProvider;

  public final Provider<IdentityRepo> identityRepoProvider;

  public final Provider<CrashManager> crashManagerProvider;

  /**
   * Kept as the concrete factory type, so its get() result is cast to
   * AccountDeletionOttJumpResultProvider when the view-model factory is built; the permission
   * field below is handled the same way.
   */
  public final AccountDeletionOttJumpResultProvider_Factory accountDeletionOttJumpResultProvider;

  public final AccountPermissionOttJumpResultProvider_Factory accountPermissionOttJumpResultProvider;

  /**
   * Held as the concrete module factory because get() never calls its get(); it reads the
   * factory's module field and hands it to the static provideAlertCenterRepository method.
   */
  public final AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory alertCenterRepositoryProvider;

  public final Provider<MailCategoryNotificationConfig> mailCategoryNotificationConfigProvider;

  public final Provider<AnaGeneralResolver> anaGeneralResolverProvider;

  /**
   * Declared as a generic Provider although the constructor receives
   * IAPEntryPointDataCreator_Factory; the assignment compiles only because that factory type is a
   * Provider of IAPEntryPointDataCreator, and the identity and remote-config fields rely on the
   * same widening.
   */
  public final Provider<IAPEntryPointDataCreator> iapEntryPointDataCreatorProvider;

  public final Provider<OneInboxSupportProvider> oneInboxSupportProvider;

  public final Provider<UpsellFeature> upsellFeatureProvider;

  public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

  /**
   * Parameter order fixes only how the sources are stored; get() rearranges them into the target
   * constructor's order, which places the IapWrapper fourth, between the pay mail manager and the
   * entry point manager.
   */
  public AccountSettingsViewModelFactory_Factory(Provider<AccountRemover> accountRemoverProvider,
      Provider<Tracker> trackerProvider, Provider<PayMailManager> payMailManagerProvider,
      Provider<EntryPointManager> entryPointManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      ComposeDaggerModule_ProvideIdentityRepoFactory identityRepoProvider,
      Provider<CrashManager> crashManagerProvider,
      AccountDeletionOttJumpResultProvider_Factory accountDeletionOttJumpResultProvider,
      AccountPermissionOttJumpResultProvider_Factory accountPermissionOttJumpResultProvider,
      AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory alertCenterRepositoryProvider,
      Provider<MailCategoryNotificationConfig> mailCategoryNotificationConfigProvider,
      Provider<AnaGeneralResolver> anaGeneralResolverProvider,
      IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider,
      Provider<OneInboxSupportProvider> oneInboxSupportProvider,
      Provider<UpsellFeature> upsellFeatureProvider,
      RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {
    this.accountRemoverProvider = accountRemoverProvider;
    this.trackerProvider = trackerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.entryPointManagerProvider = entryPointManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountDeletionOttJumpResultProvider = accountDeletionOttJumpResultProvider;
    this.accountPermissionOttJumpResultProvider = accountPermissionOttJumpResultProvider;
    this.alertCenterRepositoryProvider = alertCenterRepositoryProvider;
    this.mailCategoryNotificationConfigProvider = mailCategoryNotificationConfigProvider;
    this.anaGeneralResolverProvider = anaGeneralResolverProvider;
    this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
    this.oneInboxSupportProvider = oneInboxSupportProvider;
    this.upsellFeatureProvider = upsellFeatureProvider;
    this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
  }

  @Override
  public AccountSettingsViewModelFactory get() {
    // The IapWrapper comes from IapWrapper_Factory's static InstanceHolder instead of a
    // constructor parameter, so each built view-model factory gets whatever that single holder
    // supplies. The two casts narrow the jump result providers' values to their declared types.
    // Any change to these seventeen arguments must mirror the AccountSettingsViewModelFactory
    // constructor exactly, since neighbouring values of compatible types could be swapped without
    // a compile error.
    return new AccountSettingsViewModelFactory(accountRemoverProvider.get(), trackerProvider.get(), payMailManagerProvider.get(), (IapWrapper) IapWrapper_Factory.InstanceHolder.INSTANCE.get(), entryPointManagerProvider.get(), featureManagerProvider.get(), identityRepoProvider.get(), crashManagerProvider.get(), (AccountDeletionOttJumpResultProvider) accountDeletionOttJumpResultProvider.get(), (AccountPermissionOttJumpResultProvider) accountPermissionOttJumpResultProvider.get(), AlertCenterDaggerModule_ProvideAlertCenterRepositoryFactory.provideAlertCenterRepository(alertCenterRepositoryProvider.module), mailCategoryNotificationConfigProvider.get(), anaGeneralResolverProvider.get(), iapEntryPointDataCreatorProvider.get(), oneInboxSupportProvider.get(), upsellFeatureProvider.get(), remoteConfigsRepositoryProvider.get());
  }
}

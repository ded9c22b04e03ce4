/*
 * Fills the injectable fields of an already built ShoppingListViewModelFactory from twenty-six
 * javax.inject Provider objects. The providers are handed over once, through create or the
 * constructor, and kept in final fields. Each call to injectMembers then asks every provider for a
 * value with get() and passes it to a matching static inject method, which assigns one field on
 * the target. The static setters are public and stand alone, so other code can set a single field
 * without building this injector. Because the target's fields are assigned directly, they must be
 * visible from this package.
 */
package com.meltarix.portal.trackandtrace.ui.orders.viewmodel;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.mail.advertising.domain.deletion.InboxAdDeleteTracker;
import com.meltarix.portal.ads.inboxad.InboxAdsRetriever;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.paging.OrdersEndlessScrollDecider;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.repository.BannerAdsRepository;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.android.mail.premium.provision.data.PremiumProvisioningDataStorage;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.OrderConverter;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Implements the MembersInjector contract by populating a factory it receives rather than creating
 * one. The ShoppingListViewModelFactory must already exist before injectMembers runs, and this
 * injector keeps no reference to any instance it has filled.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListViewModelFactory_MembersInjector
    implements MembersInjector<ShoppingListViewModelFactory> {
  /**
   * Each field holds a Provider rather than a resolved value, so nothing is looked up when the
   * injector is built; values are fetched only inside injectMembers. Whether two calls to
   * injectMembers receive the same object or a fresh one depends on how the binding behind each
   * provider is scoped, not on this class.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  private final Provider<OrderConverter> orderConverterProvider;

  /**
   * Supplies the MailModuleTracker that ends up in the factory field named tracker; the field name
   * drops the type name, unlike most of its neighbours.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;

  /**
   * Although named like a plain value, this is the Provider for the factory's
   * MailPclMessageProvider field; it carries exactly the target field's name without a Provider
   * suffix, so the Provider and the field it feeds share one name.
   */
  private final Provider<MailPclMessageProvider> mailPclMessageProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<InboxAdsRetriever> inboxAdsRetrieverProvider;

  private final Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

  private final Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider;

  /**
   * Supplies an OrdersEndlessScrollDecider to the factory field endlessScrollDecider, whose name
   * omits the Orders prefix of its type.
   */
  private final Provider<OrdersEndlessScrollDecider> endlessScrollDeciderProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  private final Provider<SelectCorrectFolderInDrawerUseCase> selectCorrectFolderInDrawerUseCaseProvider;

  private final Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider;

  private final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  /**
   * Same naming pattern as mailPclMessageProvider: this Provider of LoadedBannerProvider has the
   * target field's exact name.
   */
  private final Provider<LoadedBannerProvider> loadedBannerProvider;

  /**
   * Stores all twenty-six providers without calling any of them and without null checks. A null
   * provider is not rejected here; it only surfaces later, as a NullPointerException when
   * injectMembers calls get() on it.
   */
  public ShoppingListViewModelFactory_MembersInjector(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider,
      Provider<OrdersEndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<SelectCorrectFolderInDrawerUseCase> selectCorrectFolderInDrawerUseCaseProvider,
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<LoadedBannerProvider> loadedBannerProvider) {
    // The order of these assignments has no effect, because each parameter goes to its own final
    // field; the order that matters, the order of get() calls, is fixed in injectMembers.
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.trackAndTraceRepoProvider = trackAndTraceRepoProvider;
    this.orderConverterProvider = orderConverterProvider;
    this.trackerProvider = trackerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    // Copies the Provider into the injector's field of the same name; the this qualifier is what
    // separates the field from the parameter here.
    this.mailPclMessageProvider = mailPclMessageProvider;
    this.preferencesProvider = preferencesProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.inboxAdsRetrieverProvider = inboxAdsRetrieverProvider;
    this.inboxAdDeleteTrackerProvider = inboxAdDeleteTrackerProvider;
    this.upsellTrackingUseCaseProvider = upsellTrackingUseCaseProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.selectCorrectFolderInDrawerUseCaseProvider = selectCorrectFolderInDrawerUseCaseProvider;
    this.premiumProvisioningDataStorageProvider = premiumProvisioningDataStorageProvider;
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    // Last of the twenty-six providers; after this line every final field is set and the injector
    // can be reused for any number of factory instances.
    this.loadedBannerProvider = loadedBannerProvider;
  }

  /**
   * Static entry point taking the same twenty-six providers in the same order as the constructor.
   * Because every Provider has a different type argument, passing two of them in swapped positions
   * fails to compile instead of silently wiring a field to the wrong source.
   */
  public static MembersInjector<ShoppingListViewModelFactory> create(
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<TrackAndTraceRepo> trackAndTraceRepoProvider,
      Provider<OrderConverter> orderConverterProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<MailPclMessageProvider> mailPclMessageProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<TimeRetriever> timeRetrieverProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<InboxAdsRetriever> inboxAdsRetrieverProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider,
      Provider<OrdersEndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<SelectCorrectFolderInDrawerUseCase> selectCorrectFolderInDrawerUseCaseProvider,
      Provider<PremiumProvisioningDataStorage> premiumProvisioningDataStorageProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<LoadedBannerProvider> loadedBannerProvider) {
    // Arguments are passed positionally, so adding a dependency means adding it at the same slot
    // in the field list, the constructor, this call and injectMembers.
    return new ShoppingListViewModelFactory_MembersInjector(mailDatabaseProvider, trackAndTraceRepoProvider, orderConverterProvider, trackerProvider, folderLastVisitDateUpdaterProvider, mailPclMessageProvider, preferencesProvider, virtualFolderRepositoryProvider, persistentCommandEnqueuerProvider, inboxAdsRepositoryProvider, inboxAdTrackerHelperProvider, timeRetrieverProvider, folderHelperWrapperProvider, restUiControllerProvider, mailComposeStarterProvider, programmaticInboxAdLoaderWrapperProvider, inboxAdsRetrieverProvider, inboxAdDeleteTrackerProvider, upsellTrackingUseCaseProvider, endlessScrollDeciderProvider, oneInboxRepositoryProvider, selectCorrectFolderInDrawerUseCaseProvider, premiumProvisioningDataStorageProvider, bannerAdsRepositoryProvider, featureManagerModuleAdapterProvider, loadedBannerProvider);
  }

  /**
   * Providers are queried one at a time, and each value is assigned before the next get() runs. If
   * a provider throws, the fields written so far keep their new values and the rest keep their old
   * ones. For example, if the preferences provider fails, the first six fields are set, while
   * preferences and the nineteen fields after it are not.
   */
  @Override
  public void injectMembers(ShoppingListViewModelFactory instance) {
    // The first write. A null target fails here with a NullPointerException inside
    // injectMailDatabase, but only after the mail database provider has already been asked for its
    // value, because arguments are evaluated before the call.
    injectMailDatabase(instance, mailDatabaseProvider.get());
    injectTrackAndTraceRepo(instance, trackAndTraceRepoProvider.get());
    injectOrderConverter(instance, orderConverterProvider.get());
    // Reads trackerProvider and writes the factory field named tracker; the two names differ in
    // more than the Provider suffix.
    injectTracker(instance, trackerProvider.get());
    injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdaterProvider.get());
    // Reads this injector's Provider field, not the factory's field of the same name; the value
    // from get() is what gets stored.
    injectMailPclMessageProvider(instance, mailPclMessageProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectInboxAdTrackerHelper(instance, inboxAdTrackerHelperProvider.get());
    // Runs the time provider at injection time, so any value it yields reflects when injectMembers
    // was called, not when the injector was created.
    injectTimeRetriever(instance, timeRetrieverProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectRestUiController(instance, restUiControllerProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectInboxAdsRetriever(instance, inboxAdsRetrieverProvider.get());
    injectInboxAdDeleteTracker(instance, inboxAdDeleteTrackerProvider.get());
    injectUpsellTrackingUseCase(instance, upsellTrackingUseCaseProvider.get());
    // The provider field and the target field share the endlessScrollDecider stem, even though the
    // type is OrdersEndlessScrollDecider.
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
    injectOneInboxRepository(instance, oneInboxRepositoryProvider.get());
    injectSelectCorrectFolderInDrawerUseCase(instance, selectCorrectFolderInDrawerUseCaseProvider.get());
    injectPremiumProvisioningDataStorage(instance, premiumProvisioningDataStorageProvider.get());
    injectBannerAdsRepository(instance, bannerAdsRepositoryProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
    // Last write. Only after this line returns are all twenty-six fields on the instance populated
    // by this call.
    injectLoadedBannerProvider(instance, loadedBannerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the factory field this method writes,
   * linking the static setter to ShoppingListViewModelFactory.mailDatabase by name as well as by
   * body.
   */
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.mailDatabase")
  public static void injectMailDatabase(ShoppingListViewModelFactory instance,
      MailDatabase mailDatabase) {
    // A plain field write with no null check and no guard against overwriting. Calling it again
    // replaces the earlier value, and passing null stores null, which the factory only notices
    // when it uses the field.
    instance.mailDatabase = mailDatabase;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.trackAndTraceRepo")
  public static void injectTrackAndTraceRepo(ShoppingListViewModelFactory instance,
      TrackAndTraceRepo trackAndTraceRepo) {
    instance.trackAndTraceRepo = trackAndTraceRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.orderConverter")
  public static void injectOrderConverter(ShoppingListViewModelFactory instance,
      OrderConverter orderConverter) {
    instance.orderConverter = orderConverter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.tracker")
  public static void injectTracker(ShoppingListViewModelFactory instance,
      MailModuleTracker tracker) {
    // The target field is tracker, while the parameter type is MailModuleTracker; the annotation
    // above names the exact field.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.folderLastVisitDateUpdater")
  public static void injectFolderLastVisitDateUpdater(ShoppingListViewModelFactory instance,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater) {
    instance.folderLastVisitDateUpdater = folderLastVisitDateUpdater;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.mailPclMessageProvider")
  public static void injectMailPclMessageProvider(ShoppingListViewModelFactory instance,
      MailPclMessageProvider mailPclMessageProvider) {
    // Writes the factory's MailPclMessageProvider field. The parameter and the field have the same
    // name as this injector's Provider field, but here they hold the resolved value.
    instance.mailPclMessageProvider = mailPclMessageProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.preferences")
  public static void injectPreferences(ShoppingListViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.virtualFolderRepository")
  public static void injectVirtualFolderRepository(ShoppingListViewModelFactory instance,
      VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(ShoppingListViewModelFactory instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // Like every other setter, this is public and static, so a caller can replace just this one
    // dependency on an existing factory without a full injectMembers pass.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdsRepository")
  public static void injectInboxAdsRepository(ShoppingListViewModelFactory instance,
      InboxAdsRepository inboxAdsRepository) {
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdTrackerHelper")
  public static void injectInboxAdTrackerHelper(ShoppingListViewModelFactory instance,
      InboxAdTrackerHelper inboxAdTrackerHelper) {
    instance.inboxAdTrackerHelper = inboxAdTrackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.timeRetriever")
  public static void injectTimeRetriever(ShoppingListViewModelFactory instance,
      TimeRetriever timeRetriever) {
    // Stores the TimeRetriever instance itself, so later calls on the factory go through that one
    // object rather than asking the provider again.
    instance.timeRetriever = timeRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.folderHelperWrapper")
  public static void injectFolderHelperWrapper(ShoppingListViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.restUiController")
  public static void injectRestUiController(ShoppingListViewModelFactory instance,
      RestUiController restUiController) {
    instance.restUiController = restUiController;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.mailComposeStarter")
  public static void injectMailComposeStarter(ShoppingListViewModelFactory instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.programmaticInboxAdLoaderWrapper")
  public static void injectProgrammaticInboxAdLoaderWrapper(ShoppingListViewModelFactory instance,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    // Only the assignment happens here; any use of this wrapper is left to the factory's own
    // methods.
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdsRetriever")
  public static void injectInboxAdsRetriever(ShoppingListViewModelFactory instance,
      InboxAdsRetriever inboxAdsRetriever) {
    instance.inboxAdsRetriever = inboxAdsRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.inboxAdDeleteTracker")
  public static void injectInboxAdDeleteTracker(ShoppingListViewModelFactory instance,
      InboxAdDeleteTracker inboxAdDeleteTracker) {
    instance.inboxAdDeleteTracker = inboxAdDeleteTracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.upsellTrackingUseCase")
  public static void injectUpsellTrackingUseCase(ShoppingListViewModelFactory instance,
      UpsellTrackingUseCase upsellTrackingUseCase) {
    instance.upsellTrackingUseCase = upsellTrackingUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.endlessScrollDecider")
  public static void injectEndlessScrollDecider(ShoppingListViewModelFactory instance,
      OrdersEndlessScrollDecider endlessScrollDecider) {
    // Writes the field named endlessScrollDecider. Renaming that field in the factory requires
    // changing this line, the annotation string above and the setter's name together.
    instance.endlessScrollDecider = endlessScrollDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.oneInboxRepository")
  public static void injectOneInboxRepository(ShoppingListViewModelFactory instance,
      OneInboxRepository oneInboxRepository) {
    instance.oneInboxRepository = oneInboxRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.selectCorrectFolderInDrawerUseCase")
  public static void injectSelectCorrectFolderInDrawerUseCase(ShoppingListViewModelFactory instance,
      SelectCorrectFolderInDrawerUseCase selectCorrectFolderInDrawerUseCase) {
    instance.selectCorrectFolderInDrawerUseCase = selectCorrectFolderInDrawerUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.premiumProvisioningDataStorage")
  public static void injectPremiumProvisioningDataStorage(ShoppingListViewModelFactory instance,
      PremiumProvisioningDataStorage premiumProvisioningDataStorage) {
    // Each setter touches exactly one field and reads no other state, so the setters can be called
    // in any order relative to each other when used outside injectMembers.
    instance.premiumProvisioningDataStorage = premiumProvisioningDataStorage;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.bannerAdsRepository")
  public static void injectBannerAdsRepository(ShoppingListViewModelFactory instance,
      BannerAdsRepository bannerAdsRepository) {
    instance.bannerAdsRepository = bannerAdsRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.featureManagerModuleAdapter")
  public static void injectFeatureManagerModuleAdapter(ShoppingListViewModelFactory instance,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    // Writes the FeatureManagerModuleAdapter instance to the factory field of the same name. Like
    // the others, the write has no side effect beyond this single field.
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModelFactory.loadedBannerProvider")
  public static void injectLoadedBannerProvider(ShoppingListViewModelFactory instance,
      LoadedBannerProvider loadedBannerProvider) {
    // The last setter. It stores the resolved LoadedBannerProvider value, not the Provider wrapper
    // that injectMembers reads through the field of the same name.
    instance.loadedBannerProvider = loadedBannerProvider;
  }
}

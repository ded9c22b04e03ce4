/*
 * Gives an existing MailListFragmentViewModelFactory its collaborators by writing them straight
 * into its fields, not through its constructor. The injector is built once, through create or the
 * constructor, with one javax.inject.Provider per field. It keeps those providers, not the objects
 * they yield. Each call to injectMembers asks every provider for a value in a fixed order and
 * passes it to a static setter that assigns exactly one field. The static setters can also be
 * called on their own, so a caller can set a single field without going through the providers.
 */
package com.meltarix.portal.mail.maillist.view;

import android.content.Context;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.commons.ads.LoadedBannerProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.mail.maillist.SearchModuleAdapter;
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.domain.SelectCorrectFolderInDrawerUseCase;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase;
import com.meltarix.portal.mail.maillist.usecase.UndoSendUseCase;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.android.mail.advertising.data.repository.banner.BannerAdsRepository;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means none of the twenty-two injected fields carries a qualifier
 * annotation, so each one is matched to its binding by type alone. The class is final and keeps no
 * state beyond the providers, so one instance can inject any number of factory objects.
 */
@QualifierMetadata
@DaggerGenerated
public final class MailListFragmentViewModelFactory_MembersInjector implements MembersInjector<MailListFragmentViewModelFactory> {
  /**
   * Each provider field feeds exactly one field of the factory. All of them are final and set once
   * in the constructor, so the set of dependencies cannot change after the injector exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  /**
   * Named trackerHelper to match the factory field it fills, although the value it yields is a
   * Tracker.
   */
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<NotificationCanceler> notificationCancelerProvider;

  private final Provider<CollectMailListUseCase> collectMailListUseCaseProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider;

  private final Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider;

  private final Provider<SearchModuleAdapter> searchModuleAdapterProvider;

  private final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  private final Provider<UndoSendUseCase> undoSendUseCaseProvider;

  private final Provider<SelectCorrectFolderInDrawerUseCase> selectCorrectFolderInDrawerUseCaseProvider;

  private final Provider<BannerAdsRepository> bannerAdsRepositoryProvider;

  /**
   * This name drops the Provider suffix the other fields carry, because the dependency type
   * LoadedBannerProvider already ends in it. The field still holds a javax.inject.Provider of that
   * type.
   */
  private final Provider<LoadedBannerProvider> loadedBannerProvider;

  /**
   * Stores the providers without calling get on any of them, so nothing is created or resolved
   * here. A null provider is not rejected now; it only fails with a NullPointerException when
   * injectMembers reaches it.
   */
  public MailListFragmentViewModelFactory_MembersInjector(Provider<Context> contextProvider,
      Provider<MailListRepository> mailListRepoProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerHelperProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<CollectMailListUseCase> collectMailListUseCaseProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider,
      Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider,
      Provider<SearchModuleAdapter> searchModuleAdapterProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<UndoSendUseCase> undoSendUseCaseProvider,
      Provider<SelectCorrectFolderInDrawerUseCase> selectCorrectFolderInDrawerUseCaseProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<LoadedBannerProvider> loadedBannerProvider) {
    // Because every field is final and this constructor does not pass this anywhere, any thread
    // that later obtains the injector sees all twenty-two providers already set.
    this.contextProvider = contextProvider;
    this.mailListRepoProvider = mailListRepoProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.notificationCancelerProvider = notificationCancelerProvider;
    this.collectMailListUseCaseProvider = collectMailListUseCaseProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.upsellTrackingUseCaseProvider = upsellTrackingUseCaseProvider;
    this.oneInboxModuleAdapterProvider = oneInboxModuleAdapterProvider;
    this.searchModuleAdapterProvider = searchModuleAdapterProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
    this.undoSendUseCaseProvider = undoSendUseCaseProvider;
    this.selectCorrectFolderInDrawerUseCaseProvider = selectCorrectFolderInDrawerUseCaseProvider;
    this.bannerAdsRepositoryProvider = bannerAdsRepositoryProvider;
    this.loadedBannerProvider = loadedBannerProvider;
  }

  /**
   * Static entry point for the wiring code. It only calls the constructor, so its argument list
   * and order must stay identical to the constructor's.
   */
  public static MembersInjector<MailListFragmentViewModelFactory> create(
      Provider<Context> contextProvider, Provider<MailListRepository> mailListRepoProvider,
      Provider<InboxAdsRepository> inboxAdsRepositoryProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider,
      Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerHelperProvider,
      Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<CollectMailListUseCase> collectMailListUseCaseProvider,
      Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider,
      Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider,
      Provider<OneInboxModuleAdapter> oneInboxModuleAdapterProvider,
      Provider<SearchModuleAdapter> searchModuleAdapterProvider,
      Provider<SelectedStateRepository> selectedStateRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider,
      Provider<UndoSendUseCase> undoSendUseCaseProvider,
      Provider<SelectCorrectFolderInDrawerUseCase> selectCorrectFolderInDrawerUseCaseProvider,
      Provider<BannerAdsRepository> bannerAdsRepositoryProvider,
      Provider<LoadedBannerProvider> loadedBannerProvider) {
    // Positional hand-off of all twenty-two providers. Java generics are invariant and every
    // parameter has a distinct Provider type. For example, passing searchModuleAdapterProvider
    // where oneInboxModuleAdapterProvider belongs fails to compile rather than silently mis-wiring
    // a field.
    return new MailListFragmentViewModelFactory_MembersInjector(contextProvider, mailListRepoProvider, inboxAdsRepositoryProvider, contactBadgeHelperProvider, endlessScrollDeciderProvider, mailListModuleAdapterProvider, coCosConfigModuleAdapterProvider, timeRetrieverProvider, trackerHelperProvider, programmaticInboxAdLoaderWrapperProvider, notificationCancelerProvider, collectMailListUseCaseProvider, featureManagerModuleAdapterProvider, upsellTrackingUseCaseProvider, oneInboxModuleAdapterProvider, searchModuleAdapterProvider, selectedStateRepositoryProvider, oneInboxRepositoryProvider, undoSendUseCaseProvider, selectCorrectFolderInDrawerUseCaseProvider, bannerAdsRepositoryProvider, loadedBannerProvider);
  }

  /**
   * Fills all twenty-two fields of the given factory in one pass. Each provider's get runs just
   * before its setter, from context down to loadedBannerProvider, so a provider whose get has side
   * effects sees that order. Calling injectMembers twice on the same object calls every get again
   * and overwrites each field with whatever the providers now return. Whether that is the same
   * instance as before depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(MailListFragmentViewModelFactory instance) {
    // The provider's get is evaluated before injectContext runs. With a null instance, the first
    // provider has already produced its value when the NullPointerException is thrown at the field
    // write. If any get throws, the fields set on earlier lines stay set and the later ones stay
    // untouched, leaving the factory partly injected.
    injectContext(instance, contextProvider.get());
    injectMailListRepo(instance, mailListRepoProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectCoCosConfigModuleAdapter(instance, coCosConfigModuleAdapterProvider.get());
    injectTimeRetriever(instance, timeRetrieverProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectNotificationCanceler(instance, notificationCancelerProvider.get());
    injectCollectMailListUseCase(instance, collectMailListUseCaseProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
    injectUpsellTrackingUseCase(instance, upsellTrackingUseCaseProvider.get());
    injectOneInboxModuleAdapter(instance, oneInboxModuleAdapterProvider.get());
    injectSearchModuleAdapter(instance, searchModuleAdapterProvider.get());
    injectSelectedStateRepository(instance, selectedStateRepositoryProvider.get());
    injectOneInboxRepository(instance, oneInboxRepositoryProvider.get());
    injectUndoSendUseCase(instance, undoSendUseCaseProvider.get());
    injectSelectCorrectFolderInDrawerUseCase(instance, selectCorrectFolderInDrawerUseCaseProvider.get());
    injectBannerAdsRepository(instance, bannerAdsRepositoryProvider.get());
    // Last write of the pass. Only after this returns are all the factory's injected dependencies
    // in place, so factory code that uses them must not run before injectMembers completes.
    injectLoadedBannerProvider(instance, loadedBannerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes, so tooling
   * can map the method back to that field. Writing instance.context directly requires the field to
   * be non-private. Here both classes share the package com.meltarix.portal.mail.maillist.view.
   */
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.context")
  public static void injectContext(MailListFragmentViewModelFactory instance, Context context) {
    // Plain field write with no null check. Passing null stores null and leaves any later use of
    // context in the factory to fail there instead of here.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.mailListRepo")
  public static void injectMailListRepo(MailListFragmentViewModelFactory instance,
      MailListRepository mailListRepo) {
    // Like every setter below it, this overwrites whatever the field held before. Calling it after
    // injectMembers replaces the provider-supplied repository with the one given.
    instance.mailListRepo = mailListRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.inboxAdsRepository")
  public static void injectInboxAdsRepository(MailListFragmentViewModelFactory instance,
      InboxAdsRepository inboxAdsRepository) {
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.contactBadgeHelper")
  public static void injectContactBadgeHelper(MailListFragmentViewModelFactory instance,
      ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.endlessScrollDecider")
  public static void injectEndlessScrollDecider(MailListFragmentViewModelFactory instance,
      EndlessScrollDecider endlessScrollDecider) {
    instance.endlessScrollDecider = endlessScrollDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(MailListFragmentViewModelFactory instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.coCosConfigModuleAdapter")
  public static void injectCoCosConfigModuleAdapter(MailListFragmentViewModelFactory instance,
      CoCosConfigModuleAdapter coCosConfigModuleAdapter) {
    instance.coCosConfigModuleAdapter = coCosConfigModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.timeRetriever")
  public static void injectTimeRetriever(MailListFragmentViewModelFactory instance,
      TimeRetriever timeRetriever) {
    instance.timeRetriever = timeRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(MailListFragmentViewModelFactory instance,
      Tracker trackerHelper) {
    // The setter takes its name from the field, trackerHelper, not from the Tracker type it
    // stores.
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.programmaticInboxAdLoaderWrapper")
  public static void injectProgrammaticInboxAdLoaderWrapper(MailListFragmentViewModelFactory instance,
      ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.notificationCanceler")
  public static void injectNotificationCanceler(MailListFragmentViewModelFactory instance,
      NotificationCanceler notificationCanceler) {
    instance.notificationCanceler = notificationCanceler;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.collectMailListUseCase")
  public static void injectCollectMailListUseCase(MailListFragmentViewModelFactory instance,
      CollectMailListUseCase collectMailListUseCase) {
    instance.collectMailListUseCase = collectMailListUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.featureManagerModuleAdapter")
  public static void injectFeatureManagerModuleAdapter(MailListFragmentViewModelFactory instance,
      FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.upsellTrackingUseCase")
  public static void injectUpsellTrackingUseCase(MailListFragmentViewModelFactory instance,
      UpsellTrackingUseCase upsellTrackingUseCase) {
    instance.upsellTrackingUseCase = upsellTrackingUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.oneInboxModuleAdapter")
  public static void injectOneInboxModuleAdapter(MailListFragmentViewModelFactory instance,
      OneInboxModuleAdapter oneInboxModuleAdapter) {
    instance.oneInboxModuleAdapter = oneInboxModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.searchModuleAdapter")
  public static void injectSearchModuleAdapter(MailListFragmentViewModelFactory instance,
      SearchModuleAdapter searchModuleAdapter) {
    instance.searchModuleAdapter = searchModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.selectedStateRepository")
  public static void injectSelectedStateRepository(MailListFragmentViewModelFactory instance,
      SelectedStateRepository selectedStateRepository) {
    instance.selectedStateRepository = selectedStateRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.oneInboxRepository")
  public static void injectOneInboxRepository(MailListFragmentViewModelFactory instance,
      OneInboxRepository oneInboxRepository) {
    instance.oneInboxRepository = oneInboxRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.undoSendUseCase")
  public static void injectUndoSendUseCase(MailListFragmentViewModelFactory instance,
      UndoSendUseCase undoSendUseCase) {
    instance.undoSendUseCase = undoSendUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.selectCorrectFolderInDrawerUseCase")
  public static void injectSelectCorrectFolderInDrawerUseCase(
      MailListFragmentViewModelFactory instance,
      SelectCorrectFolderInDrawerUseCase selectCorrectFolderInDrawerUseCase) {
    // Reached from injectMembers with the value from selectCorrectFolderInDrawerUseCaseProvider,
    // or called directly by a caller that already holds a use case instance and wants to set only
    // this field.
    instance.selectCorrectFolderInDrawerUseCase = selectCorrectFolderInDrawerUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.bannerAdsRepository")
  public static void injectBannerAdsRepository(MailListFragmentViewModelFactory instance,
      BannerAdsRepository bannerAdsRepository) {
    instance.bannerAdsRepository = bannerAdsRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.loadedBannerProvider")
  public static void injectLoadedBannerProvider(MailListFragmentViewModelFactory instance,
      LoadedBannerProvider loadedBannerProvider) {
    // Writes the factory's loadedBannerProvider field with a LoadedBannerProvider value itself,
    // not the javax.inject.Provider the injector keeps under the same name. The two share a name
    // but differ in type.
    instance.loadedBannerProvider = loadedBannerProvider;
  }
}

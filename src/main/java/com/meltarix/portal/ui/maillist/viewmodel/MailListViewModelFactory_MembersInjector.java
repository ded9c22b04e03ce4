/*
 * Copies dependencies from 26 javax.inject Providers into the package-visible fields of
 * MailListViewModelFactory. The constructor and the static create method only store the providers.
 * injectMembers later calls get on each one and hands the result to a matching static inject
 * method, which assigns exactly one field. The static methods can also be called on their own to
 * set a single field on an existing factory. throttleScheduler has no provider here because the
 * factory builds it itself in its constructor.
 */
package com.meltarix.portal.ui.maillist.viewmodel;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.GoogleInboxAdLoader;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for the factory. One injector object can fill any number of
 * factory objects, and each injectMembers call asks every provider again instead of reusing
 * earlier results.
 */
public final class MailListViewModelFactory_MembersInjector implements MembersInjector<MailListViewModelFactory>   {
  /**
   * Providers are held instead of their values, so nothing is resolved until injectMembers runs.
   * Whether get returns a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<Context> contextProvider;
  private final Provider<FolderProviderClient> folderProviderClientProvider;
  private final Provider<MailListProcessor> mailListProcessorProvider;
  private final Provider<MailProviderClient> mailProviderClientProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<UserActionServiceHelper> userActionServiceHelperProvider;
  private final Provider<EndlessScrollDecider> endlessScrollDeciderProvider;
  private final Provider<MailModuleTracker> trackerProvider;
  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;
  private final Provider<MailSyncer> mailSyncerProvider;
  private final Provider<AppMessageDispatcher> messageDispatcherProvider;
  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;
  private final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;
  private final Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider;
  private final Provider<DraftRepo> draftRepoProvider;
  /**
   * This field holds a Provider of MailListActionProvider. injectMembers calls get on it and
   * stores the resulting MailListActionProvider in the factory field of the same name.
   */
  private final Provider<MailListActionProvider> mailListActionProvider;
  private final Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider;
  private final Provider<CrashManager> crashManagerProvider;
  private final Provider<NotificationCanceler> notificationCancelerProvider;
  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;
  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider;
  private final Provider<IapWrapper> inAppPurchaseApiProvider;
  private final Provider<FolderRepository> folderRepositoryProvider;
  /**
   * This field holds a Provider of MailRefresherProvider. Its get result goes into the factory's
   * refresherProvider field, which create passes as the last ViewModel constructor argument.
   */
  private final Provider<MailRefresherProvider> refresherProvider;
  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Parameters arrive in the same order as the fields and as the static create method. Each one is
   * stored as given with no null check, so a null provider fails only later, when injectMembers
   * calls get on it.
   */
  public MailListViewModelFactory_MembersInjector(
      Provider<Context> contextProvider,
      Provider<FolderProviderClient> folderProviderClientProvider,
      Provider<MailListProcessor> mailListProcessorProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRefresherProvider> refresherProvider,
      Provider<TimeHelper> timeHelperProvider) {
    // Only assignments happen here. No provider is called, so building the injector resolves no
    // dependency and creates no object from the graph.
    this.contextProvider = contextProvider;
    this.folderProviderClientProvider = folderProviderClientProvider;
    this.mailListProcessorProvider = mailListProcessorProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.userActionServiceHelperProvider = userActionServiceHelperProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
    this.trackerProvider = trackerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.mailSyncerProvider = mailSyncerProvider;
    this.messageDispatcherProvider = messageDispatcherProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
    this.googleInboxAdLoaderProvider = googleInboxAdLoaderProvider;
    this.inboxAdTrackerHelperProvider = inboxAdTrackerHelperProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.deleteNotUndoableSwipesPreferencesProvider = deleteNotUndoableSwipesPreferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.notificationCancelerProvider = notificationCancelerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderLastVisitDateUpdaterProvider = folderLastVisitDateUpdaterProvider;
    this.inAppPurchaseApiProvider = inAppPurchaseApiProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.refresherProvider = refresherProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Static entry point that forwards its 26 providers, in unchanged order, to the constructor.
   * Callers receive only the MembersInjector interface type.
   */
  public static MembersInjector<MailListViewModelFactory> create(
      Provider<Context> contextProvider,
      Provider<FolderProviderClient> folderProviderClientProvider,
      Provider<MailListProcessor> mailListProcessorProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider,
      Provider<UserActionServiceHelper> userActionServiceHelperProvider,
      Provider<EndlessScrollDecider> endlessScrollDeciderProvider,
      Provider<MailModuleTracker> trackerProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<MailSyncer> mailSyncerProvider,
      Provider<AppMessageDispatcher> messageDispatcherProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<InboxAdTrackerHelper> inboxAdTrackerHelperProvider,
      Provider<DraftRepo> draftRepoProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<DeleteNotUndoableSwipesPreferences> deleteNotUndoableSwipesPreferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<NotificationCanceler> notificationCancelerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderLastVisitDateUpdater> folderLastVisitDateUpdaterProvider,
      Provider<IapWrapper> inAppPurchaseApiProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRefresherProvider> refresherProvider,
      Provider<TimeHelper> timeHelperProvider) {
    // The argument order must match the constructor's parameter order. Each parameter has a
    // distinct generic type, so a swap between two of them is caught at compile time.
    return new MailListViewModelFactory_MembersInjector(contextProvider, folderProviderClientProvider, mailListProcessorProvider, mailProviderClientProvider, preferencesProvider, userActionServiceHelperProvider, endlessScrollDeciderProvider, trackerProvider, rxCommandExecutorProvider, mailSyncerProvider, messageDispatcherProvider, folderHelperWrapperProvider, googleInboxAdLoaderProvider, inboxAdTrackerHelperProvider, draftRepoProvider, mailListActionProvider, deleteNotUndoableSwipesPreferencesProvider, crashManagerProvider, notificationCancelerProvider, inboxAdRoomDatabaseProvider, featureManagerProvider, folderLastVisitDateUpdaterProvider, inAppPurchaseApiProvider, folderRepositoryProvider, refresherProvider, timeHelperProvider);
  }

  /**
   * Resolves each provider exactly once per call and assigns the value, following the order in
   * which the factory declares its fields. If a get call throws, the method stops at that point,
   * and every later field keeps its previous value, which is null on a freshly constructed
   * factory. In that case a later create may fail or hand nulls to the ViewModel.
   */
  @Override
  public void injectMembers(MailListViewModelFactory instance) {
    // context is set first. The factory's create reads it to look up the boolean resource that
    // controls ads in spam and trash.
    injectContext(instance, contextProvider.get());
    injectFolderProviderClient(instance, folderProviderClientProvider.get());
    injectMailListProcessor(instance, mailListProcessorProvider.get());
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectUserActionServiceHelper(instance, userActionServiceHelperProvider.get());
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectMailSyncer(instance, mailSyncerProvider.get());
    injectMessageDispatcher(instance, messageDispatcherProvider.get());
    injectFolderHelperWrapper(instance, folderHelperWrapperProvider.get());
    injectGoogleInboxAdLoader(instance, googleInboxAdLoaderProvider.get());
    injectInboxAdTrackerHelper(instance, inboxAdTrackerHelperProvider.get());
    injectDraftRepo(instance, draftRepoProvider.get());
    injectMailListActionProvider(instance, mailListActionProvider.get());
    injectDeleteNotUndoableSwipesPreferences(instance, deleteNotUndoableSwipesPreferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectNotificationCanceler(instance, notificationCancelerProvider.get());
    injectInboxAdRoomDatabase(instance, inboxAdRoomDatabaseProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderLastVisitDateUpdater(instance, folderLastVisitDateUpdaterProvider.get());
    injectInAppPurchaseApi(instance, inAppPurchaseApiProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectRefresherProvider(instance, refresherProvider.get());
    // timeHelper is assigned last. Once this line returns, all 26 injected fields have been
    // assigned, which is the state the factory's create relies on.
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  /**
   * Each static inject method writes one field directly, with no validation and no setter. This
   * works because the factory's fields are package-private and this class lives in the same
   * package.
   */
  public static void injectContext(MailListViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectFolderProviderClient(MailListViewModelFactory instance, FolderProviderClient folderProviderClient) {
    instance.folderProviderClient = folderProviderClient;
  }

  public static void injectMailListProcessor(MailListViewModelFactory instance, MailListProcessor mailListProcessor) {
    instance.mailListProcessor = mailListProcessor;
  }

  public static void injectMailProviderClient(MailListViewModelFactory instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectPreferences(MailListViewModelFactory instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectUserActionServiceHelper(MailListViewModelFactory instance, UserActionServiceHelper userActionServiceHelper) {
    instance.userActionServiceHelper = userActionServiceHelper;
  }

  public static void injectEndlessScrollDecider(MailListViewModelFactory instance, EndlessScrollDecider endlessScrollDecider) {
    instance.endlessScrollDecider = endlessScrollDecider;
  }

  public static void injectTracker(MailListViewModelFactory instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectRxCommandExecutor(MailListViewModelFactory instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  public static void injectMailSyncer(MailListViewModelFactory instance, MailSyncer mailSyncer) {
    instance.mailSyncer = mailSyncer;
  }

  /**
   * Replacing a field through one of these methods affects only ViewModels created afterwards.
   * Earlier ViewModels received their references as constructor arguments, so they keep the old
   * object.
   */
  public static void injectMessageDispatcher(MailListViewModelFactory instance,
      AppMessageDispatcher messageDispatcher) {
    instance.messageDispatcher = messageDispatcher;
  }

  public static void injectFolderHelperWrapper(MailListViewModelFactory instance,
      FolderHelperWrapper folderHelperWrapper) {
    instance.folderHelperWrapper = folderHelperWrapper;
  }

  public static void injectGoogleInboxAdLoader(MailListViewModelFactory instance,
      GoogleInboxAdLoader googleInboxAdLoader) {
    instance.googleInboxAdLoader = googleInboxAdLoader;
  }

  public static void injectInboxAdTrackerHelper(MailListViewModelFactory instance,
      InboxAdTrackerHelper inboxAdTrackerHelper) {
    instance.inboxAdTrackerHelper = inboxAdTrackerHelper;
  }

  /**
   * A null passed to any of these methods is stored as is. create then forwards it to the
   * ViewModel constructor without any check of its own.
   */
  public static void injectDraftRepo(MailListViewModelFactory instance, DraftRepo draftRepo) {
    instance.draftRepo = draftRepo;
  }

  public static void injectMailListActionProvider(MailListViewModelFactory instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  public static void injectDeleteNotUndoableSwipesPreferences(MailListViewModelFactory instance,
      DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences) {
    instance.deleteNotUndoableSwipesPreferences = deleteNotUndoableSwipesPreferences;
  }

  public static void injectCrashManager(MailListViewModelFactory instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectNotificationCanceler(MailListViewModelFactory instance,
      NotificationCanceler notificationCanceler) {
    instance.notificationCanceler = notificationCanceler;
  }

  /**
   * Unlike most fields, this value is never handed to the ViewModel itself. create passes only the
   * result of calling inboxAdDao on it, once per ViewModel created.
   */
  public static void injectInboxAdRoomDatabase(MailListViewModelFactory instance,
      InboxAdRoomDatabase inboxAdRoomDatabase) {
    instance.inboxAdRoomDatabase = inboxAdRoomDatabase;
  }

  public static void injectFeatureManager(MailListViewModelFactory instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  public static void injectFolderLastVisitDateUpdater(MailListViewModelFactory instance,
      FolderLastVisitDateUpdater folderLastVisitDateUpdater) {
    instance.folderLastVisitDateUpdater = folderLastVisitDateUpdater;
  }

  /**
   * The IapWrapper lands in the factory field named inAppPurchaseApi. create passes it to the
   * ViewModel between featureManager and timeHelper.
   */
  public static void injectInAppPurchaseApi(MailListViewModelFactory instance,
      IapWrapper inAppPurchaseApi) {
    instance.inAppPurchaseApi = inAppPurchaseApi;
  }

  public static void injectFolderRepository(MailListViewModelFactory instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  /**
   * The value stored here is the MailRefresherProvider itself, not a javax.inject Provider. The
   * factory hands it straight to the ViewModel.
   */
  public static void injectRefresherProvider(MailListViewModelFactory instance,
      MailRefresherProvider refresherProvider) {
    instance.refresherProvider = refresherProvider;
  }

  /**
   * Last of the single-field setters. Like the others it can be called again on the same factory,
   * and the new value is used from the next create call onward.
   */
  public static void injectTimeHelper(MailListViewModelFactory instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}

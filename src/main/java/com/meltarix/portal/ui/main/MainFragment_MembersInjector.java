/*
 * Fills the dependency fields of a MainFragment that was created elsewhere. The seven providers
 * are stored at construction, and injectMembers asks each one for a value and passes it to a
 * matching static inject method that assigns one field on the fragment. Those static methods can
 * also be used one at a time to set a single field, for example in a test. Until injectMembers
 * runs, the fragment's fields keep whatever values they held before.
 */
package com.meltarix.portal.ui.main;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;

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
public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  // Supplies a MailModuleTracker to the fragment field named tracker; the provider name follows
  // the field, not the type.
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<MailIntentResolver> mailIntentResolverProvider;

  // The fragment receives this factory object itself, not a view model built from it.
  private final Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  public MainFragment_MembersInjector(Provider<MailModuleTracker> trackerProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    // Providers are only stored here; none is called until injectMembers, so constructing the
    // injector has no effect on the dependencies.
    this.trackerProvider = trackerProvider;
    this.mailIntentResolverProvider = mailIntentResolverProvider;
    this.mainFragmentViewModelFactoryProvider = mainFragmentViewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterImplProvider = mailListModuleAdapterImplProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
  }

  // Returns the MembersInjector interface type rather than the concrete class, so callers depend
  // only on injectMembers.
  public static MembersInjector<MainFragment> create(
      Provider<MailModuleTracker> trackerProvider,
      Provider<MailIntentResolver> mailIntentResolverProvider,
      Provider<MainFragmentViewModelFactory> mainFragmentViewModelFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterImplProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<FolderRepository> folderRepositoryProvider) {
    return new MainFragment_MembersInjector(trackerProvider, mailIntentResolverProvider, mainFragmentViewModelFactoryProvider, preferencesProvider, mailListModuleAdapterImplProvider, featureManagerProvider, folderRepositoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fields are set in declaration order, tracker first and folderRepository last, each with its
    // own get() call; injecting the same fragment twice overwrites every field with whatever the
    // providers return at that time.
    injectTracker(instance, trackerProvider.get());
    injectMailIntentResolver(instance, mailIntentResolverProvider.get());
    injectMainFragmentViewModelFactory(instance, mainFragmentViewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMailListModuleAdapterImpl(instance, mailListModuleAdapterImplProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
  }

  // InjectedFieldSignature records the fully qualified field this method writes. The direct
  // assignment needs that field to be non-private and reachable from this package, so making it
  // private would stop this class from compiling.
  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.tracker")
  public static void injectTracker(MainFragment instance, MailModuleTracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mailIntentResolver")
  public static void injectMailIntentResolver(MainFragment instance,
      MailIntentResolver mailIntentResolver) {
    instance.mailIntentResolver = mailIntentResolver;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mainFragmentViewModelFactory")
  public static void injectMainFragmentViewModelFactory(MainFragment instance,
      MainFragmentViewModelFactory mainFragmentViewModelFactory) {
    instance.mainFragmentViewModelFactory = mainFragmentViewModelFactory;
  }

  // Like the other inject methods, this does no null check and simply assigns, so passing null
  // leaves the field null.
  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.preferences")
  public static void injectPreferences(MainFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.mailListModuleAdapterImpl")
  public static void injectMailListModuleAdapterImpl(MainFragment instance,
      MailListModuleAdapterImpl mailListModuleAdapterImpl) {
    instance.mailListModuleAdapterImpl = mailListModuleAdapterImpl;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.featureManager")
  public static void injectFeatureManager(MainFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.main.MainFragment.folderRepository")
  public static void injectFolderRepository(MainFragment instance,
      FolderRepository folderRepository) {
    // This is the last field injectMembers sets, so once this returns all seven fields hold values
    // from the providers.
    instance.folderRepository = folderRepository;
  }
}

/*
 * Fills eight fields of an already constructed ActionModeMenuActions instead of building one: a
 * tracker, a Context, a persistent command enqueuer, a compose starter, a mail list action
 * provider, a mail repository, a search repository and preferences. create() captures one provider
 * per field. injectMembers resolves each provider and assigns the value through that field's
 * static inject method. Until injectMembers has run on an instance, those fields hold whatever the
 * class itself put there.
 */
package com.meltarix.portal.ui.maillist.view;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.search.SearchRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActionModeMenuActions_MembersInjector implements MembersInjector<ActionModeMenuActions> {
  private final Provider<MailModuleTracker> trackerHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  // Named without the Provider suffix the other fields carry, but it is still a Provider whose
  // get() yields the MailListActionProvider.
  private final Provider<MailListActionProvider> mailListActionProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<Preferences> preferencesProvider;

  public ActionModeMenuActions_MembersInjector(Provider<MailModuleTracker> trackerHelperProvider,
      Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.contextProvider = contextProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.mailListActionProvider = mailListActionProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Returns the injector typed as the MembersInjector interface. The providers are only stored
  // here and are first called when injectMembers runs.
  public static MembersInjector<ActionModeMenuActions> create(
      Provider<MailModuleTracker> trackerHelperProvider, Provider<Context> contextProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<MailListActionProvider> mailListActionProvider,
      Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider,
      Provider<Preferences> preferencesProvider) {
    return new ActionModeMenuActions_MembersInjector(trackerHelperProvider, contextProvider, persistentCommandEnqueuerProvider, mailComposeStarterProvider, mailListActionProvider, mailRepositoryProvider, searchRepoProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ActionModeMenuActions instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectContext(instance, contextProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
    injectMailComposeStarter(instance, mailComposeStarterProvider.get());
    injectMailListActionProvider(instance, mailListActionProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectSearchRepo(instance, searchRepoProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The annotation records the fully qualified field this method writes. The method assigns that
  // field directly from another class in the same package, so the field must not be private.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.trackerHelper")
  public static void injectTrackerHelper(ActionModeMenuActions instance,
      MailModuleTracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  // The Context is stored as the provider hands it over; which kind of Context it is depends on
  // the binding.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.context")
  public static void injectContext(ActionModeMenuActions instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.persistentCommandEnqueuer")
  public static void injectPersistentCommandEnqueuer(ActionModeMenuActions instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }

  // Like the other static inject methods, this sets just one field, so code that builds the object
  // by hand can fill fields selectively.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.mailComposeStarter")
  public static void injectMailComposeStarter(ActionModeMenuActions instance,
      MailComposeStarter mailComposeStarter) {
    instance.mailComposeStarter = mailComposeStarter;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.mailListActionProvider")
  public static void injectMailListActionProvider(ActionModeMenuActions instance,
      MailListActionProvider mailListActionProvider) {
    instance.mailListActionProvider = mailListActionProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.mailRepository")
  public static void injectMailRepository(ActionModeMenuActions instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  // Assigns the value as given, including null if a caller passes one; no check is made here.
  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.searchRepo")
  public static void injectSearchRepo(ActionModeMenuActions instance, SearchRepo searchRepo) {
    instance.searchRepo = searchRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.maillist.view.ActionModeMenuActions.preferences")
  public static void injectPreferences(ActionModeMenuActions instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}

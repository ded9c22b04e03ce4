/*
 * Fills the eleven injected fields of a DoAdditionalServiceCommand from Dagger providers. The
 * constructor, or the static create that forwards to it, stores one Provider per dependency.
 * injectMembers then calls get() on each provider in a fixed order and passes the value to a
 * matching static injectX method that assigns the field on the command directly. The static
 * injectors can also be called on their own to set a single field. No value is kept between calls,
 * so each injectMembers run asks every provider again.
 */
package com.meltarix.portal.commands;

import android.content.Context;

import com.meltarix.portal.account.AccountCapabilities;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.helper.PGPRemoteStatusUpdater;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.manager.OneInboxRampUpManager;
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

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
public final class DoAdditionalServiceCommand_MembersInjector implements MembersInjector<DoAdditionalServiceCommand> {
  // Providers are held rather than resolved values, so each dependency is looked up only when
  // injectMembers runs; all eleven are final and set once in the constructor.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider;

  private final Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<MailQuotaRepo> mailQuotaRepoProvider;

  private final Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider;

  private final Provider<IdentityRepo> identityRepoProvider;

  private final Provider<AccountCapabilities> accountCapabilitiesProvider;

  private final Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  // Stores the providers without calling get(), so building the injector resolves nothing; a null
  // provider is not checked here and would only surface as a NullPointerException when
  // injectMembers calls get() on it.
  public DoAdditionalServiceCommand_MembersInjector(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclLocalDisplayFilterManagerProvider = pclLocalDisplayFilterManagerProvider;
    this.smartInboxPermissionNetworkHandlerProvider = smartInboxPermissionNetworkHandlerProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.mailQuotaRepoProvider = mailQuotaRepoProvider;
    this.pgpRemoteStatusUpdaterProvider = pgpRemoteStatusUpdaterProvider;
    this.identityRepoProvider = identityRepoProvider;
    this.accountCapabilitiesProvider = accountCapabilitiesProvider;
    this.oneInboxRampUpManagerProvider = oneInboxRampUpManagerProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
  }

  // Returns the injector typed as MembersInjector<DoAdditionalServiceCommand>, so callers depend
  // only on the Dagger interface; the arguments go straight to the constructor in the same order.
  public static MembersInjector<DoAdditionalServiceCommand> create(
      Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PclLocalDisplayFilterManager> pclLocalDisplayFilterManagerProvider,
      Provider<SmartInboxPermissionNetworkHandler> smartInboxPermissionNetworkHandlerProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<MailQuotaRepo> mailQuotaRepoProvider,
      Provider<PGPRemoteStatusUpdater> pgpRemoteStatusUpdaterProvider,
      Provider<IdentityRepo> identityRepoProvider,
      Provider<AccountCapabilities> accountCapabilitiesProvider,
      Provider<OneInboxRampUpManager> oneInboxRampUpManagerProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    return new DoAdditionalServiceCommand_MembersInjector(contextProvider, preferencesProvider, pclLocalDisplayFilterManagerProvider, smartInboxPermissionNetworkHandlerProvider, smartInboxPermissionStoreProvider, mailQuotaRepoProvider, pgpRemoteStatusUpdaterProvider, identityRepoProvider, accountCapabilitiesProvider, oneInboxRampUpManagerProvider, oneInboxRepositoryProvider);
  }

  // Runs one provider get() and one assignment per field; if a get() throws, the fields handled
  // before it are already set and the rest keep their old values, so the command can be left
  // partly injected.
  @Override
  public void injectMembers(DoAdditionalServiceCommand instance) {
    // Each step only writes its own field and none reads another, so the order of these eleven
    // calls does not change the values the command ends up with.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectPclLocalDisplayFilterManager(instance, pclLocalDisplayFilterManagerProvider.get());
    injectSmartInboxPermissionNetworkHandler(instance, smartInboxPermissionNetworkHandlerProvider.get());
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectMailQuotaRepo(instance, mailQuotaRepoProvider.get());
    injectPgpRemoteStatusUpdater(instance, pgpRemoteStatusUpdaterProvider.get());
    injectIdentityRepo(instance, identityRepoProvider.get());
    injectAccountCapabilities(instance, accountCapabilitiesProvider.get());
    injectOneInboxRampUpManager(instance, oneInboxRampUpManagerProvider.get());
    // Last step; a failure in any earlier provider means this field is not written during that
    // run.
    injectOneInboxRepository(instance, oneInboxRepositoryProvider.get());
  }

  // The annotation names the fully qualified field this method writes, tying the static injector
  // to DoAdditionalServiceCommand.context; the body is a plain assignment that overwrites any
  // earlier value, null included.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.context")
  public static void injectContext(DoAdditionalServiceCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.preferences")
  public static void injectPreferences(DoAdditionalServiceCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  // Same pattern as the other injectors: no null check, so passing null clears the field.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.pclLocalDisplayFilterManager")
  public static void injectPclLocalDisplayFilterManager(DoAdditionalServiceCommand instance,
      PclLocalDisplayFilterManager pclLocalDisplayFilterManager) {
    instance.pclLocalDisplayFilterManager = pclLocalDisplayFilterManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.smartInboxPermissionNetworkHandler")
  public static void injectSmartInboxPermissionNetworkHandler(DoAdditionalServiceCommand instance,
      SmartInboxPermissionNetworkHandler smartInboxPermissionNetworkHandler) {
    instance.smartInboxPermissionNetworkHandler = smartInboxPermissionNetworkHandler;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.smartInboxPermissionStore")
  public static void injectSmartInboxPermissionStore(DoAdditionalServiceCommand instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  // Can be called alone to swap just the quota repository on an existing command without touching
  // the other ten fields.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.mailQuotaRepo")
  public static void injectMailQuotaRepo(DoAdditionalServiceCommand instance,
      MailQuotaRepo mailQuotaRepo) {
    instance.mailQuotaRepo = mailQuotaRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.pgpRemoteStatusUpdater")
  public static void injectPgpRemoteStatusUpdater(DoAdditionalServiceCommand instance,
      PGPRemoteStatusUpdater pgpRemoteStatusUpdater) {
    instance.pgpRemoteStatusUpdater = pgpRemoteStatusUpdater;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.identityRepo")
  public static void injectIdentityRepo(DoAdditionalServiceCommand instance,
      IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.accountCapabilities")
  public static void injectAccountCapabilities(DoAdditionalServiceCommand instance,
      AccountCapabilities accountCapabilities) {
    instance.accountCapabilities = accountCapabilities;
  }

  // Writes only the field; whatever the manager does is left to the command that reads it.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.oneInboxRampUpManager")
  public static void injectOneInboxRampUpManager(DoAdditionalServiceCommand instance,
      OneInboxRampUpManager oneInboxRampUpManager) {
    instance.oneInboxRampUpManager = oneInboxRampUpManager;
  }

  // The command's field must be visible from this package, since the assignment reaches it
  // directly rather than through a setter.
  @InjectedFieldSignature("com.meltarix.portal.commands.DoAdditionalServiceCommand.oneInboxRepository")
  public static void injectOneInboxRepository(DoAdditionalServiceCommand instance,
      OneInboxRepository oneInboxRepository) {
    instance.oneInboxRepository = oneInboxRepository;
  }
}

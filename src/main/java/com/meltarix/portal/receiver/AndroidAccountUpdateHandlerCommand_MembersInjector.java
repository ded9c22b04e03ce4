/*
 * Fills the four injectable fields of an AndroidAccountUpdateHandlerCommand from javax.inject
 * providers. The providers are fixed at construction. injectMembers calls get on each one and
 * passes the result to a static setter that assigns the matching field on the given instance. The
 * static setters can also be used alone to set one field without touching the others.
 */
package com.meltarix.portal.receiver;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no state besides the four providers, so one injector can fill any number of command
 * instances; each injection asks every provider again.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidAccountUpdateHandlerCommand_MembersInjector implements MembersInjector<AndroidAccountUpdateHandlerCommand> {
  private final Provider<MailApplication> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Providers are stored without null checks; a null one only fails, with a NullPointerException,
  // when injectMembers calls get on it.
  public AndroidAccountUpdateHandlerCommand_MembersInjector(Provider<MailApplication> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<AndroidAccountUpdateHandlerCommand> create(
      Provider<MailApplication> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new AndroidAccountUpdateHandlerCommand_MembersInjector(contextProvider, preferencesProvider, accountRemoverProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(AndroidAccountUpdateHandlerCommand instance) {
    // Fields are set in the order context, preferences, accountRemover, crashManager; if a get
    // call throws, the earlier fields are already assigned and the later ones keep their old
    // values.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  // Writes the field directly, so it must not be private and must be reachable from this package;
  // the value, null included, is assigned as given.
  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.context")
  public static void injectContext(AndroidAccountUpdateHandlerCommand instance, MailApplication context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.preferences")
  public static void injectPreferences(AndroidAccountUpdateHandlerCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.accountRemover")
  public static void injectAccountRemover(AndroidAccountUpdateHandlerCommand instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.crashManager")
  public static void injectCrashManager(AndroidAccountUpdateHandlerCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}

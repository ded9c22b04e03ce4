/*
 * Fills the commandFactory and preferences fields of a ChangeSenderNameProgressFragment that
 * already exists, because Dagger does not construct that object itself. create wraps the two
 * providers. injectMembers pulls one value from each and routes it through the two static setters.
 * The setters write the fields directly, so those fields must stay non-private and reachable from
 * this package.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.commands.mail.CommandFactory;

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
public final class ChangeSenderNameProgressFragment_MembersInjector implements MembersInjector<ChangeSenderNameProgressFragment> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public ChangeSenderNameProgressFragment_MembersInjector(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChangeSenderNameProgressFragment> create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new ChangeSenderNameProgressFragment_MembersInjector(commandFactoryProvider, preferencesProvider);
  }

  // The command factory is set before the preferences. Each call fetches new values from the
  // providers, so injecting the same fragment twice overwrites both fields.
  @Override
  public void injectMembers(ChangeSenderNameProgressFragment instance) {
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The annotation string must match the field written below. Renaming that field without updating
  // the string leaves the two out of step.
  @InjectedFieldSignature("com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment.commandFactory")
  public static void injectCommandFactory(ChangeSenderNameProgressFragment instance,
      CommandFactory commandFactory) {
    instance.commandFactory = commandFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.dialog.ChangeSenderNameProgressFragment.preferences")
  public static void injectPreferences(ChangeSenderNameProgressFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}

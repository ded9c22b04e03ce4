/*
 * Sets the two injectable fields of a PublicKeySearchDialogFragment, its Preferences and its
 * PgpCommunicatorProvider. injectMembers calls get() on the matching provider once for each field
 * each time it runs. The providers are held from construction, and create is a static shorthand
 * for the constructor.
 */
package com.meltarix.portal.ui.pgp.keychain;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.account.Preferences;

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
public final class PublicKeySearchDialogFragment_MembersInjector implements MembersInjector<PublicKeySearchDialogFragment> {
  private final Provider<Preferences> preferencesProvider;

  // Holds a Provider of PgpCommunicatorProvider, so its get() returns the object that the fragment
  // later asks for a directory communicator.
  private final Provider<PgpCommunicatorProvider> pgpCommunicatorProvider;

  public PublicKeySearchDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<PgpCommunicatorProvider> pgpCommunicatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pgpCommunicatorProvider = pgpCommunicatorProvider;
  }

  public static MembersInjector<PublicKeySearchDialogFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<PgpCommunicatorProvider> pgpCommunicatorProvider) {
    return new PublicKeySearchDialogFragment_MembersInjector(preferencesProvider, pgpCommunicatorProvider);
  }

  @Override
  public void injectMembers(PublicKeySearchDialogFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectPgpCommunicatorProvider(instance, pgpCommunicatorProvider.get());
  }

  // Writes the package-visible field directly and can be called on its own to set only that field;
  // the annotation records the target field.
  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment.preferences")
  public static void injectPreferences(PublicKeySearchDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment.pgpCommunicatorProvider")
  public static void injectPgpCommunicatorProvider(PublicKeySearchDialogFragment instance,
      PgpCommunicatorProvider pgpCommunicatorProvider) {
    instance.pgpCommunicatorProvider = pgpCommunicatorProvider;
  }
}

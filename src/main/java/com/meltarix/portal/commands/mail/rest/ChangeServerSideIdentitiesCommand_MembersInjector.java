/*
 * Sets the single IdentityRepo field of ChangeServerSideIdentitiesCommand. injectMembers asks the
 * stored provider for a repository on each call and passes it to the static setter, which writes
 * the package-visible field directly.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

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
public final class ChangeServerSideIdentitiesCommand_MembersInjector implements MembersInjector<ChangeServerSideIdentitiesCommand> {
  private final Provider<IdentityRepo> identityRepoProvider;

  public ChangeServerSideIdentitiesCommand_MembersInjector(
      Provider<IdentityRepo> identityRepoProvider) {
    this.identityRepoProvider = identityRepoProvider;
  }

  public static MembersInjector<ChangeServerSideIdentitiesCommand> create(
      Provider<IdentityRepo> identityRepoProvider) {
    return new ChangeServerSideIdentitiesCommand_MembersInjector(identityRepoProvider);
  }

  // A new get call is made for every command injected, so the repository is shared only if its
  // binding is scoped.
  @Override
  public void injectMembers(ChangeServerSideIdentitiesCommand instance) {
    injectIdentityRepo(instance, identityRepoProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand.identityRepo")
  public static void injectIdentityRepo(ChangeServerSideIdentitiesCommand instance,
      IdentityRepo identityRepo) {
    instance.identityRepo = identityRepo;
  }
}

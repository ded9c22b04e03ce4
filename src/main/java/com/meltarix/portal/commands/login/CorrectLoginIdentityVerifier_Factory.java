/*
 * Builds a CorrectLoginIdentityVerifier from a MailCommunicatorProvider and an
 * OAuth2LoginController, each taken from its own provider. get resolves both providers in that
 * order and passes them to newInstance, which calls the constructor directly. Every get call
 * constructs a new verifier, while the two dependencies are whatever their bindings return. create
 * and the constructor do the same thing; callers that already hold the two objects can skip the
 * providers and use newInstance.
 */
package com.meltarix.portal.commands.login;

import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorrectLoginIdentityVerifier_Factory implements Factory<CorrectLoginIdentityVerifier> {
  private final javax.inject.Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final javax.inject.Provider<OAuth2LoginController> oAuth2LoginControllerProvider;

  public CorrectLoginIdentityVerifier_Factory(
      javax.inject.Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      javax.inject.Provider<OAuth2LoginController> oAuth2LoginControllerProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.oAuth2LoginControllerProvider = oAuth2LoginControllerProvider;
  }

  @Override
  public CorrectLoginIdentityVerifier get() {
    // The argument order must match the verifier's constructor: communicator provider first, login
    // controller second.
    return newInstance(mailCommunicatorProvider.get(), oAuth2LoginControllerProvider.get());
  }

  public static CorrectLoginIdentityVerifier_Factory create(
      javax.inject.Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      javax.inject.Provider<OAuth2LoginController> oAuth2LoginControllerProvider) {
    return new CorrectLoginIdentityVerifier_Factory(mailCommunicatorProvider, oAuth2LoginControllerProvider);
  }

  /**
   * Builds a verifier directly from ready objects, for example in tests, without any provider
   * lookup.
   */
  public static CorrectLoginIdentityVerifier newInstance(
      MailCommunicatorProvider mailCommunicatorProvider,
      OAuth2LoginController oAuth2LoginController) {
    return new CorrectLoginIdentityVerifier(mailCommunicatorProvider, oAuth2LoginController);
  }
}

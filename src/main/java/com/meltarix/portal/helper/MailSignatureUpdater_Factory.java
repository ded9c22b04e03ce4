/*
 * Dagger factory that constructs a MailSignatureUpdater from preferences, a context and an
 * identity repository, resolving each provider again on every get() call.
 */
package com.meltarix.portal.helper;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.injection.modules.ComposeDaggerModule_ProvideIdentityRepoFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailSignatureUpdater_Factory implements Factory<MailSignatureUpdater> {
  public final Provider<Preferences> preferencesProvider;

  public final Provider<Context> contextProvider;

  public final Provider<IdentityRepo> identityRepoProvider;

  /**
   * The identity repository comes from the compose module's factory type. It is stored under the
   * general Provider type so get() resolves it like the other two.
   */
  public MailSignatureUpdater_Factory(Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider,
      ComposeDaggerModule_ProvideIdentityRepoFactory identityRepoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.identityRepoProvider = identityRepoProvider;
  }

  @Override
  public MailSignatureUpdater get() {
    return new MailSignatureUpdater(preferencesProvider.get(), contextProvider.get(), identityRepoProvider.get());
  }
}

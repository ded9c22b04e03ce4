/*
 * Dagger factory for PgpWorkerHelper, which needs a Context, a Preferences and a
 * PgpCommunicatorProvider. create captures one Provider for each; every get call resolves all
 * three eagerly, in that order, and hands them to newInstance, which builds a fresh helper each
 * time.
 */
package com.meltarix.portal.service.pgp;

import android.content.Context;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.account.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PgpWorkerHelper_Factory implements Factory<PgpWorkerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Holds a Provider of PgpCommunicatorProvider; get calls it once to obtain the
   * PgpCommunicatorProvider handed to the helper rather than passing the Provider itself.
   */
  private final Provider<PgpCommunicatorProvider> pgpCommunicatorProvider;

  public PgpWorkerHelper_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PgpCommunicatorProvider> pgpCommunicatorProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.pgpCommunicatorProvider = pgpCommunicatorProvider;
  }

  @Override
  public PgpWorkerHelper get() {
    // The argument order must match the PgpWorkerHelper constructor: context, preferences, then
    // the communicator provider.
    return newInstance(contextProvider.get(), preferencesProvider.get(), pgpCommunicatorProvider.get());
  }

  public static PgpWorkerHelper_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PgpCommunicatorProvider> pgpCommunicatorProvider) {
    return new PgpWorkerHelper_Factory(contextProvider, preferencesProvider, pgpCommunicatorProvider);
  }

  public static PgpWorkerHelper newInstance(Context context, Preferences preferences,
      PgpCommunicatorProvider pgpCommunicatorProvider) {
    return new PgpWorkerHelper(context, preferences, pgpCommunicatorProvider);
  }
}

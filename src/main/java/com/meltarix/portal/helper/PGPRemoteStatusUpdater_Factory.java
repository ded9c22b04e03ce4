/*
 * Supplies PGPRemoteStatusUpdater objects to Dagger from two injected dependencies, a
 * MailCommunicatorProvider and a PgpCommunicatorProvider. create stores providers for both, and
 * get reads each of them on every call and passes the values to newInstance. newInstance calls the
 * constructor directly.
 */
package com.meltarix.portal.helper;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so nothing here keeps one updater for reuse; each get produces a
 * new one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PGPRemoteStatusUpdater_Factory implements Factory<PGPRemoteStatusUpdater> {
  // Holds a Provider of the MailCommunicatorProvider type, not the communicator itself; it is read
  // each time get runs.
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<PgpCommunicatorProvider> pgpCommunicatorProvider;

  public PGPRemoteStatusUpdater_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PgpCommunicatorProvider> pgpCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.pgpCommunicatorProvider = pgpCommunicatorProvider;
  }

  @Override
  public PGPRemoteStatusUpdater get() {
    // The arguments are read in constructor order: mail first, then PGP.
    return newInstance(mailCommunicatorProvider.get(), pgpCommunicatorProvider.get());
  }

  public static PGPRemoteStatusUpdater_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<PgpCommunicatorProvider> pgpCommunicatorProvider) {
    return new PGPRemoteStatusUpdater_Factory(mailCommunicatorProvider, pgpCommunicatorProvider);
  }

  // Lets callers that already hold both dependencies skip the providers.
  public static PGPRemoteStatusUpdater newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      PgpCommunicatorProvider pgpCommunicatorProvider) {
    return new PGPRemoteStatusUpdater(mailCommunicatorProvider, pgpCommunicatorProvider);
  }
}

/*
 * Dagger factory for SyncChangeSetCalculator: each get() call asks the stored provider for a
 * MailSyncRepository and passes it to a newly constructed calculator, so the factory keeps no
 * calculator instance of its own.
 */
package com.meltarix.portal.core.restmail.sync;

import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncChangeSetCalculator_Factory implements Factory<SyncChangeSetCalculator> {
  public final Provider<MailSyncRepository> mailSyncRepositoryProvider;

  public SyncChangeSetCalculator_Factory(
      MailSyncRepository_Factory mailSyncRepositoryProvider) {
    this.mailSyncRepositoryProvider = mailSyncRepositoryProvider;
  }

  @Override
  public SyncChangeSetCalculator get() {
    return new SyncChangeSetCalculator(mailSyncRepositoryProvider.get());
  }
}

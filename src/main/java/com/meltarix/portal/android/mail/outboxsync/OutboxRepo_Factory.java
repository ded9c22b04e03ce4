/*
 * Builds an OutboxRepo from two DAO providers and a worker enqueuer provider, plus a
 * RepresentationConverter it creates directly. Because the converter is made with new rather than
 * injected, every repo gets its own converter, and no binding for that type is needed.
 */
package com.meltarix.portal.android.mail.outboxsync;

import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutboxRepo_Factory implements Factory<OutboxRepo>
{
  public final Provider<OutboxDao> outboxDaoProvider;

  public final Provider<OutboxAttachmentDao> attachmentDaoProvider;

  public final Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider;

  public OutboxRepo_Factory(Provider<OutboxDao> outboxDaoProvider,
      Provider<OutboxAttachmentDao> attachmentDaoProvider,
      Provider<OutboxSyncWorker.Enqueuer> outboxSyncWorkerEnqueuerProvider) {
    this.outboxDaoProvider = outboxDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.outboxSyncWorkerEnqueuerProvider = outboxSyncWorkerEnqueuerProvider;
  }

  @Override
  public OutboxRepo get() {
    // The constructor order is outbox DAO, attachment DAO, converter, then enqueuer. The converter
    // slot is the only argument not drawn from a provider.
    return new OutboxRepo(outboxDaoProvider.get(), attachmentDaoProvider.get(), new RepresentationConverter(), outboxSyncWorkerEnqueuerProvider.get());
  }
}

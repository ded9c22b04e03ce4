/*
 * Supplies the outbox attachment DAO, taken from whichever OutboxDatabase the database provider
 * returns on each get() call.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboxSyncInjectionModule_ProvideAttachmentDaoFactory implements Factory<OutboxAttachmentDao> {
    public final Provider<OutboxDatabase> dbProvider;

    /**
     * Only the database provider is kept; the DAO lookup needs nothing from the module.
     */
    public OutboxSyncInjectionModule_ProvideAttachmentDaoFactory(
            OutboxSyncInjectionModule module,
            Provider<OutboxDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public OutboxAttachmentDao get() {
        OutboxAttachmentDao outboxAttachmentDao = dbProvider.get().attachmentDao();

        // A null DAO from the database throws a NullPointerException here instead of being
        // injected into dependants.
        Preconditions.checkNotNullFromProvides(outboxAttachmentDao);
        return outboxAttachmentDao;
    }
}

/*
 * Supplies the main outbox DAO, looked up through the OutboxDatabase provider on every get() call
 * and checked for null before it is returned.
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OutboxSyncInjectionModule_ProvideDatabaseDaoFactory implements Factory<OutboxDao> {
    /**
     * The provider decides whether successive calls see the same database instance.
     */
    public final Provider<OutboxDatabase> dbProvider;

    public OutboxSyncInjectionModule_ProvideDatabaseDaoFactory(
            OutboxSyncInjectionModule module,
            Provider<OutboxDatabase> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public OutboxDao get() {
        OutboxDao outboxDao = dbProvider.get().outboxDao();
        // A null DAO throws NullPointerException here, so dependants never receive null.
        Preconditions.checkNotNullFromProvides(outboxDao);
        return outboxDao;
    }
}

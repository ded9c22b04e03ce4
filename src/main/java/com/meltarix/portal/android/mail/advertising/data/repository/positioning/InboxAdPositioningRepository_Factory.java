/*
 * Creates a new InboxAdPositioningRepository on each get() from a positioning DAO provider and a
 * background CoroutineDispatcher provider, passing both straight to the constructor.
 */
package com.meltarix.portal.android.mail.advertising.data.repository.positioning;

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InboxAdPositioningRepository_Factory implements Factory {
    public final Provider<InboxAdPositioningDao> inboxAdPositioningDaoProvider;
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    /**
     * The DAO argument is typed as Dagger's Factory, which extends Provider, so it fits the
     * Provider field.
     */
    public InboxAdPositioningRepository_Factory(Factory inboxAdPositioningDaoProvider, Provider backgroundDispatcherProvider) {
        this.inboxAdPositioningDaoProvider = inboxAdPositioningDaoProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Both lookups repeat on every call, so whether the DAO or dispatcher is shared depends on
        // the bound providers.
        InboxAdPositioningDao inboxAdPositioningDao = this.inboxAdPositioningDaoProvider.get();
        CoroutineDispatcher coroutineDispatcher = this.backgroundDispatcherProvider.get();
        return new InboxAdPositioningRepository(inboxAdPositioningDao, coroutineDispatcher);
    }
}

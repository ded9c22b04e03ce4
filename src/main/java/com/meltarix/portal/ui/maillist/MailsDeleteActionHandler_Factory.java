/*
 * Creates a MailsDeleteActionHandler on each get() call, pairing the persistent command enqueuer
 * with the mail repository taken from their providers.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailsDeleteActionHandler_Factory implements Factory {
    public final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;
    public final Provider<MailRepository> mailRepositoryProvider;

    /**
     * The enqueuer arrives as a DelegateFactory, whose delegate must be set before get() here
     * runs, because get() calls it at once and an unset DelegateFactory throws.
     */
    public MailsDeleteActionHandler_Factory(DelegateFactory persistentCommandEnqueuerProvider, Provider mailRepositoryProvider) {
        this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new MailsDeleteActionHandler(persistentCommandEnqueuerProvider.get(), mailRepositoryProvider.get());
    }
}

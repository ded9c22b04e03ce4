/*
 * Builds a PibaFallbackHandler from five dependencies. The constructor only stores one Provider
 * per dependency, and each call to get() asks every provider for its value and passes them, in
 * field order, into a new handler. Nothing is cached here, so repeated get() calls return distinct
 * handler objects; whether the DAOs, repository, ad dependencies and tracker are shared between
 * them depends on the providers passed in.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad;

import com.meltarix.portal.android.mail.advertising.data.local.dao.EndlessInboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad.InboxAdDao;
import com.meltarix.portal.android.mail.advertising.data.repository.positioning.InboxAdPositioningRepository;
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PibaFallbackHandler_Factory implements Factory<PibaFallbackHandler> {
    public final Provider<InboxAdDao> inboxAdDaoProvider;

    public final Provider<EndlessInboxAdDao> endlessInboxAdDaoProvider;

    public final Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider;

    public final Provider<AdDependencyProvider> adDependencyProvider;

    public final Provider<Tracker> trackerProvider;

    /**
     * Three parameters are typed Factory rather than Provider; they fit the Provider fields
     * unchanged because Dagger's Factory extends Provider.
     */
    public PibaFallbackHandler_Factory(
        Factory<InboxAdDao> inboxAdDaoProvider,
        Factory<EndlessInboxAdDao> endlessInboxAdDaoProvider,
        Provider<InboxAdPositioningRepository> inboxAdPositioningRepositoryProvider, Factory<AdDependencyProvider> adDependencyProvider,
        Provider<Tracker> trackerProvider) {
        this.inboxAdDaoProvider = inboxAdDaoProvider;
        this.endlessInboxAdDaoProvider = endlessInboxAdDaoProvider;
        this.inboxAdPositioningRepositoryProvider = inboxAdPositioningRepositoryProvider;
        this.adDependencyProvider = adDependencyProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PibaFallbackHandler get() {
        return new PibaFallbackHandler(inboxAdDaoProvider.get(), endlessInboxAdDaoProvider.get(),
            inboxAdPositioningRepositoryProvider.get(), adDependencyProvider.get(),
            trackerProvider.get());
    }
}

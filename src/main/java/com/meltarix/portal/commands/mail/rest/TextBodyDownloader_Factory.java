/*
 * Creates a TextBodyDownloader from context, mail repository and communicator providers, resolving
 * them only when get() is called. The communicator input is a Dagger DelegateFactory and needs its
 * delegate assigned first.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link TextBodyDownloader}.
 */
public final class TextBodyDownloader_Factory implements Factory<TextBodyDownloader> {

    public final Provider<Context> contextProvider;
    public final Provider<MailRepository> mailRepositoryProvider;
    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    /**
     * Create new {@link TextBodyDownloader_Factory}.
     *
     * @param mailCommunicatorProvider Communicator for network operation.
     * @param contextProvider          Application Context.
     * @param mailRepositoryProvider   Mail repository.
     */
    public TextBodyDownloader_Factory(
            DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
            Provider<Context> contextProvider,
            Provider<MailRepository> mailRepositoryProvider
    ) {
        this.contextProvider = contextProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    @Override
    public TextBodyDownloader get() {
        // The factory receives the communicator first, but TextBodyDownloader takes context,
        // repository, then communicator, so the arguments follow that order; each call builds a
        // new downloader.
        return new TextBodyDownloader(
                contextProvider.get(),
                mailRepositoryProvider.get(),
                mailCommunicatorProvider.get()
        );
    }
}

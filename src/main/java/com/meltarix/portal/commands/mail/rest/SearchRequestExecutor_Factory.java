package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * A factory for {@link SearchRequestExecutor}.
 */
public final class SearchRequestExecutor_Factory implements Factory<SearchRequestExecutor> {

    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    /**
     * Create a new {@link SearchRequestExecutor_Factory}.
     *
     * @param mailCommunicatorProvider communicator provider for network operation.
     */
    public SearchRequestExecutor_Factory(DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider) {
        // Only stored here. The communicator provider is resolved in get(), which lets a
        // DelegateFactory be wired before its delegate is set.
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    @Override
    public SearchRequestExecutor get() {
        // Creates a new executor on each call.
        return new SearchRequestExecutor(mailCommunicatorProvider.get());
    }
}

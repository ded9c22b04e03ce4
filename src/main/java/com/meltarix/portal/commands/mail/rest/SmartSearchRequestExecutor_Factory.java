package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailListCommunicatorProvider;
import com.meltarix.portal.network.MailListCommunicatorProvider_Factory;

import dagger.internal.Factory;

/**
 * A factory for {@link SmartSearchRequestExecutor}.
 */
public final class SmartSearchRequestExecutor_Factory implements Factory<SmartSearchRequestExecutor> {

    /**
     * Holds the concrete factory rather than a Provider, and each get() goes through the factory's
     * own get().
     */
    public final MailListCommunicatorProvider_Factory mailListCommunicatorProvider;

    /**
     * Create a new {@link SmartSearchRequestExecutor_Factory}.
     *
     * @param mailListCommunicatorProvider factory of the communicator provider for network operation.
     */
    public SmartSearchRequestExecutor_Factory(MailListCommunicatorProvider_Factory mailListCommunicatorProvider) {
        this.mailListCommunicatorProvider = mailListCommunicatorProvider;
    }

    @Override
    public SmartSearchRequestExecutor get() {
        // The cast narrows the factory's result to the type the executor's constructor takes. A
        // new executor is created on every call.
        return new SmartSearchRequestExecutor((MailListCommunicatorProvider) mailListCommunicatorProvider.get());
    }
}

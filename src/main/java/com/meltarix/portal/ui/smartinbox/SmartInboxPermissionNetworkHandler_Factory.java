/*
 * Builds a new SmartInboxPermissionNetworkHandler on every get, wrapping the mail communicator
 * provider obtained from a DelegateFactory.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;

public final class SmartInboxPermissionNetworkHandler_Factory implements Factory<SmartInboxPermissionNetworkHandler> {
    /**
     * A DelegateFactory is untyped here, so its result must be cast to MailCommunicatorProvider.
     * Its delegate has to be set before get is called, or resolution fails.
     */
    public final DelegateFactory mailCommunicatorProvider;

    public SmartInboxPermissionNetworkHandler_Factory(DelegateFactory mailCommunicatorProvider) {
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }

    @Override
    public SmartInboxPermissionNetworkHandler get() {
        return new SmartInboxPermissionNetworkHandler((MailCommunicatorProvider) mailCommunicatorProvider.get());
    }
}

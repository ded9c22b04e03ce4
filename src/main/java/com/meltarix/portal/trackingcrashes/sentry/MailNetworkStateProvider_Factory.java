/*
 * Wraps the injected ConnectivityManagerWrapper in a new MailNetworkStateProvider each time get()
 * is called. MailSentryInitializer_Factory takes this factory as its network-state source.
 */
package com.meltarix.portal.trackingcrashes.sentry;

import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailNetworkStateProvider_Factory implements Factory {
    public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public MailNetworkStateProvider_Factory(Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
        super();
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    }

    @Override
    public final Object get() {
        ConnectivityManagerWrapper connectivityManagerWrapper = this.connectivityManagerWrapperProvider.get();
        // Each call builds a new provider. Only the wrapper is shared, and only if its own
        // provider returns the same object.
        return new MailNetworkStateProvider(connectivityManagerWrapper);
    }
}

/*
 * Dagger factory that builds a UserInfoCommunicator around a UserInfoNetworkCommunicatorProvider
 * taken from its injected provider.
 */
package com.meltarix.portal.android.mail.userinfo.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserInfoCommunicator_Factory implements Factory<UserInfoCommunicator> {
    public final Provider<UserInfoNetworkCommunicatorProvider> userInfoNetworkCommunicatorProvider;

    public UserInfoCommunicator_Factory(Provider<UserInfoNetworkCommunicatorProvider> provider) {
        this.userInfoNetworkCommunicatorProvider = provider;
    }

    @Override // javax.inject.Provider
    public UserInfoCommunicator get() {
        // Each get call creates a new communicator and resolves the dependency at that moment, so
        // the provider's scoping decides whether instances share it.
        return new UserInfoCommunicator(this.userInfoNetworkCommunicatorProvider.get());
    }
}

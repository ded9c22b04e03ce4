/*
 * Provides ComposeRepo instances backed by a ComposeNetworkExecutor. The factory can be obtained
 * through the constructor or the static create helper.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComposeRepo_Factory implements Factory {
    public final Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider;

    public ComposeRepo_Factory(final Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider) {
        this.composeNetworkExecutorProvider = composeNetworkExecutorProvider;
    }

    /**
     * Same as calling the constructor. It returns a new factory on each call, not a shared one.
     */
    public static ComposeRepo_Factory create(final Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider) {
        return new ComposeRepo_Factory(composeNetworkExecutorProvider);
    }

    @Override
    public final Object get() {
        // The executor is looked up each time a repo is built.
        return new ComposeRepo(this.composeNetworkExecutorProvider.get());
    }
}

package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor_Factory;

import dagger.internal.Factory;

public final class ComposeRepo_Factory implements Factory {
    public final ComposeNetworkExecutor_Factory composeNetworkExecutorProvider;

    public ComposeRepo_Factory(final ComposeNetworkExecutor_Factory composeNetworkExecutorProvider) {
        this.composeNetworkExecutorProvider = composeNetworkExecutorProvider;
    }

    @Override
    public final Object get() {
        // The cast is needed because the executor factory's get() returns Object, just as this
        // class's own get() does.
        return new ComposeRepo((ComposeNetworkExecutor) this.composeNetworkExecutorProvider.get());
    }
}

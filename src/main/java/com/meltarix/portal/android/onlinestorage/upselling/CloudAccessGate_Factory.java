/*
 * Supplies Dagger with a new CloudAccessGate on each get(). The coroutine context is resolved at
 * once, while the remote configs repository is handed over as a lazy handle.
 */
package com.meltarix.portal.android.onlinestorage.upselling;

import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class CloudAccessGate_Factory implements Factory<CloudAccessGate> {
    public final Provider<CoroutineContext> ioDispatcherProvider;

    public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    public CloudAccessGate_Factory(Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider,
                                   Provider<CoroutineContext> ioDispatcherProvider) {
        this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public CloudAccessGate get() {
        // DoubleCheck.lazy defers the repository lookup until the gate first asks for it, and then
        // reuses that one instance.
        return new CloudAccessGate(DoubleCheck.lazy(remoteConfigsRepositoryProvider), ioDispatcherProvider.get());
    }
}

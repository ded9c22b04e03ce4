/*
 * Dagger factory that builds a new DownloadServiceExecutor on each get call, with nothing to
 * inject.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import dagger.internal.Factory;

public final class DownloadServiceExecutor_Factory implements Factory<DownloadServiceExecutor> {
    @Override
    public final DownloadServiceExecutor get() {
        return new DownloadServiceExecutor();
    }

    /**
     * The JVM creates INSTANCE only when this holder class is first used, so the shared factory is
     * created lazily.
     */
    public static final class InstanceHolder {
        public static final DownloadServiceExecutor_Factory INSTANCE = new DownloadServiceExecutor_Factory();
    }
}

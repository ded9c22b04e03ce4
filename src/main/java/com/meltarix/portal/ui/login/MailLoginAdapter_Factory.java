package com.meltarix.portal.ui.login;

import android.content.Context;

import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a fresh MailLoginAdapter on each get() call and keeps no instance of its own.
 */
public final class MailLoginAdapter_Factory implements Factory<MailLoginAdapter> {
    public final Provider<Context> contextProvider;

    public final Provider<CocosCommandProvider> cocosCommandProvider;

    public final Provider<ConfigUpdater> configUpdaterProvider;

    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<CrashManager> crashManagerProvider;

    public final Provider<MailAppMonProxy> appMonProxyProvider;

    /**
     * The six providers are only stored here, including the background CoroutineDispatcher. Each
     * is resolved when get() runs, so constructing this factory creates none of the dependencies.
     */
    public MailLoginAdapter_Factory(Provider<Context> contextProvider,
            Provider<CocosCommandProvider> cocosCommandProvider, Provider<ConfigUpdater> configUpdaterProvider,
            Provider<CoroutineDispatcher> backgroundDispatcherProvider,
            Provider<CrashManager> crashManagerProvider, Provider<MailAppMonProxy> appMonProxyProvider) {
        this.contextProvider = contextProvider;
        this.cocosCommandProvider = cocosCommandProvider;
        this.configUpdaterProvider = configUpdaterProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.appMonProxyProvider = appMonProxyProvider;
    }

    @Override
    public MailLoginAdapter get() {
        // Arguments follow the parameter order of the MailLoginAdapter constructor.
        return new MailLoginAdapter(contextProvider.get(), cocosCommandProvider.get(), configUpdaterProvider.get(),
                backgroundDispatcherProvider.get(), crashManagerProvider.get(), appMonProxyProvider.get());
    }
}

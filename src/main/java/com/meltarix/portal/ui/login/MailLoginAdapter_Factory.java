/*
 * Supplies MailLoginAdapter instances for the injection graph. It stores nine providers, covering
 * context, command provider, config updater and handler, feature toggles, login wizard config, a
 * background CoroutineDispatcher, crash reporting and preferences. It resolves all nine only when
 * get() is called. The static create method is a shorthand for the constructor, with the same
 * parameters in the same order.
 */
package com.meltarix.portal.ui.login;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.commands.CocosCommandProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.LoginWizardConfigBlock;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MailLoginAdapter_Factory implements Factory<MailLoginAdapter> {
    /**
     * Resolved on each get(), so the Context delivered depends on the binding behind this
     * provider.
     */
    public final Provider<Context> contextProvider;

    public final Provider<CocosCommandProvider> cocosCommandProvider;

    public final Provider<ConfigUpdater> configUpdaterProvider;

    public final Provider<ConfigHandler> configHandlerProvider;

    public final Provider<FeatureManager> featureManagerProvider;

    public final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

    /**
     * The dispatcher handed to the adapter for background coroutine work. Swapping this binding
     * changes the thread pool the adapter uses.
     */
    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<CrashManager> crashManagerProvider;

    /**
     * Listed last to match the position of Preferences in the MailLoginAdapter constructor.
     */
    public final Provider<Preferences> preferencesProvider;

    /**
     * The providers are only stored here, including the background CoroutineDispatcher. Each
     * is resolved when get() runs, so constructing this factory creates none of the dependencies.
     */
    public MailLoginAdapter_Factory(Provider<Context> contextProvider,
            Provider<CocosCommandProvider> cocosCommandProvider, Provider<ConfigUpdater> configUpdaterProvider,
            Provider<ConfigHandler> configHandlerProvider, Provider<FeatureManager> featureManagerProvider,
            Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
            Provider<CoroutineDispatcher> backgroundDispatcherProvider,
            Provider<CrashManager> crashManagerProvider, Provider<Preferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.cocosCommandProvider = cocosCommandProvider;
        this.configUpdaterProvider = configUpdaterProvider;
        this.configHandlerProvider = configHandlerProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Every call builds a new adapter, so callers that need one shared instance must rely on
     * scoping in the graph rather than on this method.
     */
    @Override
    public MailLoginAdapter get() {
        // The arguments follow the MailLoginAdapter constructor order exactly. The nine types are
        // all distinct, so a reordering here fails to compile rather than silently swapping
        // values. Any provider that throws aborts construction, and no partially built adapter is
        // returned.
        return new MailLoginAdapter(contextProvider.get(), cocosCommandProvider.get(), configUpdaterProvider.get(),
                configHandlerProvider.get(), featureManagerProvider.get(), loginWizardConfigBlockProvider.get(),
                backgroundDispatcherProvider.get(), crashManagerProvider.get(), preferencesProvider.get());
    }

    /**
     * Forwards unchanged to the constructor and does no null checks. A null provider goes
     * unnoticed until get() dereferences it.
     */
    public static MailLoginAdapter_Factory create(Provider<Context> contextProvider,
            Provider<CocosCommandProvider> cocosCommandProvider, Provider<ConfigUpdater> configUpdaterProvider,
            Provider<ConfigHandler> configHandlerProvider, Provider<FeatureManager> featureManagerProvider,
            Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider,
            Provider<CoroutineDispatcher> backgroundDispatcherProvider,
            Provider<CrashManager> crashManagerProvider, Provider<Preferences> preferencesProvider) {
        return new MailLoginAdapter_Factory(contextProvider, cocosCommandProvider, configUpdaterProvider,
                configHandlerProvider, featureManagerProvider, loginWizardConfigBlockProvider,
                backgroundDispatcherProvider, crashManagerProvider, preferencesProvider);
    }
}

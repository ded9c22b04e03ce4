/*
 * Builds a new Tracking2Adapter on each call to get() from eleven injected dependencies, as a
 * Dagger factory. The constructor only stores the providers, so nothing is resolved until get()
 * runs. get() then pulls nine dependencies at once, in the order the adapter's constructor takes
 * them. It hands over the eSIM and remote-config repositories as Dagger Lazy handles, so those two
 * are not created while the adapter is being built. Because a new adapter is made each time, any
 * single-instance behaviour must come from how this factory is bound, not from this code.
 */
package com.meltarix.portal.tracking2;


import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider;
import com.meltarix.portal.featuretoggle.features.Tracking2ConfigurationProvider_Factory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountAvatarRepositoryFactory;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Tracking2Adapter_Factory implements Factory {

    public final Tracking2ConfigurationProvider_Factory tracking2ConfigurationProvider;

    public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<Application> applicationContextProvider;

    public final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    public final Provider<ESimRepository> esimRepositoryProvider;

    public final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

    public final Provider<CrashManager> crashManagerProvider;

    public final ApplicationModule_ProvideAccountAvatarRepositoryFactory accountAvatarRepositoryProvider;

    public final Provider<OneInboxRepository> oneInboxRepositoryProvider;

    public final Provider<RemoteConfigsRepository> remoteConfigsRepositoryProvider;

    /**
     * Several parameters are typed as concrete factories or raw Provider and are kept in the
     * generic Provider fields, so the caller must pass providers of the matching types. A mismatch
     * only shows up as a ClassCastException inside get(). The mail communicator comes in as a
     * Dagger DelegateFactory, whose delegate must be set before get() is first called or that call
     * throws IllegalStateException.
     */
    public Tracking2Adapter_Factory(Tracking2ConfigurationProvider_Factory tracking2ConfigurationProvider, DelegateFactory mailCommunicatorProvider, Provider preferencesProvider, Provider applicationContextProvider, Provider connectivityManagerWrapperProvider, EsimDaggerModule_ProvideEsimRepositoryFactory esimRepositoryProvider, Provider backgroundDispatcherProvider, Provider crashManagerProvider, ApplicationModule_ProvideAccountAvatarRepositoryFactory accountAvatarRepositoryProvider, Provider oneInboxRepositoryProvider, RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory remoteConfigsRepositoryProvider) {

        super();
        this.tracking2ConfigurationProvider = tracking2ConfigurationProvider;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
        this.esimRepositoryProvider = esimRepositoryProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.accountAvatarRepositoryProvider = accountAvatarRepositoryProvider;
        this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
        this.remoteConfigsRepositoryProvider = remoteConfigsRepositoryProvider;
    }

    @Override
    public final Object get() {
        Tracking2ConfigurationProvider configuration = this.tracking2ConfigurationProvider.get();
        MailCommunicatorProvider communicatorProvider = this.mailCommunicatorProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        Application application = this.applicationContextProvider.get();
        ConnectivityManagerWrapper connectivityManagerWrapper = this.connectivityManagerWrapperProvider.get();
        // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy creates the
        // repository and later calls return that same instance. Creation is therefore put off
        // until the adapter actually uses it.
        Lazy esimRepository = DoubleCheck.lazy(this.esimRepositoryProvider);
        CoroutineDispatcher backgroundDispatcher = this.backgroundDispatcherProvider.get();
        CrashManager crashManager = this.crashManagerProvider.get();
        // The avatar repository factory's get() is cast here. A binding of any other type would
        // fail at this line.
        AccountAvatarRepository accountAvatarRepository = (AccountAvatarRepository)this.accountAvatarRepositoryProvider.get();
        OneInboxRepository oneInboxRepository = this.oneInboxRepositoryProvider.get();
        Lazy remoteConfigsRepository = DoubleCheck.lazy(this.remoteConfigsRepositoryProvider);
        return new Tracking2Adapter(configuration, communicatorProvider, preferences, application, connectivityManagerWrapper, esimRepository, backgroundDispatcher, crashManager, accountAvatarRepository, oneInboxRepository, remoteConfigsRepository);
    }
}

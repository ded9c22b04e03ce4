/*
 * Builds a MailListClickExecutor for Dagger from ten stored dependency sources plus one launcher
 * it creates itself. Some sources are held as concrete factory types rather than Provider
 * interfaces. The custom-tabs launcher comes from calling the module's static provide method on
 * that factory's module field. The eSIM, IAP and mail-list results are cast to the constructor's
 * parameter types. Each get() yields a new executor and a new ExternalUrlLauncher.
 */
package com.meltarix.portal.ui.maillist.viewmodel;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.lib.browser.ExternalUrlLauncher;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.advertising.data.repository.inboxad.InboxAdsRepository;
import com.meltarix.portal.android.mail.commons.esim.ESimRepository;
import com.meltarix.portal.android.mail.esim.di.EsimDaggerModule_ProvideEsimRepositoryFactory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.iap.IAPEntryPointDataCreator;
import com.meltarix.portal.iap.IAPEntryPointDataCreator_Factory;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideAccountManagerFactory;
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.MailListRepository_Factory;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class MailListClickExecutor_Factory implements Factory<MailListClickExecutor> {
    public final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    public final Provider<FolderRepository> folderRepositoryProvider;

    /**
     * Kept as the concrete factory type because get() reads its module field directly instead of
     * calling get() on it.
     */
    public final ApplicationModule_ProvideCustomTabsLauncherFactory customTabsLauncherProvider;

    public final EsimDaggerModule_ProvideEsimRepositoryFactory esimRepositoryProvider;

    public final Provider<AccountManager> accountManagerProvider;

    public final IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider;

    public final Provider<Preferences> preferencesProvider;

    public final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

    public final MailListRepository_Factory mailListRepositoryProvider;

    /**
     * Receives the component's IoDispatcherProvider. The CoroutineContext it returns becomes the
     * executor's last constructor argument.
     */
    public final Provider<CoroutineContext> ioDispatcherProvider;

    /**
     * Several parameters are narrower than the fields they fill. The account-manager factory, the
     * inbox-ads DelegateFactory and the IoDispatcherProvider are each stored as a plain Provider,
     * so only their get() is used later. The inbox-ads delegate has to be set before get() is
     * called on this factory.
     */
    public MailListClickExecutor_Factory(Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
            Provider<FolderRepository> folderRepositoryProvider,
            ApplicationModule_ProvideCustomTabsLauncherFactory customTabsLauncherProvider,
            EsimDaggerModule_ProvideEsimRepositoryFactory esimRepositoryProvider,
            ApplicationModule_ProvideAccountManagerFactory accountManagerProvider,
            IAPEntryPointDataCreator_Factory iapEntryPointDataCreatorProvider,
            Provider<Preferences> preferencesProvider, DelegateFactory<InboxAdsRepository> inboxAdsRepositoryProvider,
            MailListRepository_Factory mailListRepositoryProvider,
            DaggerLiveApplicationComponent.LiveApplicationComponentImpl.IoDispatcherProvider ioDispatcherProvider) {
        this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
        this.folderRepositoryProvider = folderRepositoryProvider;
        this.customTabsLauncherProvider = customTabsLauncherProvider;
        this.esimRepositoryProvider = esimRepositoryProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.iapEntryPointDataCreatorProvider = iapEntryPointDataCreatorProvider;
        this.preferencesProvider = preferencesProvider;
        this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
        this.mailListRepositoryProvider = mailListRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final MailListClickExecutor get() {
        // Arguments must match the MailListClickExecutor constructor order exactly.
        // ExternalUrlLauncher is constructed directly, with no injected dependencies. The casts
        // convert the eSIM, IAP and mail-list factory results to the types the constructor
        // declares.
        return new MailListClickExecutor(virtualFolderRepositoryProvider.get(), folderRepositoryProvider.get(),
                ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(
                        customTabsLauncherProvider.module),
                new ExternalUrlLauncher(), (ESimRepository) esimRepositoryProvider.get(),
                accountManagerProvider.get(), (IAPEntryPointDataCreator) iapEntryPointDataCreatorProvider.get(),
                preferencesProvider.get(), inboxAdsRepositoryProvider.get(),
                (MailListRepository) mailListRepositoryProvider.get(), ioDispatcherProvider.get());
    }
}

/*
 * Populates nine fields of an already-built EnterPasswordViewModelFactory: preferences, a command
 * executor, a mail refresher provider, a notification manager, an account remover, a tracker, a
 * crash manager, an Android Context and an authorization code grant handler. Each field has its
 * own Provider held by this injector. injectMembers calls get() on all nine in a fixed order and
 * hands each result to a static setter that assigns the field directly. Because this fills fields
 * instead of calling a constructor, the target can be created elsewhere and injected afterwards.
 */
package com.meltarix.portal.ui.login.reenter;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EnterPasswordViewModelFactory_MembersInjector implements MembersInjector<EnterPasswordViewModelFactory> {

    private final Provider<Preferences> preferencesProvider;

    private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

    /**
     * Holds a Provider whose value type is MailRefresherProvider. Its get() returns that
     * MailRefresherProvider object, and that object is what lands in the target's field.
     */
    private final Provider<MailRefresherProvider> mailRefresherProvider;

    private final Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider;

    private final Provider<AccountRemover> accountRemoverProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<CrashManager> crashManagerProvider;

    /**
     * The Context obtained from this provider is stored as given; this class does not choose, wrap
     * or check it.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

    /**
     * All nine parameter types are distinct, so swapping two arguments is a compile error rather
     * than a silent miswiring. The order still has to match create, which passes them
     * positionally.
     */
    public EnterPasswordViewModelFactory_MembersInjector(Provider<Preferences> preferencesProvider,
            Provider<RxCommandExecutor> rxCommandExecutorProvider,
            Provider<MailRefresherProvider> mailRefresherProvider,
            Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
            Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
            Provider<CrashManager> crashManagerProvider, Provider<Context> contextProvider,
            Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.rxCommandExecutorProvider = rxCommandExecutorProvider;
        this.mailRefresherProvider = mailRefresherProvider;
        this.enterPasswordNotificationManagerProvider = enterPasswordNotificationManagerProvider;
        this.accountRemoverProvider = accountRemoverProvider;
        this.trackerProvider = trackerProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.contextProvider = contextProvider;
        this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    }

    /**
     * Only forwards its nine arguments to the constructor and returns the result under the
     * MembersInjector interface type.
     */
    public static MembersInjector<EnterPasswordViewModelFactory> create(
            Provider<Preferences> preferencesProvider,
            Provider<RxCommandExecutor> rxCommandExecutorProvider,
            Provider<MailRefresherProvider> mailRefresherProvider,
            Provider<EnterPasswordNotificationManager> enterPasswordNotificationManagerProvider,
            Provider<AccountRemover> accountRemoverProvider, Provider<Tracker> trackerProvider,
            Provider<CrashManager> crashManagerProvider, Provider<Context> contextProvider,
            Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
        return new EnterPasswordViewModelFactory_MembersInjector(preferencesProvider, rxCommandExecutorProvider, mailRefresherProvider, enterPasswordNotificationManagerProvider, accountRemoverProvider, trackerProvider, crashManagerProvider, contextProvider, authorizationCodeGrantHandlerProvider);
    }

    @Override
    public void injectMembers(EnterPasswordViewModelFactory instance) {
        // Fields are written in declaration order. If any get() throws, the earlier fields are
        // already set and the later ones keep their previous values. For example, a failure in
        // contextProvider leaves preferences through crashManager assigned, but context and
        // authorizationCodeGrantHandler unchanged.
        injectPreferences(instance, preferencesProvider.get());
        injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
        // Passes the MailRefresherProvider object obtained from get(), not the Provider wrapper
        // held in this injector.
        injectMailRefresherProvider(instance, mailRefresherProvider.get());
        injectEnterPasswordNotificationManager(instance, enterPasswordNotificationManagerProvider.get());
        injectAccountRemover(instance, accountRemoverProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectCrashManager(instance, crashManagerProvider.get());
        injectContext(instance, contextProvider.get());
        injectAuthorizationCodeGrantHandler(instance, authorizationCodeGrantHandlerProvider.get());
    }

    /**
     * Each setter writes one field directly from this package, so every target field in
     * EnterPasswordViewModelFactory must be non-private. The annotation names the field the setter
     * targets.
     */
    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.preferences")
    public static void injectPreferences(EnterPasswordViewModelFactory instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.rxCommandExecutor")
    public static void injectRxCommandExecutor(EnterPasswordViewModelFactory instance,
            RxCommandExecutor rxCommandExecutor) {
        instance.rxCommandExecutor = rxCommandExecutor;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.mailRefresherProvider")
    public static void injectMailRefresherProvider(EnterPasswordViewModelFactory instance,
            MailRefresherProvider mailRefresherProvider) {
        instance.mailRefresherProvider = mailRefresherProvider;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.enterPasswordNotificationManager")
    public static void injectEnterPasswordNotificationManager(EnterPasswordViewModelFactory instance,
            EnterPasswordNotificationManager enterPasswordNotificationManager) {
        instance.enterPasswordNotificationManager = enterPasswordNotificationManager;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.accountRemover")
    public static void injectAccountRemover(EnterPasswordViewModelFactory instance,
            AccountRemover accountRemover) {
        instance.accountRemover = accountRemover;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.tracker")
    public static void injectTracker(EnterPasswordViewModelFactory instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.crashManager")
    public static void injectCrashManager(EnterPasswordViewModelFactory instance,
            CrashManager crashManager) {
        instance.crashManager = crashManager;
    }

    /**
     * Can be called alone to replace only the context, leaving the other eight fields as they are.
     */
    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.context")
    public static void injectContext(EnterPasswordViewModelFactory instance, Context context) {
        instance.context = context;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.EnterPasswordViewModelFactory.authorizationCodeGrantHandler")
    public static void injectAuthorizationCodeGrantHandler(EnterPasswordViewModelFactory instance,
            AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
        instance.authorizationCodeGrantHandler = authorizationCodeGrantHandler;
    }
}

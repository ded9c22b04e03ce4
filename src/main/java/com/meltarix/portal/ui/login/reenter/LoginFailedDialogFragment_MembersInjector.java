/*
 * Injects six fields into a LoginFailedDialogFragment. Five match the ones
 * CorruptedAccountDialogFragment_MembersInjector sets (preferences, tracker, account remover,
 * coroutine dispatcher, crash manager), and the sixth is a FeatureManager. injectMembers reads one
 * value from each provider and routes it through a per-field static setter that assigns it
 * directly. create wraps the six providers in a new injector.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
public final class LoginFailedDialogFragment_MembersInjector implements MembersInjector<LoginFailedDialogFragment> {

    private final Provider<Preferences> preferencesProvider;

    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<AccountRemover> accountRemoverProvider;

    /**
     * Supplies a CoroutineDispatcher that ends up in the fragment's field named coroutineContext.
     */
    private final Provider<CoroutineDispatcher> coroutineContextProvider;

    private final Provider<CrashManager> crashManagerProvider;

    /**
     * The only provider with no counterpart in the corrupted-account injector; its value is
     * written last in injectMembers.
     */
    private final Provider<FeatureManager> featureManagerProvider;

    /**
     * The six parameter types are all different, so a swapped pair of arguments fails to compile
     * rather than putting the wrong object in a field.
     */
    public LoginFailedDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<AccountRemover> accountRemoverProvider,
            Provider<CoroutineDispatcher> coroutineContextProvider,
            Provider<CrashManager> crashManagerProvider,
            Provider<FeatureManager> featureManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.accountRemoverProvider = accountRemoverProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.featureManagerProvider = featureManagerProvider;
    }

    /**
     * Only forwards to the constructor, returning the injector as a MembersInjector.
     */
    public static MembersInjector<LoginFailedDialogFragment> create(
            Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
            Provider<AccountRemover> accountRemoverProvider,
            Provider<CoroutineDispatcher> coroutineContextProvider,
            Provider<CrashManager> crashManagerProvider,
            Provider<FeatureManager> featureManagerProvider) {
        return new LoginFailedDialogFragment_MembersInjector(preferencesProvider, trackerHelperProvider, accountRemoverProvider, coroutineContextProvider, crashManagerProvider, featureManagerProvider);
    }

    @Override
    public void injectMembers(LoginFailedDialogFragment instance) {
        // Fields are set in the order preferences, tracker, remover, dispatcher, crash manager,
        // feature manager. If one get() throws partway, earlier fields stay written and later ones
        // keep their old values. For example, a failing crashManagerProvider leaves featureManager
        // unset.
        injectPreferences(instance, preferencesProvider.get());
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectAccountRemover(instance, accountRemoverProvider.get());
        injectCoroutineContext(instance, coroutineContextProvider.get());
        injectCrashManager(instance, crashManagerProvider.get());
        injectFeatureManager(instance, featureManagerProvider.get());
    }

    /**
     * A single direct assignment, so the fragment must declare this field non-private and visible
     * to this package.
     */
    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.preferences")
    public static void injectPreferences(LoginFailedDialogFragment instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.trackerHelper")
    public static void injectTrackerHelper(LoginFailedDialogFragment instance,
            Tracker trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.accountRemover")
    public static void injectAccountRemover(LoginFailedDialogFragment instance,
            AccountRemover accountRemover) {
        instance.accountRemover = accountRemover;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.coroutineContext")
    public static void injectCoroutineContext(LoginFailedDialogFragment instance,
            CoroutineDispatcher coroutineContext) {
        instance.coroutineContext = coroutineContext;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.crashManager")
    public static void injectCrashManager(LoginFailedDialogFragment instance,
            CrashManager crashManager) {
        instance.crashManager = crashManager;
    }

    /**
     * Can be called by itself to replace only the feature manager without querying the other five
     * providers.
     */
    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment.featureManager")
    public static void injectFeatureManager(LoginFailedDialogFragment instance,
            FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }
}

/*
 * Supplies a CorruptedAccountDialogFragment with five collaborators: preferences, a tracker, an
 * account remover, a coroutine dispatcher and a crash manager. Each has its own provider here.
 * injectMembers calls get() on all five in a fixed order and passes each result to a static setter
 * that assigns the fragment's matching field directly. create builds an injector from the same
 * five providers in constructor order, and each static setter can be used alone to set one field
 * without touching the rest.
 */
package com.meltarix.portal.ui.login.reenter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.cleaning.AccountRemover;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
public final class CorruptedAccountDialogFragment_MembersInjector implements MembersInjector<CorruptedAccountDialogFragment> {

    private final Provider<Preferences> preferencesProvider;

    private final Provider<Tracker> trackerHelperProvider;

    private final Provider<AccountRemover> accountRemoverProvider;

    /**
     * Yields a CoroutineDispatcher, which is stored in the fragment's field named
     * coroutineContext.
     */
    private final Provider<CoroutineDispatcher> coroutineContextProvider;

    private final Provider<CrashManager> crashManagerProvider;

    /**
     * The five parameter types are all different, so passing two providers in swapped positions
     * fails to compile instead of wiring the wrong object.
     */
    public CorruptedAccountDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
            Provider<Tracker> trackerHelperProvider,
            Provider<AccountRemover> accountRemoverProvider,
            Provider<CoroutineDispatcher> coroutineContextProvider,
            Provider<CrashManager> crashManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.trackerHelperProvider = trackerHelperProvider;
        this.accountRemoverProvider = accountRemoverProvider;
        this.coroutineContextProvider = coroutineContextProvider;
        this.crashManagerProvider = crashManagerProvider;
    }

    /**
     * Only forwards to the constructor, returning the result under the MembersInjector interface
     * type.
     */
    public static MembersInjector<CorruptedAccountDialogFragment> create(
            Provider<Preferences> preferencesProvider, Provider<Tracker> trackerHelperProvider,
            Provider<AccountRemover> accountRemoverProvider,
            Provider<CoroutineDispatcher> coroutineContextProvider,
            Provider<CrashManager> crashManagerProvider) {
        return new CorruptedAccountDialogFragment_MembersInjector(preferencesProvider, trackerHelperProvider, accountRemoverProvider, coroutineContextProvider, crashManagerProvider);
    }

    @Override
    public void injectMembers(CorruptedAccountDialogFragment instance) {
        // Fields are written in the order preferences, tracker, remover, dispatcher, crash
        // manager. If one provider's get() throws, the fields before it are already set and the
        // ones after it keep their earlier values. For example, a failure in
        // accountRemoverProvider leaves preferences and trackerHelper written but coroutineContext
        // and crashManager untouched.
        injectPreferences(instance, preferencesProvider.get());
        injectTrackerHelper(instance, trackerHelperProvider.get());
        injectAccountRemover(instance, accountRemoverProvider.get());
        injectCoroutineContext(instance, coroutineContextProvider.get());
        injectCrashManager(instance, crashManagerProvider.get());
    }

    /**
     * Each setter is one direct field write, so the fragment's field has to be non-private and
     * reachable from this package. The annotation records which field the setter targets.
     */
    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.preferences")
    public static void injectPreferences(CorruptedAccountDialogFragment instance,
            Preferences preferences) {
        instance.preferences = preferences;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.trackerHelper")
    public static void injectTrackerHelper(CorruptedAccountDialogFragment instance,
            Tracker trackerHelper) {
        instance.trackerHelper = trackerHelper;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.accountRemover")
    public static void injectAccountRemover(CorruptedAccountDialogFragment instance,
            AccountRemover accountRemover) {
        instance.accountRemover = accountRemover;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.coroutineContext")
    public static void injectCoroutineContext(CorruptedAccountDialogFragment instance,
            CoroutineDispatcher coroutineContext) {
        // The dispatcher is stored as given; nothing in this class runs work on it.
        instance.coroutineContext = coroutineContext;
    }

    @InjectedFieldSignature("com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment.crashManager")
    public static void injectCrashManager(CorruptedAccountDialogFragment instance,
            CrashManager crashManager) {
        instance.crashManager = crashManager;
    }
}

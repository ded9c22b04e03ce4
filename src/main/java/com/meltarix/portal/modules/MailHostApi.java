/*
 * Adapts the mail app to the host interface that embedded modules call into, giving each module
 * its own directories, a crash reporter, PIN lock access, the current account, remote config,
 * tracking and push control. The constructor builds the per-module pieces once, while most getters
 * fetch their object from the application component on each call. The PIN lock manager is the
 * shared state: lockNow and the inner lock-screen class both read it. Push teardown in
 * requestInstanceIdRemoval runs only after every enabled module has been checked for an FCM need.
 */
package com.meltarix.portal.modules;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.core.restmail.RESTPushRegistrar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory;
import com.meltarix.portal.push.FirebasePushPreferences;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.pinlock.LockScreenActivity;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel;
import com.meltarix.portal.ui.login.LoginIntentHandler;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.worker.PacsRequestWorker;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * The mail-host api.
 */
public final class MailHostApi implements HostApi {

    public final Context context;
    public final ModuleType moduleType;
    public final MailHostDirectories directories;
    public final ModuleCrashReporter crashReporter;
    /**
     * One lock-screen object per host, handed out on every getLockScreen call; it reads this
     * host's pinlockManager rather than holding its own.
     */
    public final LockScreenImpl lockScreen = new LockScreenImpl();

    public final PinLockManager pinlockManager;

    public final AttentionMessageSharedPreferences attentionMessageSharedPrefs;

    /**
     * @param context     the android context
     * @param moduleType  the specific module type
     * @param crashManager the crash manager
     */
    public MailHostApi(final Context context,
                       final ModuleType moduleType,
                       final CrashManager crashManager) {
        this.context = context;
        this.moduleType = moduleType;

        // The directories object resolves its folders lazily from these two fields, so both are
        // set here before it is stored; the module type's text becomes the folder name under the
        // cache and files roots.
        MailHostDirectories directories = new MailHostDirectories();
        directories.context = context;
        directories.moduleFolderName = moduleType.getText();
        this.directories = directories;
        this.crashReporter = new ModuleCrashReporter(crashManager);
        // Taken from the concrete Dagger component by cast; lockNow and LockScreenImpl both
        // consult this same manager.
        this.pinlockManager = ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
                .pinLockManagerProvider.get();

        this.attentionMessageSharedPrefs = new AttentionMessageSharedPreferences(context);
    }

    @NonNull
    @Override
    public ModuleCrashReporter getCrashReporter() {
        return crashReporter;
    }

    @Nullable
    @Override
    public Account getCurrentSelectedAccount() {
        final Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();
        // -333L is passed as the fallback, so when no last-used id is stored the check below
        // returns null; -100L is refused the same way, and any other id goes to getAccount, whose
        // result is returned as is.
        long accountId = preferences.getLastUsedAccountId(-333L);
        if (accountId == -333L || accountId == -100L) {
            return null;
        }
        return preferences.getAccount(accountId);
    }

    @NonNull
    @Override
    public RemoteConfigsRepository getRemoteConfigsRepository() {
        // Obtained through the Dagger module's provider method on each call instead of being kept
        // in a field.
        return RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory.provideRemoteConfigsRepository(
                ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
                        .remoteConfigsDaggerModule);
    }

    @NonNull
    @Override
    public HostTracker getHostTracker() {
        // A fresh wrapper around the component's tracker is built per call.
        return new HostTracker(ComponentProvider.getApplicationComponent().getTracker());
    }

    @NotNull
    @Override
    public Intent getLauncherActivityIntent() {
        return new Intent(context, HostActivity.class);
    }

    @NonNull
    @Override
    public LockScreenImpl getLockScreen() {
        return this.lockScreen;
    }

    /** The cloud module runs inside the mail app. */
    @Override
    public boolean isAllInOne() {
        return true;
    }

    /** Locks at once when PIN locking is on: the lock screen shows until the PIN is entered. */
    @Override
    public void lockNow() {
        // With locking off this does nothing. The manager is marked locked before the lock screen
        // starts; NEW_TASK is needed because the stored context may not be an activity.
        if (pinlockManager.isLockingEnabled()) {
            pinlockManager.setLocked();
            context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The mail app owns its accounts: they are added and removed in its own settings. */
    @Override
    public boolean isModuleAllowedToManageAccounts() {
        return false;
    }

    /** The account's PAC is requested again, which brings its new quota and services. */
    @Override
    public void scheduleModuleAccountEventsService(@NonNull AccountId accountId) {
        // The account is found by the string form of the id; an unknown id skips the PAC request
        // without error.
        Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(accountId.toString());
        if (account != null) {
            new PacsRequestWorker.Enqueuer(context).enqueue(account.getId(), false);
        }
    }

    @NonNull
    @Override
    public Intent getLoginActivityIntent() {
        return LoginIntentHandler.getIntent(context);
    }

    @Nullable
    @Override
    public ModuleAccountEvents getModuleAccountEvents() {
        return new ModuleAccountEvents();
    }

    @Override
    public void dismissAttentionMessage() {
        // -1 marks no stored message. Only id 601 is acted on; clear() wipes every key in these
        // preferences, not just pref_id, and apply() writes them in the background before the
        // listener, if one is registered, is told to clear the message.
        int prefId = attentionMessageSharedPrefs.getPref().getInt("pref_id", -1);
        if (prefId != -1) {
            // only the attention message with id 601 is dismissed by modules
            if (prefId == 601) {
                SharedPreferences.Editor editor = attentionMessageSharedPrefs.getPref().edit();
                editor.clear();
                editor.apply();
                HostActivityViewModel listener = attentionMessageSharedPrefs.getListener();
                if (listener != null) {
                    listener.clearAttentionMessage();
                }
            }
        }

    }

    @NonNull
    @Override
    public MailApplication getApplication() {
        return ComponentProvider.getApplicationComponent().getMailApplication();
    }

    @Override
    public void requestFirebaseInitialization() {
        // Turns data collection and auto-init back on, then requests a token, whose success is
        // only logged.
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(true);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(
                task -> Timber.d("FirebaseMessaging is active after fix")
        );
    }

    @Override
    public void requestInstanceIdRemoval() {
        ModulesManager modulesManager = ComponentProvider.getApplicationComponent().getMailApplication().getModulesManager();

        boolean atLeastOneModuleRequiresFCM = false;

        // Every enabled module is visited; once one reports needing FCM the flag stays true.
        for (ModulesAdapter item : modulesManager.getOrderedEnabledModules()) {
            if (!atLeastOneModuleRequiresFCM && item.isFCMRequired()) {
                atLeastOneModuleRequiresFCM = true;
            }
        }

        // Firebase is only kept while at least one enabled module needs FCM
        if (!atLeastOneModuleRequiresFCM) {
            Timber.i("Removing instance id");

            // Teardown order: stored push token emptied, the REST registrar's preferences cleared,
            // auto-init and data collection turned off, the Firebase installation deleted, and
            // finally every module registered again with an empty token.
            new FirebasePushPreferences().storePushToken("");
            new RESTPushRegistrar().context.getSharedPreferences("RESTPushRegistrarPrefs", Context.MODE_PRIVATE)
                    .edit().clear().apply();

            FirebaseMessaging.getInstance().setAutoInitEnabled(false);

            FirebaseApp.getInstance().setDataCollectionDefaultEnabled(false);

            FirebaseInstallations.getInstance().delete();

            modulesManager.registerAllModulesForPush("");
        }
    }

    /**
     * Inner, non-static class, so each instance is tied to the MailHostApi that created it and
     * reads its pinlockManager; getOwner returns that host.
     */
    public final class LockScreenImpl {

        public boolean isLockingEnabled() {
            return pinlockManager.isLockingEnabled();
        }

        public MailHostApi getOwner() {
            return MailHostApi.this;
        }
    }
}

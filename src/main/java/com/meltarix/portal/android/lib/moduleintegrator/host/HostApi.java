package com.meltarix.portal.android.lib.moduleintegrator.host;

import android.content.Intent;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository;
import com.meltarix.portal.modules.HostTracker;
import com.meltarix.portal.modules.MailHostApi;
import com.meltarix.portal.modules.ModuleAccountEvents;
import com.meltarix.portal.modules.ModuleCrashReporter;

/**
 * Services the host exposes to modules. Several getters return the mail app's concrete types, so
 * callers depend on those classes.
 */
public interface HostApi {

    MailApplication getApplication();

    Intent getLauncherActivityIntent();

    Intent getLoginActivityIntent();

    void dismissAttentionMessage();

    void requestInstanceIdRemoval();

    void requestFirebaseInitialization();

    ModuleCrashReporter getCrashReporter();

    MailHostApi.LockScreenImpl getLockScreen();

    ModuleAccountEvents getModuleAccountEvents();

    HostTracker getHostTracker();

    Account getCurrentSelectedAccount();

    RemoteConfigsRepository getRemoteConfigsRepository();

    /** True when the module runs inside the host app rather than as an app of its own. */
    boolean isAllInOne();

    /** Locks the app at once, as the pin lock does after its timeout. */
    void lockNow();

    /** True when the module may add and remove accounts itself. */
    boolean isModuleAllowedToManageAccounts();

    /** Has the host refresh the account's state, e.g. after a purchase, so the module shows it now. */
    void scheduleModuleAccountEventsService(AccountId accountId);
}

/*
 * Decides whether the user must log in before an activity goes on. When no online storage account
 * is stored, it launches the host's login activity. That launch either replaces the calling
 * activity or waits for a result, depending on how the caller was started.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.app.Activity;
import android.content.Intent;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationStore;

import timber.log.Timber;

public final class LoginHelper {
    public final HostApi hostApi;
    public final OnlineStorageAccountManager onlineStorageAccountManager;

    public LoginHelper(HostApi hostApi, OnlineStorageAccountManager onlineStorageAccountManager,
                       NavigationStore navigationStore) {
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.hostApi = hostApi;
    }

    public final boolean startLoginActivityIfNoAccountAvailable(Activity context, Intent intent) {
        // An empty account list means the login flow is started and true is returned.
        boolean noAccounts = onlineStorageAccountManager.getListOfAccounts().isEmpty();
        Timber.w("Found no accounts? %s", noAccounts);

        if (noAccounts) {
            Intent loginIntent = hostApi.getLoginActivityIntent();
            if (intent != null) {
                // Copies the caller's action, so the login screen knows how the caller was
                // launched.
                loginIntent.setAction(intent.getAction());
                if (Intent.ACTION_MAIN.equals(intent.getAction())) {
                    // started without a result, this activity finishes right away
                    context.startActivity(loginIntent);
                    context.finish();
                    return noAccounts;
                }
            }
            // Reached when the intent is null or its action is not MAIN. The caller stays open and
            // later receives the result under request code 500.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivityForResult(loginIntent, 500);
        }

        return noAccounts;
    }
}

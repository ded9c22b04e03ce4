/*
 * Base activity for file-list screens. On creation it takes the account manager and login helper
 * from the application component and records whether it was started to pick content. It may then
 * hand off to login or lock the screen with a PIN. A flag saved with the instance state tells the
 * next onCreate whether the previous instance was torn down for a configuration change, so the PIN
 * lock is skipped on such a rebuild but applied on other starts. Subclasses can override
 * canRedirectToLogin to turn off the login redirect. New intents replace the current one, and the
 * action-bar home button acts as back.
 */
package com.meltarix.portal.android.onlinestorage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.utils.LoginHelper;
import com.meltarix.portal.ui.pinlock.PinLockManager;

public abstract class BaseFileListActivity extends BaseActivity {
    /**
     * True when the launching intent's action is ACTION_GET_CONTENT; it is set only in onCreate,
     * so onNewIntent does not recompute it.
     */
    public boolean mGetContentMode;

    public LoginHelper loginHelper;

    public OnlineStorageAccountManager accountManager;

    /**
     * Bundle key for whether the saving instance was changing configurations; written in
     * onSaveInstanceState and read in onCreate.
     */
    private static final String STATE_CHANGING_CONFIGURATIONS = "changingConfigurations";

    /**
     * Hook checked in onCreate; returning false keeps loginStarted false, which lets the PIN lock
     * path run.
     */
    public Boolean canRedirectToLogin(){
        return Boolean.TRUE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled result for request code 200 also finishes this activity; every result is
        // still passed on to super.
        if (Activity.RESULT_CANCELED == resultCode
                && 200 == requestCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationComponent applicationComponent = ComponentProvider.getApplicationComponent();
        this.accountManager = applicationComponent.getOnlineStorageAccountManager();
        loginHelper = applicationComponent.getLoginHelper();

        mGetContentMode = Intent.ACTION_GET_CONTENT.equals(getIntent().getAction());
        // In pick-content mode the result is preset to cancelled, so leaving without choosing
        // reports cancellation to the caller.
        if (mGetContentMode) {
            setResult(Activity.RESULT_CANCELED, null);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
        }
        // With the redirect allowed, loginStarted is whatever the helper returns for this activity
        // and intent; otherwise it stays false.
        boolean loginStarted = canRedirectToLogin()
                ? loginHelper.startLoginActivityIfNoAccountAvailable(this, getIntent())
                : false;//do nothing in this case
        // A null bundle means a fresh start, and a missing key reads as false.
        boolean recreatedForConfigChange = savedInstanceState != null
                && savedInstanceState.getBoolean(STATE_CHANGING_CONFIGURATIONS, false);
        // The PIN lock is armed only when no login screen was launched and this is not a
        // configuration-change rebuild. For example, a fresh start with an account present locks
        // and may show the PIN screen, while a rotation does not.
        if (!loginStarted && !recreatedForConfigChange) {
            PinLockManager pinlockManager = ComponentProvider.getApplicationComponent()
                    .getHostApi()
                    .getLockScreen().getOwner().pinlockManager;
            pinlockManager.setLocked();
            pinlockManager.showPinLockIfNeeded(this);
        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so the next onCreate can tell a configuration-change rebuild from other restores.
        outState.putBoolean(STATE_CHANGING_CONFIGURATIONS, isChangingConfigurations());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces what getIntent() returns so later reads see the newest intent.
        setIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is routed through the back dispatcher, so any registered back callbacks
                // still apply.
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}

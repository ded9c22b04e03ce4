/*
 * Drives PGP setup for one account inside a secure window by swapping fragments in a single
 * container. onResume shows one of two screens. The info screen logs in and calls back through
 * onLoginSuccessfull or onLoginFailed. The code-entry screen calls onStartDownLoad, which hands a
 * key download to the injected executor. The download reports back through
 * onSuccessfullyDownloaded, which enables PGP on the account and finishes with RESULT_OK, or
 * through onError, which lets the user start the download again. currentFragmentTag is saved and
 * restored so onResume can find the shown fragment again after the activity is recreated.
 */
package com.meltarix.portal.ui.pgp.setup;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public class PGPSetupActivity extends BaseActivity
        implements
        PGPEnterCodeFragment.PGPEnterCodeFragmentCallback,
        PGPKeyDownloadHeadlessFragment.PGPKeyDownloadListener,
        PGPSetupInfoFragment.PgpCheckLoginCallback {

    /**
     * Key for the account id, used both as an intent extra here and as a fragment argument key by
     * PGPSetupInfoFragment.
     */
    public static final String ACCOUNTID_KEY = "accountIDKey";
    /**
     * Bundle key under which onSaveInstanceState stores currentFragmentTag.
     */
    public static final String CURRENT_FRAGMENT_TAG_KEY = "CurrentFragmentTag";
    private CoordinatorLayout coordinatorLayout;
    /**
     * Filled by inject(this) in onCreate and null until then, so no step that runs before that
     * call may use it.
     */
    @Inject
    ExecutorService executorService;
    @Inject
    Preferences preferences;
    private ProgressDialog progressDialog;
    /**
     * Tag of the fragment onResume looks up; only the value "PGPEnterCodeFragment" makes onResume
     * build a new fragment when none is found.
     */
    private String currentFragmentTag = "PGPEnterCodeFragment";
    /**
     * Stays -333 when the intent carries no extras, and onStartDownLoad then refuses to start.
     */
    private long accountId = -333;
    /**
     * Set on the UI thread when a download is handed to the executor, before the headless
     * fragment is attached. Cleared again when the download reports an error.
     */
    private boolean downloadRequested;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays while the
        // setup screens are shown.
        getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_withfragmentcontainer);
        ComponentProvider.getApplicationComponent().inject(this);
        coordinatorLayout = findViewById(R.id.withfragmentcontainer_coordinator);
        if (getIntent() != null && getIntent().getExtras() != null) {
            accountId = getIntent().getExtras().getLong(ACCOUNTID_KEY, -333);
        }
        // The tag is restored only when it is non-empty, so a missing entry keeps the default
        // code-entry tag.
        if (savedInstanceState != null) {
            String fragmentTag = savedInstanceState
                    .getString(CURRENT_FRAGMENT_TAG_KEY);
            if (!TextUtils.isEmpty(fragmentTag)) {
                currentFragmentTag = fragmentTag;
            }
        }
    }


    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(R.string.pgp_setup_title);
    }

    @Override
    protected void onResume() {
        super.onResume();


        Fragment fragment;

        FragmentManager fm = getFragmentManager();
        // Looks for an existing fragment first, so one the manager kept across recreation is not
        // replaced.
        fragment = fm.findFragmentByTag(currentFragmentTag);

        Account account = preferences.getAccount(accountId);

        //show the info screen if PGP is not possible for this account
        if (!account.isPgpPossible()) {
            // Passing true makes the info fragment start the login check dialog. The non-null
            // fragment then skips the block below, and this replacement repeats on every resume
            // while the account is not PGP-possible.
            fragment = PGPSetupInfoFragment.newInstance(accountId, true);
            FragmentTransaction transaction =
                    fm.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, PGPSetupInfoFragment.TAG);
            transaction.commit();

        }

        // Reached only when nothing with the current tag is attached and the account allows PGP.
        // For example, on a first start with the default tag this builds a fresh
        // PGPEnterCodeFragment.
        if (fragment == null) {
            if ("PGPEnterCodeFragment".equals(currentFragmentTag)) {
                fragment = new PGPEnterCodeFragment();
            }
            FragmentTransaction transaction =
                    fm.beginTransaction();
            transaction.replace(R.id.fragment_container, fragment, currentFragmentTag);
            transaction.commit();
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle savedInstanceState) {
        // Saved so that onCreate can restore which fragment onResume should look for.
        savedInstanceState.putString(CURRENT_FRAGMENT_TAG_KEY, currentFragmentTag);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onStartDownLoad(final String code) {

        // -333 means no account id came with the intent, so there is no account to download for.
        if (accountId == -333) {
            return;
        }

        FragmentManager fm = getFragmentManager();

        Fragment headless = fm.findFragmentByTag("PGPKeyDownloadHeadlessFragment");

        // Both checks are needed because the headless fragment is added later, on the executor
        // thread. Between the hand-off and that commit, only downloadRequested stops a second tap
        // from queueing another download.
        if (headless == null && !downloadRequested) {
            downloadRequested = true;
            executorService.
                    execute(new DownloadPerformerRunnable(fm, code));
        }

    }


    @Override
    public void onAsyncTaskRunning() {
        showProgressDialog();

    }

    private void showProgressDialog() {

        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it while the
        // key download runs.
        progressDialog = ProgressDialog.show
                (
                        this,
                        getString(R.string.pgp_setup_inprogress_headline),
                        getString(R.string.pgp_setup_inprogress_text),
                        true
                        , false
                );

    }

    @Override
    public void onSuccessfullyDownloaded(final boolean syncEnabled) {
        // progressDialog is null if no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Marks PGP as enabled together with the sync choice from the download and saves the
        // account before returning RESULT_OK to the caller.
        Account account = preferences.getAccount(accountId);
        account.setPgpSyncEnabled(syncEnabled);
        account.setPgpEnabled(true);
        account.save(preferences, false);


        getInjectedTrackerHelper().callTracker(getAccountId(), MailTrackerSections.PGP_ACTIVATION_FINISHED, new ArrayList<>());
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(@StringRes final int errorMessageId) {

        // Re-arms onStartDownLoad so the user can retry after the error.
        downloadRequested = false;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (coordinatorLayout != null) {
            ColoredSnackbar.make(coordinatorLayout, errorMessageId, 0).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause so the dialog does not stay attached to a window that is leaving the
        // foreground.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoginSuccessfull(final boolean isPgpPossible) {

        final FragmentManager fm = getFragmentManager();
        final FragmentTransaction transaction =
                fm.beginTransaction();
        // On success, currentFragmentTag is updated so a later onResume or restore finds the
        // code-entry fragment. Otherwise the info fragment is created with false so it does not
        // start another login check.
        if (isPgpPossible) {
            final PGPEnterCodeFragment fragment = new PGPEnterCodeFragment();
            currentFragmentTag = "PGPEnterCodeFragment";
            transaction.replace(R.id.fragment_container, fragment, currentFragmentTag);
            transaction.commit();
        } else {
            transaction.replace(R.id.fragment_container, PGPSetupInfoFragment.newInstance(accountId, false), PGPSetupInfoFragment.TAG);
            transaction.commit();
        }
    }

    @Override
    public void onLoginFailed() {
        final FragmentManager fm = getFragmentManager();
        final FragmentTransaction transaction =
                fm.beginTransaction();
        // Shows the same info screen without starting a new login check, plus an error snackbar.
        transaction.replace(R.id.fragment_container, PGPSetupInfoFragment.newInstance(accountId, false), PGPSetupInfoFragment.TAG);
        transaction.commit();
        if (coordinatorLayout != null) {
            ColoredSnackbar.make(coordinatorLayout, R.string.pgp_setup_info_error, 0).show();
        }
    }

    @Override
    public View getViewForSnackbar() {
        return coordinatorLayout;
    }

    @Override
    public String getScreenName() {
        return "pgp_setup";
    }


    /**
     * Attaches the headless download fragment and then shows the in-progress dialog on the UI thread.
     */
    private class DownloadPerformerRunnable implements Runnable {
        /**
         * Captured on the UI thread when the task is created.
         */
        private final FragmentManager fm;
        private final String code;

        DownloadPerformerRunnable(final FragmentManager fm, final String code) {
            this.fm = fm;
            this.code = code;
        }

        @Override
        public void run() {
            // Runs on the executor thread and reads the account so its email can be passed to the
            // download fragment.
            Account account = preferences.getAccount(accountId);
            PGPKeyDownloadHeadlessFragment df =
                    PGPKeyDownloadHeadlessFragment.newInstance(code, accountId, account.getEmail());
            // Added under the same tag that onStartDownLoad searches for, so further starts are
            // blocked while this fragment is attached.
            fm.beginTransaction().add(df, "PGPKeyDownloadHeadlessFragment").commit();

            // The dialog must be created on the UI thread, so it is posted there after the commit.
            runOnUiThread(PGPSetupActivity.this::showProgressDialog);
        }
    }
}

/*
 * Lists the account's PGP key rings, opens a detail screen for a tapped ring and drives key
 * synchronisation. One loader from the account's KeyManager supplies the ring cursor, and the
 * number of private rings at the head of that cursor is counted before both are given to the
 * adapter. Each resume and the sync menu item call startSync. That method starts a sync with the
 * held private key password, or asks for the password when the local changelog is dirty, or only
 * asks the worker to check whether a sync is needed. The sync menu item shows a progress view
 * until a sync result event or a cancelled password prompt hides it, and all password handling
 * goes through the delegate.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.mail.mobile.android.mail.R;
import com.meltarix.android.pgp.adapter.ItemClickListener;
import com.meltarix.android.pgp.adapter.KeyRingAdapter;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.exception.PrettyGoodException;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate;
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.service.pgp.PgpWorker;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.Lazy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

import timber.log.Timber;

@SuppressWarnings("PMD.ExcessiveImports")
public class PGPKeysListActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, ItemClickListener,
        PrivateKeyPasswordHandler, PublicKeyImportDialogFragment.Listener {

    /**
     * Result code the delete dialog of the detail screen sets before finishing.
     */
    public static final int RESULT_DELETED = 10;
    public static final String LOGTAG = PGPKeysListActivity.class.getSimpleName();
    /**
     * Same value as PGPKeysDetailsActivity.ACCOUNTID_KEY, so one extra name carries the account id
     * to both screens.
     */
    public static final String ACCOUNTID_KEY = "account_id";

    /**
     * Identifies the detail screen's result in onActivityResult.
     */
    private static final int REQ_DETAILS = 1001;
    /**
     * The only loader this screen starts.
     */
    private static final int LOADER_ID = 3001;

    private KeyRingAdapter adapter;
    private KeyManager keyManager;
    /**
     * Kept between onCreateOptionsMenu and the progress helpers; it stays null until the menu is
     * created, which is why those helpers check for null.
     */
    private MenuItem mSyncMenuItem;
    private CoordinatorLayout coordinatorLayout;

    @Inject
    protected Preferences preferences;

    @Inject
    protected ExecutorService executorService;

    @Inject
    protected Tracker trackerHelper;

    @Inject
    protected MailComposeStarter mailComposeStarter;

    @Inject
    protected Lazy<Context> lazyContext;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before any injected field is used below, such as trackerHelper at
        // the end of this method.
        ComponentProvider.getApplicationComponent().inject(this);

        setContentView(R.layout.pgp_keyring_list);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.key_list_coordinator);
        final RecyclerView keyRingListView = (RecyclerView) findViewById(R.id.keyring_list);
        keyRingListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The account id is stored through the base class first, because the KeyManager, the
        // delegate, the tracker call and later sync calls all read it back.
        setAccountId(getIntent().getLongExtra(ACCOUNTID_KEY, -333));
        keyManager = KeyManager.fromAccountId(getAccountId());
        adapter = new KeyRingAdapter(this);
        keyRingListView.setAdapter(adapter);
        // The private key password is kept out of the saved state; after recreation only a password
        // the user chose to store is read, else the user is asked again.
        setPrivateKeyPasswordDelegate(new PrivateKeyPasswordDelegate(this, getAccountId()));
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, this);
        trackerHelper.callTracker(getAccountId(), MailTrackerSections.PGP_KEY_MANAGEMENT_OPENED, new ArrayList<>());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoaderManager.getInstance(this).destroyLoader(LOADER_ID);
    }

    @Override
    protected void performKeySyncEvent(final PgpKeySyncResultEvent value) {
        // The progress view is cleared before the base class handles the sync result.
        hideProgressIndicator();
        super.performKeySyncEvent(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, starts a sync attempt with hasForeground false;
        // the sync menu item passes true instead.
        startSync(getApplicationContext(), getAccountId(), false, false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.pgp_list_menu, menu);

        mSyncMenuItem = menu.findItem(R.id.sync_key);
        // Visibility follows the account's sync flag and is evaluated again in
        // onPrepareOptionsMenu, so it tracks later changes to that flag.
        mSyncMenuItem.setVisible(isPgpSyncEnabled());

        return true;
    }

    /**
     * A missing account counts as sync disabled.
     */
    private boolean isPgpSyncEnabled() {
        Account account = preferences.getAccount(getAccountId());
        if (account != null) {
            return account.isPgpSyncEnabled();
        }
        return false;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The import and search items are hidden every time the menu is prepared.
        menu.findItem(R.id.import_pgp_keys).setVisible(false);
        menu.findItem(R.id.debug_search_key).setVisible(false);

        MenuItem item = menu.findItem(R.id.sync_key);
        item.setVisible(isPgpSyncEnabled());

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.import_pgp_keys) {
            debugImportKeys();
            return true;
        } else if (item.getItemId() == R.id.debug_search_key) {
            PublicKeySearchDialogFragment.newInstance(getAccountId(), keyManager).show(getSupportFragmentManager(),
                    "PublicKeySearchDialogFragment");
            return true;
        } else if (item.getItemId() == R.id.sync_key) {
            startSync(getApplicationContext(), getAccountId(), true, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void debugImportKeys() {
        // File reading and key import run on the injected executor, off the UI thread.
        executorService.execute(new ImportKeysDebuggerRunnable());
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // The id is not checked because LOADER_ID is the only loader started here.
        return keyManager.getKeyRingLoader(this);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        int privateKeysCount = 0;
        if (data != null) {
            // count the private key rings at the head of the cursor, then rewind it
            while (data.moveToNext()) {
                final String keyType = data.getString(data.getColumnIndexOrThrow("type"));
                // The count stops at the first row that is not private, so it is right only if
                // private rings come first. For example, rows typed private, private, public,
                // private give a count of 2.
                if (keyType == null || !keyType.contains("private")) {
                    break;
                } else {
                    privateKeysCount++;
                }
            }
            // Moving to the first row and then back one leaves the cursor before the first row, so
            // a reader that starts with moveToNext sees every row.
            data.moveToFirst();
            data.moveToPrevious();
        }
        adapter.changeCursor(data);
        adapter.setPrivateKeyCount(privateKeysCount);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }

    @Override
    public void onItemClicked(final View v, final int position) {
        final Intent details = new Intent(this, PGPKeysDetailsActivity.class);
        details.putExtra(ACCOUNTID_KEY, keyManager.getAccountId());
        final Cursor cursor = adapter.getCursor();
        // Moves the adapter's own cursor to the tapped row to read that row's ring id and type.
        cursor.moveToPosition(position);
        details.putExtra(PGPKeysDetailsActivity.KEY_RING_ID, cursor
                .getLong(cursor.getColumnIndexOrThrow("key_ring_id")));
        details.putExtra(PGPKeysDetailsActivity.TYPE_KEY, cursor.getString(cursor
                .getColumnIndexOrThrow("type")));
        startActivityForResult(details, REQ_DETAILS);
    }

    @Override
    public void onShareOwnPublicKeyClicked() {
        // The context is resolved lazily on first use.
        final Intent intent = mailComposeStarter.createPublicKeyShareIntent(lazyContext.get(), getAccountId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DETAILS) {
            // This runs after any return from the detail screen, whatever the result code; if no
            // private key remains, the list closes as well.
            if (!keyManager.hasPrivateKey(this)) {
                finish();
            }
        }
    }

    @Override
    public void onPrivateKeyPasswordEntered(final String password, final boolean shouldStore,
            final boolean hasForeground, final int taskId, final boolean isImportPublicKey) {
        // The delegate records the entered password first, so the startSync call below finds it
        // through getPrivateKeyPassword and starts the sync with it.
        getPassHandlerDelegate().onPrivateKeyPasswordEntered(password, shouldStore, hasForeground, taskId, isImportPublicKey);
        startSync(getApplicationContext(), getAccountId(), hasForeground, isImportPublicKey);
    }

    private void startSync(final Context context, final long accountId, final boolean hasForeground,
            final boolean isImportPublicKey) {
        final String password = getPrivateKeyPassword();
        // The indicator is shown on every path, the prompt path included; it is hidden by a sync
        // result event or by a cancelled prompt.
        showProgressIndicator();
        if (password != null) {
            PgpWorker.startActionSync(context, password, accountId, hasForeground, isImportPublicKey);
        } else {
            // Without a password, a dirty changelog leads to a password prompt, and the entered
            // password comes back here through onPrivateKeyPasswordEntered. A clean changelog only
            // asks the worker to check whether a sync is needed.
            final boolean isDirty = keyManager.isChangelogDirty(context);
            if (isDirty) {
                onAskForPrivateKeyPassword(false, hasForeground, isImportPublicKey);
            } else {
                PgpWorker.startActionCheckIfSyncNeeded(context, accountId, hasForeground);
            }
        }
    }

    private void hideProgressIndicator() {
        if (mSyncMenuItem != null) {
            // Removing the action view brings back the item's normal appearance.
            mSyncMenuItem.setActionView(null);
        }
    }

    private void showProgressIndicator() {
        if (mSyncMenuItem != null) {
            mSyncMenuItem.setActionView(R.layout.progress_layout);
        }
    }

    @Override
    public void onCancelPrivateKeyPassword(final boolean foreground, final boolean importPublicKey) {
        super.onCancelPrivateKeyPassword(foreground, importPublicKey);
        hideProgressIndicator();
    }

    @Override
    public void onNoPrivateKeyPasswordEntered(final boolean foreground, final boolean isImportPublicKey) {
        Timber.w("showNoPasswordSnackbar");
        if (coordinatorLayout != null) {
            // The snackbar is indefinite, so it stays until the user taps retry or it is
            // dismissed.
            final Snackbar snackbar = ColoredSnackbar.make(coordinatorLayout, R.string.pgp_error_wrong_password, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.retry_action, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The held password is cleared first so that the retry prompt asks again
                    // instead of reusing the password just reported as wrong.
                    PGPKeysListActivity.this.setPrivateKeyPassword(null);
                    onAskForPrivateKeyPassword(false, foreground, isImportPublicKey);
                }
            });
            snackbar.show();
        }
    }

    @Override
    public String getPrivateKeyPassword() {
        return getPassHandlerDelegate().getPrivateKeyPassword();
    }

    @Override
    public void setPrivateKeyPassword(final String password) {
        getPassHandlerDelegate().setPrivateKeyPassword(password);
    }

    @Override
    public View getViewForSnackbar() {
        return coordinatorLayout;
    }

    @Override
    public String getScreenName() {
        return "pgp_key_list";
    }

    @Override
    public void showLongSnackBar(final int stringRes) {
        // Anchored to the coordinator layout set up in onCreate.
        ColoredSnackbar.make(coordinatorLayout, stringRes, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Imports every file in an account-specific directory on external storage and reports progress
     * through toasts.
     */
    private class ImportKeysDebuggerRunnable implements Runnable {

        @Override
        public void run() {
            // The directory is keys/ followed by the account's email, under the external storage
            // root; the account must exist because its result is dereferenced.
            final File extKeysStorage = new File(Environment.getExternalStorageDirectory(),
                    "keys/" + preferences.getAccount(getAccountId()).getEmail());
            if (extKeysStorage.exists()) {
                // Toasts are posted with runOnUiThread because this code runs on an executor
                // thread.
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Importing keys from: " + extKeysStorage.getPath(),
                        Toast.LENGTH_SHORT).show());
                int counter = 0;
                final File[] fileList = extKeysStorage.listFiles();
                if (fileList != null) {
                    for (final File file : fileList) {
                        FileInputStream fileInputStream = null;
                        try {
                            // Each file is imported on its own. A failure shows an error toast and
                            // the loop moves on to the next file, and the stream is closed in
                            // finally either way.
                            fileInputStream = new FileInputStream(file);
                            KeyManager.fromAccountId(getAccountId()).importStream(PGPKeysListActivity.this, fileInputStream, true);
                            // Counts only the files that were imported without an exception.
                            counter++;
                        } catch (final PrettyGoodException | IOException ex) {
                            Timber.e(LOGTAG, "Error importing keys", ex);
                            final String path = file.getPath();
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Error reading file  " + path,
                                    Toast.LENGTH_SHORT).show());
                        } finally {
                            Io.closeQuietly(fileInputStream);
                        }
                    }
                }
                // Copied into a final local so the lambda below can capture it.
                final int counter2 = counter;
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), String.format("Imported %s files", counter2),
                        Toast.LENGTH_SHORT).show());
            } else {
                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "Directory not found" + extKeysStorage.getPath(),
                        Toast.LENGTH_LONG).show());
            }
        }
    }
}

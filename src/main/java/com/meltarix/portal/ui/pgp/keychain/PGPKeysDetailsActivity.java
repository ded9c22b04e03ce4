/*
 * Shows the subkeys and user IDs of one key ring in two lists, and lets the user delete the ring
 * through a confirmation dialog. The launching intent supplies the account id, the ring id and a
 * type string. The account id selects the KeyManager, which builds one cursor loader per list, and
 * the loader callbacks hand each result cursor to the matching adapter by loader id. The nested
 * dialog gets the same values as fragment arguments and removes the ring when the user confirms.
 * It may then turn PGP off for the account, and it finishes the host activity with RESULT_DELETED.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.mail.mobile.android.mail.R;
import com.meltarix.android.pgp.adapter.SubkeysAdapter;
import com.meltarix.android.pgp.adapter.UserIdsAdapter;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;

public class PGPKeysDetailsActivity extends BaseActivity
        implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Intent extra keys shared with the list screen; the delete dialog reuses them as its argument
     * keys.
     */
    public static final String KEY_RING_ID = "master_key";
    public static final String TYPE_KEY = "type";
    public static final String ACCOUNTID_KEY = "account_id";

    /**
     * Loader ids; onCreateLoader, onLoadFinished and onLoaderReset all dispatch on them, so the
     * two values must stay distinct.
     */
    private static final int SUBKEYS_LOADER = 4001;
    private static final int USERS_LOADED = 4002;

    private SubkeysAdapter subkeysAdapter;
    private UserIdsAdapter usersAdapter;
    private KeyManager keyManager;
    private long keyRingId;
    private String type;
    private boolean isPrivateKey;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pgp_key_details);

        final ListView subkeysListView = (ListView) findViewById(R.id.details_subkeys_list);
        final ListView usersListView = (ListView) findViewById(R.id.details_users_list);

        keyManager = KeyManager.fromAccountId(getIntent().getLongExtra(ACCOUNTID_KEY, -333));

        // Both adapters start without a cursor and show rows only once their loader delivers data.
        subkeysAdapter = new SubkeysAdapter(this, null);
        usersAdapter = new UserIdsAdapter(this, null);

        keyRingId = getIntent().getLongExtra(KEY_RING_ID, -1);
        // The type extra must be present because it is dereferenced at once; a type containing
        // "private" marks a private ring, and that hides the delete menu item.
        type = getIntent().getStringExtra(TYPE_KEY);
        isPrivateKey = type.contains("private");

        subkeysListView.setAdapter(subkeysAdapter);
        usersListView.setAdapter(usersAdapter);
        // The loaders start after the adapters are attached so their results land on lists already
        // on screen; initLoader reuses an existing loader with the same id instead of creating a
        // new one.
        LoaderManager.getInstance(this).initLoader(USERS_LOADED, null, this);
        LoaderManager.getInstance(this).initLoader(SUBKEYS_LOADER, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.pgp_details_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoaderManager.getInstance(this).destroyLoader(USERS_LOADED);
        LoaderManager.getInstance(this).destroyLoader(SUBKEYS_LOADER);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.delete) {
            // The dialog takes the account id from the KeyManager, plus the ring id it deletes and
            // the type that picks its message.
            AlertDialogFragment.newInstance(type, keyManager.getAccountId(), keyRingId, getApplicationContext())
                    .show(getSupportFragmentManager(), AlertDialogFragment.TAG);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Delete is offered only for rings whose type does not contain "private".
        if (isPrivateKey) {
            final MenuItem item = menu.findItem(R.id.delete);
            item.setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        switch (id) {
            case SUBKEYS_LOADER:
                return keyManager.getSubkeysLoader(this, keyRingId);
            case USERS_LOADED:
                return keyManager.getUsersLoader(this, keyRingId);
            // Any other id means a loader was started with an id this switch does not handle.
            default: throw new IllegalStateException("Unknown LoaderId " + id);
        }
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        // Cursors from loaders with other ids are ignored.
        switch (loader.getId()) {
            case SUBKEYS_LOADER:
                subkeysAdapter.changeCursor(data);
                break;
            case USERS_LOADED:
                usersAdapter.changeCursor(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        switch (loader.getId()) {
            case SUBKEYS_LOADER:
                // Null detaches the cursor from the adapter when the loader resets, so the list
                // stops reading from it.
                subkeysAdapter.changeCursor(null);
                break;
            case USERS_LOADED:
                usersAdapter.changeCursor(null);
                break;
        }
    }

    @Override
    public String getScreenName() {
        return "pgp_key_detail";
    }

    /**
     * Confirmation dialog for deleting one key ring; its inputs travel in the argument bundle and
     * are read back in onCreate.
     */
    public static class AlertDialogFragment extends GenericDialogFragment {

        public static final String TAG = "DeleteDialogFragment";

        private boolean isPrivate;
        private long accountId;
        /**
         * Taken from the application component when the fragment is constructed; used only to
         * update the account after a private ring is deleted.
         */
        private Preferences preferences = ComponentProvider.getApplicationComponent().getPreferences();

        public static AlertDialogFragment newInstance(final String type, final long accountId,
                                                      final long keyRingId, final Context context) {
            // The message depends on the type: a type containing "private" selects the private-key
            // text and any other type selects the public-key text.
            final Bundle args = getGenericArgsBundle(R.string.pgp_key_details_delete_title,
                    type.contains("private") ? R.string.pgp_key_details_delete_private :
                            R.string.pgp_key_details_delete_public, R.string.dialog_yes,
                    R.string.dialog_no, true, context);
            args.putString(TYPE_KEY, type);
            args.putLong(ACCOUNTID_KEY, accountId);
            args.putLong(KEY_RING_ID, keyRingId);
            final AlertDialogFragment fragment = new AlertDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The arguments must carry a non-null type, which newInstance always sets.
            isPrivate = getArguments().getString(TYPE_KEY).contains("private");
            accountId = getArguments().getLong(ACCOUNTID_KEY);
        }

        @Override
        protected void onPositiveButtonClicked() {
            super.onPositiveButtonClicked();
            final Activity activity = getActivity();
            // A new KeyManager is built from the stored account id because the dialog keeps no
            // reference to the activity's instance.
            final KeyManager keyManager = KeyManager.fromAccountId(accountId);
            // With no attached activity nothing is deleted and the dialog simply closes.
            if (activity != null) {
                keyManager.removeKeyRingByKeyRingId(activity, getArguments().getLong(KEY_RING_ID));
                // Deleting the last private ring turns PGP off for the account. For example, with
                // two private rings, removing one leaves hasPrivateKey true and the account
                // unchanged.
                if (isPrivate && !keyManager.hasPrivateKey(activity)) {
                    final Account account = preferences.getAccount(accountId);
                    account.setPgpEnabled(false);
                    account.save(preferences, false);
                }
                // The list screen checks for remaining private keys when this activity returns.
                activity.setResult(PGPKeysListActivity.RESULT_DELETED);
                activity.finish();
            }
        }
    }
}

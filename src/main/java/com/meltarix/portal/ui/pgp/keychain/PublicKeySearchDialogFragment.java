/*
 * Shows a dialog that asks for an email address and, on OK, looks up that address's public key in
 * the public directory on a background AsyncTask. The background step streams the response into a
 * temporary file. Back on the UI thread, the task either shows the error message or parses the
 * file. It opens the key import dialog only when the file holds exactly one key ring whose master
 * key is public. The temporary file is deleted once parsing ends, whatever the outcome.
 */
package com.meltarix.portal.ui.pgp.keychain;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.mail.mobile.android.mail.R;
import com.meltarix.android.pgp.controller.key.KeyManager;
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper;
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper;
import com.meltarix.android.pgp.trinity.TrinityPGPPublicDirectoryServiceController;
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.android.pgp.view.dialogs.PublicKeyImportDialogFragment;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.dialog.AbstractDialogFragment;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;

import timber.log.Timber;

public class PublicKeySearchDialogFragment extends AbstractDialogFragment implements DialogInterface.OnClickListener {

    public static final String TAG = "PublicKeySearchDialogFragment";

    /**
     * Prefix passed to File.createTempFile; with a null suffix the created file ends in ".tmp".
     */
    private static final String TMP_PUBLIC_KEY_FILE = "importedPublicKey";
    @Inject
    Preferences preferences;
    @Inject
    PgpCommunicatorProvider pgpCommunicatorProvider;
    private EditText editText;
    private ProgressBar progressBar;
    private long accountId;
    private KeyManager keyManager;

    /**
     * Injection happens in the constructor, so preferences and pgpCommunicatorProvider are set
     * before any lifecycle callback runs.
     */
    public PublicKeySearchDialogFragment() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * accountId and keyManager are plain fields assigned only here, so the fragment has to be
     * created through this method for onClick and the task to see a real account and key manager.
     */
    public static PublicKeySearchDialogFragment newInstance(long accountId, KeyManager keyManager) {
        PublicKeySearchDialogFragment fragment = new PublicKeySearchDialogFragment();
        fragment.accountId = accountId;
        fragment.keyManager = keyManager;

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final FragmentActivity context = getActivity();
        MaterialAlertDialogBuilder materialAlertDialogBuilder =
                new MaterialAlertDialogBuilder(context);

        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated with a null parent because the alert dialog supplies the container; editText
        // and progressBar are kept for onClick to read and toggle.
        View dialogLayout = inflater.inflate(R.layout.pgp_key_search, null);
        editText = dialogLayout.findViewById(R.id.key_search_edittext);
        progressBar = dialogLayout.findViewById(R.id.key_search_progressbar);
        // Only the positive button is given this fragment as listener, so onClick runs only for OK
        // and does not need to check which; cancel just closes the dialog.
        materialAlertDialogBuilder.setView(dialogLayout)
                .setTitle("Search for key in the public directory")
                .setPositiveButton(android.R.string.ok, this)
                .setNegativeButton(android.R.string.cancel, null);
        return materialAlertDialogBuilder.create();
    }

    @Override
    public void onClick(@NonNull final DialogInterface dialog, int which) {
        FragmentActivity activity = getActivity();
        // getActivity() is null once the fragment has been detached, and both the account lookup
        // and the task need it.
        if (activity == null) {
            Timber.w("Activity is null. Probably activity which opened dialog is already terminated");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The address is passed to the task exactly as typed, without trimming or checking it.
        String email = editText.getText().toString();
        Account account = preferences.getAccount(accountId);
        new SearchKeyTask(account, activity, email, keyManager, progressBar).execute();
    }

    @SuppressLint("StaticFieldLeak")
    private class SearchKeyTask extends AsyncTask<Void, Void, File> {
        Account account;
        FragmentActivity activity;
        String email;
        KeyManager keyManager;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * write visible to the UI thread.
         */
        Exception exception;
        ProgressBar progressBar;

        SearchKeyTask(
                Account account,
                FragmentActivity activity,
                String email,
                KeyManager keyManager,
                ProgressBar progressBar) {
            super();
            this.account = account;
            this.activity = activity;
            this.email = email;
            this.keyManager = keyManager;
            this.progressBar = progressBar;
        }

        @Override
        protected File doInBackground(Void... params) {
            InputStream inputStream = null;
            File tmpPublicKey = null;

            try {
                // The lookup returns a pair, and only its second element, the key data stream, is
                // used.
                inputStream = new TrinityPGPPublicDirectoryServiceController(
                        requireContext(),
                        pgpCommunicatorProvider.getPgpDirectoryNetworkCommunicator(account.toAccountId())
                ).getPublicKeyFromPublicDirectoryByEmail(email, keyManager.getAccountId()).second;
                tmpPublicKey = saveStreamToTmpFile(inputStream);
            } catch (IOException | RequestException exception) {
                this.exception = exception;
            } finally {
                // Runs on every path, including when the lookup threw before inputStream was
                // assigned.
                Io.closeQuietly(inputStream);
            }

            return tmpPublicKey;
        }

        @Override
        protected void onPostExecute(File file) {
            // A stored exception takes precedence; its message, which may be null, is shown as a
            // toast and no file is parsed.
            if (exception != null) {
                String message = exception.getMessage();
                Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } else {
                showKeyImportDialog(file);
            }
            // Hides the progress bar and dismisses the search dialog if the fragment still has
            // one, on both the success and failure paths.
            progressBar.setVisibility(View.INVISIBLE);
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private void showKeyImportDialog(File importedKeyFile) {
            // The cast assumes the host activity is a BaseActivity; the snackbar view it returns
            // may be null, in which case each failure below is reported without a snackbar.
            BaseActivity baseActivity = ((BaseActivity) activity);
            View rootView = baseActivity.getViewForSnackbar();
            try (InputStream inputStream = new FileInputStream(importedKeyFile)) {

                List<PGPKeyRingWrapper> keys = PGPKeyRingCollectionWrapper.read(inputStream).getKeyRings();

                if (keys.isEmpty()) {
                    if (rootView != null) {
                        ColoredSnackbar.make(rootView, R.string.pgp_public_key_import_failed, Snackbar.LENGTH_SHORT).show();
                    }
                    return;
                }

                // Accepts only one ring whose master key reports type "public". For example, a
                // file with two rings, or a single secret ring, is rejected with the only-one-key
                // message.
                if (keys.size() != 1 || !"public".equals(keys.get(0).getMasterKey().getType())) {
                    if (rootView != null) {
                        ColoredSnackbar.make(rootView, R.string.pgp_key_import_only_one_key, Snackbar.LENGTH_SHORT).show();
                    }
                    return;
                }

                // The import dialog receives the already parsed key ring, so deleting the file in
                // the finally block afterwards does not affect it.
                PublicKeyImportDialogFragment.newInstance(accountId, keys.get(0))
                        .show(activity.getSupportFragmentManager(), "PublicKeyImportDialogFragment");

            } catch (IOException exception) {
                if (rootView != null) {
                    ColoredSnackbar.make(rootView, R.string.pgp_public_key_read_failed, Snackbar.LENGTH_SHORT).show();
                }
                Timber.i(exception, "Error while trying to read public key");
            } finally {
                // Deletion runs whether parsing succeeded, failed or returned early; the log
                // records whether delete() succeeded.
                Timber.v("delete file %s", importedKeyFile.delete());
            }
        }

        private File saveStreamToTmpFile(InputStream inputStream) throws IOException {
            OutputStream out = null;
            // Created before the copy, so if the copy fails the partial file exists and has to be
            // removed in the catch block.
            File tmpPublicKey = File.createTempFile(TMP_PUBLIC_KEY_FILE, null);
            try {
                out = new FileOutputStream(tmpPublicKey);
                IOUtils.copy(inputStream, out);
            } catch (IOException exception) {
                // Removes the partly written file and rethrows, so the caller never gets a path to
                // incomplete key data.
                Timber.v("delete file %s", tmpPublicKey.delete());
                throw exception;
            } finally {
                Io.closeQuietly(out);
            }

            return tmpPublicKey;
        }

    }
}

/*
 * Shows a PGP setup info screen whose close button finishes the host activity. When built with
 * checkPgpState true, it also opens a progress dialog fragment that logs the account in over REST
 * in the background. LoginProgressFragment retains its instance across recreation and binds to the
 * new host in onAttach. Its LoginTask reports the outcome through PgpCheckLoginCallback, which the
 * host must implement, and the host picks the next screen from the login result and the account's
 * PGP flag.
 */
package com.meltarix.portal.ui.pgp.setup;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.restmail.RESTStore;
import com.meltarix.portal.injection.ComponentProvider;

public class PGPSetupInfoFragment extends Fragment {

    public static final String TAG = "PGPSetupInfoFragment";
    /**
     * Argument key; a value of true makes onActivityCreated start the login check dialog.
     */
    public static final String ARG_CHECK_PGP_STATE = "ARG_CHECK_PGP_STATE";

    public static PGPSetupInfoFragment newInstance(long accountId, boolean checkPgpState) {
        PGPSetupInfoFragment fragment = new PGPSetupInfoFragment();
        Bundle args = new Bundle();
        args.putLong(PGPSetupActivity.ACCOUNTID_KEY, accountId);
        args.putBoolean(ARG_CHECK_PGP_STATE, checkPgpState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tag lookup stops a second dialog from opening when this fragment is recreated while
        // the retained dialog fragment is still attached.
        if (getArguments().getBoolean(ARG_CHECK_PGP_STATE)) {
            Activity parentActivity = getActivity();
            FragmentManager fm = parentActivity.getFragmentManager();
            Fragment f = fm.findFragmentByTag(LoginProgressFragment.TAG);
            if (f == null) {
                DialogFragment dialog = LoginProgressFragment.newInstance(getArguments().getLong(PGPSetupActivity.ACCOUNTID_KEY));
                dialog.show(fm, LoginProgressFragment.TAG);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.pgp_fragment_setup_needed, container, false);
        fragmentLayout.findViewById(R.id.btn_pgp_close_info).setOnClickListener(v -> onCloseButtonClicked());
        return fragmentLayout;
    }

    private void onCloseButtonClicked() {
        Activity parentActivity = getActivity();
        // getActivity() is null once the fragment is detached, so a late click does nothing.
        if (parentActivity != null) {
            parentActivity.finish();
        }
    }


    /**
     * Implemented by the host activity; LoginProgressFragment.onAttach throws if the host does not
     * implement it.
     */
    public  interface PgpCheckLoginCallback {
        void onLoginSuccessfull(boolean isPgpPossible);

        void onLoginFailed();
    }

    public  static class LoginProgressFragment extends DialogFragment {

        public static final String TAG = "LoginFragment";
        /**
         * Read from the arguments in onCreate, defaulting to -333 when absent.
         */
        private long accountId;
        private PgpCheckLoginCallback loginCallback;

        public static LoginProgressFragment newInstance(long accountId) {
            LoginProgressFragment lpf = new LoginProgressFragment();
            Bundle bundle = new Bundle();
            bundle.putLong(PGPSetupActivity.ACCOUNTID_KEY, accountId);
            lpf.setArguments(bundle);
            return lpf;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            accountId = getArguments().getLong(PGPSetupActivity.ACCOUNTID_KEY, -333);
            // Retaining keeps this instance and its running LoginTask across configuration
            // changes. Because onCreate is not called again for a retained fragment, the login
            // starts only once per dialog.
            setRetainInstance(true);
            new LoginTask().execute();
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // Runs again on each new host after recreation, so loginCallback points to the current
            // activity.
            if (activity instanceof PgpCheckLoginCallback) {
                loginCallback = (PgpCheckLoginCallback) activity;
            } else {
                throw new IllegalStateException("Parent Activity needs to implement PgpCheckLoginCallback");
            }
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.progressbar_with_text_right, null);
            builder.setView(inflate);
            builder.setTitle(R.string.pgp_setup_check_status_title);
            TextView textView = inflate.findViewById(R.id.txtMessage);
            textView.setText(R.string.pgp_setup_check_status_text);
            AlertDialog alertDialog = builder.create();
            // Touches outside the dialog do not cancel it.
            alertDialog.setCanceledOnTouchOutside(false);
            return alertDialog;
        }

        class LoginTask extends AsyncTask<Void, Void, Boolean> {
            private final Preferences preferences;

            public LoginTask() {
                // Preferences come from the application component because this task is not
                // injected.
                preferences = ComponentProvider.getApplicationComponent().getPreferences();
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Runs off the UI thread; a missing account counts as a failed login.
                Account account = preferences.getAccount(accountId);
                if (account != null) {
                    RESTStore restStore = new RESTStore(account);
                    return restStore.doLogin();
                } else {
                    return Boolean.FALSE;
                }
            }

            @Override
            protected void onPostExecute(Boolean isSuccessfullyLoggedIn) {

                // The allowing-state-loss variant avoids an exception when the result arrives
                // after the host has saved its state.
                dismissAllowingStateLoss();

                if (isSuccessfullyLoggedIn) {
                    // The PGP flag is read from the account again after the login completes.
                    boolean isPgpPossible = preferences.getAccount(accountId).isPgpPossible();
                    loginCallback.onLoginSuccessfull(isPgpPossible);
                } else {
                    loginCallback.onLoginFailed();
                }
            }
        }
    }

}

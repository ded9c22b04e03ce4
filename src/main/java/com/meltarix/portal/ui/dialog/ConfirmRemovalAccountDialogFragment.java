/*
 * Builds and handles a rounded confirmation dialog for removing an account. newInstance resolves
 * the title, message and button labels from the application context and packs them, with the
 * account UUID, into the arguments bundle that the base GenericDialogFragment reads. onCreate
 * restores the UUID from the arguments, and onAttach picks up the activity as listener when it
 * implements AccountRemovalConfirmationListener. Only a positive click reports the UUID, and only
 * if a listener is present; a host that lacks the interface is tolerated, not rejected. The
 * negative button and cancelling leave the account untouched.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.R;
import android.content.Context;
import android.os.Bundle;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;

/**
 * A dialog that asks to confirm the removal of an account.
 */
public class ConfirmRemovalAccountDialogFragment extends GenericDialogFragment {

    public String accountUuid;
    public AccountRemovalConfirmationListener accountRemovalConfirmationListener;

    @Override
    public final int getTheme() {
        // Overrides the base dialog style so this dialog uses the rounded Material alert theme.
        return R.style.Theme_MaterialAlertDialog_Rounded;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike other dialogs in this package, a host that does not implement the listener is
        // accepted; the field then stays null and confirming has no effect.
        if (context instanceof AccountRemovalConfirmationListener) {
            accountRemovalConfirmationListener = (AccountRemovalConfirmationListener) context;
        }
    }

    /**
     * The texts are resolved once, at creation, from the application context and stored as plain
     * strings, so they reflect the app's locale at that moment. The cast assumes the application
     * component is the live implementation.
     */
    public static ConfirmRemovalAccountDialogFragment newInstance(String accountUuid, String accountEmail) {
        Context context = ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
                .getApplicationContext();
        ConfirmRemovalAccountDialogFragment fragment = new ConfirmRemovalAccountDialogFragment();
        String title = context.getString(R.string.account_settings_remove_account_dailog_title);
        // The email is inserted into the message template; the UUID is kept separately for the
        // callback.
        String message = context.getString(R.string.account_settings_remove_account_dailog_text, accountEmail);
        String positiveButtonTitle = context.getString(android.R.string.ok);
        String negativeButtonTitle = context.getString(android.R.string.cancel);
        Bundle args = new Bundle();
        args.putString("extra.title", title);
        args.putString("extra.message", message);
        args.putString("extra.positive.button.title", positiveButtonTitle);
        args.putString("extra.negative.button.title", negativeButtonTitle);
        // A null neutral title means the base dialog shows no third button.
        args.putString("extra.neutral.button.title", null);
        // Cancelable lets back or an outside tap close the dialog without either button handler
        // running.
        args.putBoolean("extra.cancelable", true);
        // Saved in the arguments so the UUID survives fragment recreation; onCreate reads it back.
        args.putString("accountUuid", accountUuid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the UUID from the arguments every time the fragment is created, including after
        // recreation.
        accountUuid = getArguments().getString("accountUuid");
    }

    /**
     * Defines a listener interface to emit a removal confirmation event.
     */
    public interface AccountRemovalConfirmationListener {
        /**
         * Called when removal of an account was confirmed.
         *
         * @param accountUuid The account UUID.
         */
        void onAccountRemovalConfirmed(String accountUuid);
    }

    @Override
    public final void onPositiveButtonClicked() {
        // The null check covers hosts that did not implement the listener.
        if (accountRemovalConfirmationListener != null) {
            accountRemovalConfirmationListener.onAccountRemovalConfirmed(accountUuid);
        }
    }

    @Override
    public final void onNegativeButtonClicked() {
        // nothing to do here
    }
}

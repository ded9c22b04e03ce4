/*
 * Shows a progress dialog whose title, message and cancelability travel in the fragment's
 * arguments. newInstance stores them under three keys and onCreateDialog reads them back. Because
 * the values live in the arguments, a fragment the system recreates builds the same dialog.
 */
package com.meltarix.portal.ui.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;

/**
 * An indeterminate progress dialog with a title and a message. Whether back or an outside touch
 * dismisses it is the caller's choice.
 */
public class GenericProgressDialogFragment extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CANCELABLE = "cancelable";

    @NonNull
    public static GenericProgressDialogFragment newInstance(@StringRes final int titleResId,
            @StringRes final int messageResId, final boolean cancelable) {
        final GenericProgressDialogFragment fragment = new GenericProgressDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(ARG_TITLE, titleResId);
        arguments.putInt(ARG_MESSAGE, messageResId);
        arguments.putBoolean(ARG_CANCELABLE, cancelable);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Bundle arguments = requireArguments();
        final ProgressDialog progressDialog = new ProgressDialog(requireActivity());
        // The title takes the resource id directly, while the message is first resolved with
        // getString, which throws if the id is not a string resource.
        progressDialog.setTitle(arguments.getInt(ARG_TITLE));
        progressDialog.setMessage(getString(arguments.getInt(ARG_MESSAGE)));
        progressDialog.setIndeterminate(true);
        // Cancelability is set on the fragment rather than the dialog, and DialogFragment applies
        // it to the dialog it shows.
        setCancelable(arguments.getBoolean(ARG_CANCELABLE));
        return progressDialog;
    }
}

/*
 * Supplies a dialog fragment whose dialog shows only a rotating spinner and cannot be dismissed by
 * the user. It is created through newInstance, then onCreateDialog builds, shows and customises a
 * ProgressDialog.
 */
package com.meltarix.portal.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.android.mail.dialog.AbstractDialogFragment;
import com.meltarix.portal.animation.AnimationManager;
import com.meltarix.portal.injection.ComponentProvider;

public class IndeterminateProgressDialogFragment extends AbstractDialogFragment {
    public static final String TAG = "IndeterminateProgressDialogFragment";

    @NonNull
    public static IndeterminateProgressDialogFragment newInstance() {
        IndeterminateProgressDialogFragment fragment = new IndeterminateProgressDialogFragment();

        // Arguments are empty but present, so getArguments() returns a bundle rather than null.
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        final ProgressDialog progressDialog = new ProgressDialog(getActivity(), R.style.IndeterminateLoginProgressDialog);

        // show() comes first so the ProgressDialog builds its own layout; setContentView then
        // replaces it, and the spinner can be found afterwards.
        progressDialog.show();
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.view_indeterminate_progress_indicator);

        final ImageView progressSpinner = (ImageView) progressDialog.findViewById(R.id.image_progress_spinner);
        AnimationManager.performIndeterminateRotation(getActivity(), progressSpinner);
        progressSpinner.setVisibility(View.VISIBLE);
        // The fragment's own cancelable flag is applied to the dialog when it starts, so it must
        // be false as well or the dialog could become cancelable again.
        setCancelable(false);

        return progressDialog;
    }
}

/*
 * Dialog that asks whether a disposition notification, a read receipt, should be sent, and reports
 * the answer to a callback. When the view is created, the callback is looked up, first on the
 * parent fragment and then on the context; it throws if neither implements it. The positive and
 * negative buttons then call the send or deny method on that callback.
 */
package com.meltarix.portal.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.mailview.helper.AskToSendDispositionConfirmationDialogFragmentConfirmationCallback;


/**
 * Dialog to ask user for disposition permission.
 */
public class AskToSendDispositionConfirmationDialogFragment extends GenericDialogFragment {

    public AskToSendDispositionConfirmationDialogFragment()
    {
        // Without retention, the fragment is rebuilt after a configuration change, so onCreateView
        // runs again and picks up the new host as the callback.
        setRetainInstance(false);
    }

    /**
     * Set only in onCreateView; the button handlers depend on that having happened first.
     */
    public AskToSendDispositionConfirmationDialogFragmentConfirmationCallback confirmationCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Parent fragment is null when the dialog is attached directly to an activity, and then
        // the instanceof check is simply false.
        Fragment mParentFragment = getParentFragment();
        boolean fragmentParentCondition = mParentFragment instanceof AskToSendDispositionConfirmationDialogFragmentConfirmationCallback;
        boolean activityContextCondition = getContext() instanceof AskToSendDispositionConfirmationDialogFragmentConfirmationCallback;
        if (!fragmentParentCondition && !activityContextCondition) {
            // When neither implements the callback, this throws.
            throw new IllegalStateException("Caller must implement ConfirmationCallback");
        }

        // A parent fragment implementing the callback takes precedence over the context.
        confirmationCallback = fragmentParentCondition ?
                (AskToSendDispositionConfirmationDialogFragmentConfirmationCallback)getParentFragment() :
                (AskToSendDispositionConfirmationDialogFragmentConfirmationCallback)getContext() ;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onPositiveButtonClicked() {
        // Choosing to send is forwarded to the host; the dialog keeps no state of its own about
        // the choice.
        confirmationCallback.onSendDispositionNotification();
    }

    @Override
    public final void onNegativeButtonClicked() {
        // Denial is reported too, so the host learns about both outcomes.
        confirmationCallback.onDenyDispositionNotification();
    }
}

package com.meltarix.portal.mailview.helper;

/**
 * Answer to the read-receipt question of AskToSendDispositionConfirmationDialogFragment; its parent
 * fragment or its activity implements it.
 */
public interface AskToSendDispositionConfirmationDialogFragmentConfirmationCallback {
    void onSendDispositionNotification();

    void onDenyDispositionNotification();
}

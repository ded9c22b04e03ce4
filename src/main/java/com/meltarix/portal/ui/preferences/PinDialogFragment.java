package com.meltarix.portal.ui.preferences;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.mail.R;

import timber.log.Timber;

/**
 * The fragment to ask the user for the PIN lock code.
 */
public class PinDialogFragment extends DialogFragment {
    private PinDialogCallback pinDialogCallback;
    private EditText pinEditText;
    private EnteredDataHolder enteredDataHolder;
    private int requestCode;
    private boolean closeKeyboard = false;

    /**
     * Creates a new instance of PinDialogFragment.
     *
     * @param requestCode
     *  The request code must either be 1 for creating a new PIN, 2
     *  for confirmation of the new PIN, 3 for the previous PIN, 4 for the current
     *  PIN that is used to deactivate the PIN locking, 5 for the new PIN after
     *  the previous PIN was entered, or 6 for confirmation of that new PIN.
     *
     * @return
     *  A new instance of PinDialogFragment.
     */
    public static PinDialogFragment newInstance(final int requestCode) {
        // The request code travels in the arguments, so it survives re-creation of the fragment
        // and is read back in onCreate.
        PinDialogFragment instance = new PinDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Request_Code", requestCode);
        instance.setArguments(bundle);
        return instance;
    }

    private boolean isSystemKeyboardVisible() {
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(pinEditText);
        if (rootWindowInsets == null) {
            return false;
        }
        return rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime());
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The callback must be the parent fragment. The dialog therefore has to be shown through a
        // fragment's child fragment manager, or attaching throws.
        if (getParentFragment() instanceof PinDialogCallback) {
            this.pinDialogCallback = ((PinDialogCallback) getParentFragment());
        } else {
            throw new IllegalStateException("Activity does not implement PinDialogCallback");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        this.requestCode = arguments.getInt("Request_Code");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.pin_dialogfragment, null, false);

        this.pinEditText = view.findViewById(R.id.pin_dialog_edittext);

        // Input is capped at four characters. PinPreferenceFragment also rejects shorter PINs for
        // codes 1 and 5.
        InputFilter[] fourDigitFilter = new InputFilter[] { new LengthFilter(4) };
        pinEditText.setFilters(fourDigitFilter);

        pinEditText.requestFocus();
        pinEditText.setImeOptions(
                EditorInfo.IME_FLAG_NO_FULLSCREEN |
                        EditorInfo.IME_FLAG_NO_EXTRACT_UI
        );

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

        int titleId;
        // Codes 1/5, 2/6 and 3/4 share a title: enter new, confirm new, and enter current.
        switch (requestCode) {
            case 1:
            case 5:
                titleId = R.string.account_settings_lock_pin_first_time_title;
                break;
            case 2:
            case 6:
                titleId = R.string.account_settings_lock_pin_confirm_title;
                break;
            case 3:
            case 4:
                titleId = R.string.account_settings_lock_pin_confirm_unlock_title;
                break;
            default:
                titleId = -1;

        }
        builder.setTitle(titleId);

        builder.setView(view);

        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Keyboard visibility is recorded before hiding it, so onDismiss still knows to hide
            // it when its own check no longer reports it.
            closeKeyboard = isSystemKeyboardVisible();
            SoftwareKeyboardManager.hideSoftwareKeyboard(requireContext(), pinEditText);

            final int lRequestCode = PinDialogFragment.this.requestCode;
            final String lPin = pinEditText.getText().toString();
            // The result is only stored here. The callback fires from onDismiss after the dialog
            // has closed.
            this.enteredDataHolder = new EnteredDataHolder(lPin, lRequestCode, true);
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            closeKeyboard = isSystemKeyboardVisible();
            // Cancel passes a null PIN with the request code, so the parent can still react (code
            // 4 restores the checkbox).
            this.enteredDataHolder = new EnteredDataHolder(null, requestCode, false);
        });

        final Dialog dialog = builder.create();
        dialog.setOnShowListener(lDialog -> {
            pinEditText.postDelayed(
                    () -> SoftwareKeyboardManager.showSoftwareKeyboard(requireContext(), pinEditText),
                    300);

            int orientation;
            // Reading resources throws once the fragment is detached. The value -1 then just skips
            // the landscape refocus.
            try {
                orientation = getResources().getConfiguration().orientation;
            } catch (Exception ex) {
                orientation = -1;
                Timber.e(ex);
            }
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, focus is requested again one second after the dialog shows.
                pinEditText.postDelayed(() -> pinEditText.requestFocus(), 1000);
            }
        });

        return dialog;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Nothing is stored when the dialog closes without a button press, for example through
        // back or an outside touch. In that case no callback fires.
        if (enteredDataHolder != null) {
            pinDialogCallback.onPinDialogDismissed(enteredDataHolder.enteredPin, enteredDataHolder.requestCode, enteredDataHolder.isPositive);
        }

        // Hide the keyboard if it was visible at the button press or is still visible now.
        if (closeKeyboard || isSystemKeyboardVisible()) {
            SoftwareKeyboardManager.hideSoftwareKeyboard(getActivity());
        }
    }

    public interface PinDialogCallback {
        /**
         * Is called when the PIN dialog is being dismissed.
         *
         * @param enteredPin
         *         The PIN that has been entered by the user,
         *         or {@code null} if {@code pPositive == false}.
         * @param pRequestCode
         *         The request code for this PIN dialog, see {@link PinDialogFragment#newInstance(int)}.
         * @param pPositive
         *         {@code true} if the user pressed the positive button {@code false} otherwise.
         */
        void onPinDialogDismissed(@Nullable String enteredPin, int pRequestCode, boolean pPositive);
    }

    /**
     * Immutable result of a button press, kept until onDismiss hands it to the callback.
     */
    private static final class EnteredDataHolder {
        private final boolean isPositive;
        private final int requestCode;
        private final String enteredPin;

        EnteredDataHolder(final String pPin, final int pRequestCode, final boolean pIsPositive) {
            this.isPositive = pIsPositive;
            this.requestCode = pRequestCode;
            this.enteredPin = pPin;
        }
    }
}

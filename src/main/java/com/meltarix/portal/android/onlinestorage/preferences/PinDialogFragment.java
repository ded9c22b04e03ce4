/*
 * Dialog for removing, changing or setting a PIN kept in PinlockStore preferences, with the
 * behaviour chosen by the integer "mode" argument. onCreateDialog takes its collaborators from the
 * application component, inflates the layout, hides the field the mode does not use and sends both
 * buttons to onClick. onClick checks the typed old PIN against the stored one where the mode needs
 * it, writes the "enablepinprotection" and "pin" preferences, tells FileModule whether locking is
 * on, and posts a Bundle under "pin_dialog_result" to the parent fragment manager. Every field is
 * assigned in onCreateDialog, so the click and validation code depends on it having run first.
 */
package com.meltarix.portal.android.onlinestorage.preferences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import timber.log.Timber;

public class PinDialogFragment extends DialogFragment implements View.OnClickListener {

    public EditText oldPin;
    public TextInputLayout oldPinContainer;
    public EditText newPin;
    public TextInputLayout newPinContainer;

    public PinlockStore pinlockStore;
    public CloudSnackbar snackBar;
    public FileModule fileModule;
    /**
     * Read from the "mode" argument; only 0, 1 and 2 are handled, and any other value just logs,
     * both when building the view and on confirm, so confirm then leaves the dialog open.
     */
    public int mMode;

    /**
     * Reached on back press or an outside touch; the dismiss() calls in this class do not cancel,
     * so each success path posts its own result.
     */
    @Override
    public final void onCancel(@NonNull DialogInterface dialog) {
        notifyPinSetResult(false);
    }


    /**
     * Listeners receive only the "pin_set_success" flag here; the removal path builds its own
     * Bundle with "pin_removed_success" instead.
     */
    public final void notifyPinSetResult(boolean success) {
        Bundle result = new Bundle();
        result.putBoolean("pin_set_success", success);
        getParentFragmentManager().setFragmentResult("pin_dialog_result", result);
    }

    @Override
    public final void onClick(View v) {

        int viewId = v.getId();
        // Close reports failure before dismissing, matching what onCancel reports.
        if (viewId == R.id.pin_dialog_close) {
            notifyPinSetResult(false);
            dismiss();
        } else if (viewId == R.id.pin_dialog_confirm) {
            // Modes: 0 removes the pin, 1 changes it after checking the old one, 2 sets a new one
            switch (mMode) {
                case 1:
                    // On a mismatch the error stays on the old-PIN field until the next edit, when
                    // PinTextWatcher clears it.
                    if (validateOldPin()) {
                        setPin();
                    } else {
                        oldPinContainer.setError(getString(R.string.cloud_settings_pin_dialog_error_old_pin_wrong));
                    }
                    break;
                case 0:
                    // Removal also needs the correct old PIN; on success it turns protection off,
                    // overwrites the stored PIN and tells FileModule locking is off.
                    if (validateOldPin()) {
                        pinlockStore.getPreferencesEditor()
                                .putBoolean("enablepinprotection", false)
                                .putString("pin", "").apply();
                        fileModule.onPinLockingConfigured(false);
                        dismiss();

                        // Posted after dismiss() and with no "pin_set_success" entry, so a
                        // listener tells removal apart by this key.
                        Bundle result = new Bundle();
                        result.putBoolean("pin_removed_success", true);
                        getParentFragmentManager().setFragmentResult("pin_dialog_result", result);
                    } else {
                        oldPinContainer.setError(getString(R.string.cloud_settings_pin_dialog_error_old_pin_wrong));
                    }
                    break;
                // No old-PIN check here, since that field is hidden in this mode.
                case 2:
                    setPin();
                    break;
                default:
                    Timber.e("updatePinAfterValidation unknown mode: %d", mMode);
                    break;
            }
        } else {
            Timber.e("Unsupported element clicked");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        ApplicationComponent component = ComponentProvider.getApplicationComponent();
        pinlockStore = new PinlockStore(component.getContext());
        fileModule = component.getFileModule();
        snackBar = component.getCloudSnackbar();

        Bundle args = requireArguments();
        mMode = args.getInt("mode");
        // Inflated with a null parent because the dialog builder hosts the view; the annotation
        // silences the lint warning about that.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.cloud_dialog_pin_preference, null);
        oldPin = view.findViewById(R.id.old_pin_field);
        oldPinContainer = view.findViewById(R.id.old_pin_container);

        newPin = view.findViewById(R.id.new_pin_field);
        newPinContainer = view.findViewById(R.id.new_pin_container);

        // Each field gets its own watcher so typing clears only that field's error.
        oldPin.addTextChangedListener(new PinTextWatcher(oldPinContainer));
        newPin.addTextChangedListener(new PinTextWatcher(newPinContainer));

        switch (mMode) {
            case 0:
                newPin.setVisibility(View.GONE);
                newPinContainer.setVisibility(View.GONE);
                break;
            case 2:
                oldPin.setVisibility(View.GONE);
                oldPinContainer.setVisibility(View.GONE);
                break;
            case 1:
                break;
            default:
                Timber.e("Unexpected default mode: %d", mMode);
                break;
        }

        view.findViewById(R.id.pin_dialog_confirm).setOnClickListener(this);
        view.findViewById(R.id.pin_dialog_close).setOnClickListener(this);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

        builder.setView(view);

        // The corner-size theme overlay is applied while the background drawable is resolved, so
        // the drawable picks up that overlay's attributes.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize);

        builder.setBackground(AppCompatResources.getDrawable(contextThemeWrapper, R.drawable.cloud_backup_dialog_background));

        return builder.create();
    }

    /**
     * Reads the stored PIN on every call, so it always compares against the latest saved value;
     * TextUtils.equals compares the characters, e.g. typed "1234" against stored "1234" gives
     * true.
     */
    private boolean validateOldPin() {
        String pin = pinlockStore.getPreferences().getString("pin", "");
        return TextUtils.equals(oldPin.getText(), pin);
    }

    public final void setPin() {
        // Any length other than four, e.g. "123" or "12345", shows this error and returns before
        // anything is written, leaving the dialog open.
        if (newPin.getText().length() != 4) {
            newPinContainer.setError(getString(R.string.cloud_settings_pin_dialog_error_pin_too_short));
            return;
        }
        CharSequence pin = newPin.getText();
        // FileModule is told locking is on before the new PIN and the enabled flag are written.
        fileModule.onPinLockingConfigured(true);
        pinlockStore.getPreferencesEditor()
                .putBoolean("enablepinprotection", true)
                .putString("pin", pin.toString()).apply();

        StyledToast.make(requireActivity(), R.string.cloud_settings_pin_changed_toast, Toast.LENGTH_LONG).show();
        dismiss();

        // The success result is posted only after the toast is shown and the dialog is dismissed.
        notifyPinSetResult(true);
    }

    /**
     * Bound to one container: any change to its field removes that container's error message.
     */
    public final class PinTextWatcher implements TextWatcher {

        public final TextInputLayout pinContainer;

        public PinTextWatcher(TextInputLayout pinContainer) {
            this.pinContainer = pinContainer;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Not necessary
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Not necessary
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            pinContainer.setError(null);
        }
    }
}

/*
 * Settings screen for PIN locking, with an enable checkbox, a timeout list, a change-PIN entry and
 * a biometric switch. Each PIN entry opens a PinDialogFragment on the child fragment manager with
 * a request code, and every result returns to onPinDialogDismissed, which picks the next step.
 * Enabling runs codes 1 then 2, disabling uses 4, and changing the PIN runs 3, 5, then 6. The
 * first entry of a new PIN waits in newPin and survives recreation through the saved state.
 */
package com.meltarix.portal.ui.preferences;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.google.android.material.snackbar.Snackbar;
import com.meltarix.portal.android.lib.view.InsetsSides;
import com.meltarix.portal.android.lib.view.ViewExtension;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.fingerprint.BiometricAuthenticator;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.pinlock.PinLockManager;

public class PinPreferenceFragment extends PreferenceFragmentCompat implements PinDialogFragment.PinDialogCallback {
    private CheckBoxPreference chkEnableScreenLock;
    private ListPreference timeoutPreference;
    private SwitchPreference useBiometricSwitch;
    private BiometricAuthenticator biometricAuthenticator;

    PinLockManager pinLockManager;
    Tracker trackerHelper;

    //PIN that was first entered in the dialogs and is kept for confirmation
    String newPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts to the concrete component to reach its provider fields directly; any other
        // component type throws ClassCastException here.
        DaggerLiveApplicationComponent.LiveApplicationComponentImpl applicationComponent =
                (DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent();
        trackerHelper = applicationComponent.provideTrackerProvider.get();
        pinLockManager = applicationComponent.pinLockManagerProvider.get();

        addPreferencesFromResource(R.xml.global_lock_prefs);

        this.timeoutPreference = (ListPreference) findPreference("lock_screen_timeout");
        this.chkEnableScreenLock = (CheckBoxPreference) findPreference("lock_screen");
        // Only its click listener is used, and the null check lets the XML leave this entry out.
        Preference changePinPreference = (PreferenceScreen) findPreference("lock_screen_pin");
        useBiometricSwitch = findPreference("use_fingerprint");

        biometricAuthenticator = new BiometricAuthenticator(requireActivity());

        if (changePinPreference != null) {
            changePinPreference.setOnPreferenceClickListener(preference -> {
                // Code 3 asks for the current PIN, and the change goes on only if it matches.
                PinDialogFragment.newInstance(3).show(getChildFragmentManager(), "PinDialogFragment");
                return true;
            });
        }

        // The timeout is stored as an int in PinLockManager's file, with 300000 when unset, while
        // ListPreference works with strings, so it is converted both ways.
        this.timeoutPreference.setValue(String.valueOf(this.pinLockManager.pinLockPreferences.getInt("locking_timeout", 300000)));
        this.timeoutPreference.setSummary(this.timeoutPreference.getEntry());
        this.timeoutPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            String value = newValue.toString();
            timeoutPreference.setValue(value);
            this.timeoutPreference.setSummary(this.timeoutPreference.getEntry());
            // Parses the value just set, so parseInt throws if an entry value is not a plain
            // integer.
            int timeout = Integer.parseInt(this.timeoutPreference.getValue());
            pinLockManager.pinLockPreferences.edit().putInt("locking_timeout", timeout).apply();
            // Saving a new timeout also clears the locked flag.
            pinLockManager.setUnlocked();
            return true;
        });

        this.chkEnableScreenLock.setChecked(pinLockManager.isLockingEnabled());
        chkEnableScreenLock.setOnPreferenceChangeListener((preference, newValue) -> {
            final boolean lNewEnabled = (Boolean) newValue;

            DialogFragment fragment; //a new PIN requires confirmation. For turning off the PIN locking the PIN must be entered
            // Only an active lock asks for the current PIN with code 4; every other case,
            // including unchecking while no PIN is stored, starts a new PIN with code 1.
            if (!lNewEnabled && pinLockManager.isLockingEnabled()) {
                fragment = PinDialogFragment.newInstance(4);
            } else {
                fragment = PinDialogFragment.newInstance(1);
            }
            fragment.show(getChildFragmentManager(), "PinDialogFragment");
            // Returning false on disabling keeps the box checked until code 4 accepts the PIN.
            // Returning false on enabling keeps the box unchecked until code 2
            // confirms.
            return false;
        });

        boolean isBiometricAuthenticationAvailable = biometricAuthenticator.canUseBiometricAuthentication();
        useBiometricSwitch.setVisible(isBiometricAuthenticationAvailable);
        // Stays usable only while the lock checkbox is checked, and each dismiss branch that
        // changes the checkbox updates it too.
        useBiometricSwitch.setEnabled(isBiometricAuthenticationAvailable && chkEnableScreenLock.isChecked());
        useBiometricSwitch.setSummary(useBiometricSwitch.getContext().getString(
                isBiometricAuthenticationAvailable ?
                        R.string.lock_screen_setting_fingerprint_summary_enabled
                        : R.string.lock_screen_setting_fingerprint_summary_disabled)
        );

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("key_new_pin")) {
                // Restores the first entry so a code 2 or 6 confirmation still has a value to
                // compare after recreation.
                newPin = savedInstanceState.getString("key_new_pin");
            }
        }
    }

    @Override
    public void onCreatePreferences(@Nullable final Bundle savedInstanceState, @Nullable final String rootKey) {
    }

    @Override
    public void onPinDialogDismissed(@Nullable String enteredPin, int pRequestCode, boolean pPositive) {
        // The dialog filter caps input at 4 characters, but a shorter entry still reaches here and
        // is rejected.
        if (pPositive && pRequestCode == 1) {
            if (enteredPin == null || enteredPin.length() != 4) {
                this.chkEnableScreenLock.setChecked(false);
                useBiometricSwitch.setEnabled(false);
                showSnackbarWrongPin(R.string.account_settings_lock_pin_wrong_length);
                return;
            }

            this.newPin = enteredPin;
            // Asks for the same PIN again, and its result returns here as code 2.
            PinDialogFragment.newInstance(2).show(getChildFragmentManager(), "PinDialogFragment");

        } else if (pPositive && pRequestCode == 2) {
            // On a mismatch the checkbox stays unchecked, because its change listener returned
            // false.
            if (this.newPin.equals(enteredPin)) {
                this.pinLockManager.setLockingEnabled(true);
                // The modules are notified before the PIN is stored, and both calls clear the
                // locked flag.
                this.pinLockManager.setPin(newPin);
                this.chkEnableScreenLock.setChecked(true);
                useBiometricSwitch.setEnabled(biometricAuthenticator.canUseBiometricAuthentication());
            } else {
                showSnackbarWrongPin(R.string.account_settings_lock_pin_confirm_wrong);
            }
        } else if (pRequestCode == 4) {
            // Cancel counts as incorrect, so the box is rechecked silently, while a wrong PIN also
            // shows a snackbar.
            boolean lPinCorrect = pPositive && this.pinLockManager.getPin().equals(enteredPin);

            if (lPinCorrect) {
                // Also wipes the stored PIN.
                this.pinLockManager.setLockingEnabled(false);
                this.chkEnableScreenLock.setChecked(false);
                useBiometricSwitch.setEnabled(false);
            } else {
                this.chkEnableScreenLock.setChecked(true);
                useBiometricSwitch.setEnabled(biometricAuthenticator.canUseBiometricAuthentication());
                if (pPositive) {
                    showSnackbarWrongPin(R.string.account_settings_lock_pin_confirm_wrong);
                }
            }

        } else if (pRequestCode == 3) {
            if (pPositive) {
                // On cancel the flow just ends with nothing changed.
                if (this.pinLockManager.getPin().equals(enteredPin)) {
                    PinDialogFragment.newInstance(5).show(getChildFragmentManager(), "PinDialogFragment");
                } else {
                    showSnackbarWrongPin(R.string.account_settings_lock_pin_wrong);
                }
            }

        } else if (pRequestCode == 5) {
            if (pPositive) {
                // Same length rule as code 1, but nothing else is reset on failure.
                if (enteredPin == null || enteredPin.length() != 4) {
                    showSnackbarWrongPin(R.string.account_settings_lock_pin_wrong_length);
                    return;
                }

                this.newPin = enteredPin;

                PinDialogFragment.newInstance(6).show(getChildFragmentManager(), "PinDialogFragment");
            }

        } else if (pRequestCode == 6) {
            if (pPositive) {
                if (this.newPin.equals(enteredPin)) {
                    // Replaces only the PIN and leaves the enabled flag as it was.
                    this.pinLockManager.setPin(newPin);
                } else {
                    showSnackbarWrongPin(R.string.account_settings_lock_pin_confirm_wrong);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null or empty newPin is not saved, so onCreate finds no key to restore.
        if (!TextUtils.isEmpty(newPin)) {
            outState.putString("key_new_pin", newPin);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListView().setClipToPadding(false);
        ViewExtension.setPaddingInsetUpdateListener(
                getListView(),
                647,
                InsetsSides.Horizontal | 0x20
        );
    }

    private void showSnackbarWrongPin(@StringRes final int pMessageID) {
        final View lCurrentView = requireView();
        // requireView throws once the fragment's view is gone.
        final CharSequence lSnackbarText = lCurrentView.getResources().getText(pMessageID);

        Snackbar snackbar = Snackbar.make(lCurrentView, lSnackbarText, Snackbar.LENGTH_LONG);
        TextView lSnackbarTextView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        // Forces the snackbar text to white whatever the theme.
        lSnackbarTextView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}

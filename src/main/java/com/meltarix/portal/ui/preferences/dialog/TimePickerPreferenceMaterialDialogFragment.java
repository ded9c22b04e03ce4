/*
 * Shows a time picker inside a preference dialog and keeps the preference's persisted "HH:mm"
 * string in step with it. Binding the dialog view creates a new TimePicker. If the persisted value
 * passes the preference's validation pattern, the picker starts at that time, and it is then
 * placed in the layout's container. Each wheel change is written straight through saveTime, so
 * onDialogClosed puts the remembered original time back on cancel and writes the picker's current
 * time on confirm.
 */
package com.meltarix.portal.ui.preferences.dialog;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TimePicker;

import com.meltarix.portal.mail.R;
import com.meltarix.portal.ui.preferences.TimePickerPreference;

import java.util.Locale;

/**
 * Fragment preference dialogs can extend in order to display a {@link TimePicker} inside a dialog.
 */
public class TimePickerPreferenceMaterialDialogFragment extends PreferenceDialogFragmentMaterial
        implements TimePicker.OnTimeChangedListener {


    /**
     * Marks an hour or minute that could not be read from the persisted string; being negative, it
     * fails the ">= 0" checks that guard restoring and priming.
     */
    private static final int NO_VALUE = -1;

    public TimePicker timePicker;

    /**
     * Time read from storage at bind time, kept so a cancelled dialog can write it back; NO_VALUE
     * when nothing valid was stored.
     */
    public int originalHour = 0;

    public int originalMinute = 0;

    @Override
    public final void onBindDialogView(final View view) {
        super.onBindDialogView(view);

        timePicker = new TimePicker(view.getContext());
        timePicker.setOnTimeChangedListener(TimePickerPreferenceMaterialDialogFragment.this);
        // Follows the device's 12/24-hour setting so the picker shows time the same way as the
        // rest of the system.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));


        String originalValue = ((TimePickerPreference)getPreference()).getPersistedString(null);
        // For a stored "07:05" the text before the colon gives hour 7 (and the line below takes
        // minute 5 from after it); a null value or one failing the pattern yields NO_VALUE.
        originalHour = originalValue != null
                && TimePickerPreference.VALIDATION_EXPRESSION.matcher(originalValue).matches() ?
                Integer.parseInt(originalValue.split(":")[0]) : NO_VALUE;

        originalValue = ((TimePickerPreference)getPreference()).getPersistedString(null);
        originalMinute = originalValue != null
                && TimePickerPreference.VALIDATION_EXPRESSION.matcher(originalValue).matches() ?
                Integer.parseInt(originalValue.split(":")[1]) : NO_VALUE;

        // Only a fully valid stored time primes the picker; otherwise it keeps its own default
        // time.
        if (originalHour >= 0 && originalMinute >= 0) {
            timePicker.setCurrentHour(originalHour);
            timePicker.setCurrentMinute(originalMinute);
        }

        // A view can have only one parent, so the picker is detached from any earlier parent
        // before being added under this dialog view.
        final ViewParent oldParent = timePicker.getParent();
        if (!view.equals(oldParent)) {
            if (oldParent != null) {
                ((ViewGroup) oldParent).removeView(timePicker);
            }
            onAddTimePickerToDialogView(view, timePicker);
        }
    }

    @Override
    public final void onDialogClosed(final boolean positiveResult) {
        // Because onTimeChanged has already persisted every wheel movement, a cancel must
        // overwrite it with the original time read at bind.
        if (positiveResult) {
            saveTime(timePicker.getHour(), timePicker.getMinute());
        } else if (originalHour >= 0 && originalMinute >= 0) {
            saveTime(originalHour, originalMinute);
        }

    }

    @Override
    public final void onTimeChanged(final TimePicker view, final int hour, final int minute) {
        saveTime(hour, minute);
    }

    private void onAddTimePickerToDialogView(final View dialogView, final TimePicker timePicker) {

        // If the layout has no container with this id, the picker is never added and so is not
        // shown.
        final ViewGroup container = dialogView.findViewById(R.id.timepicker_preference_container);
        if (container != null) {
            container.addView(timePicker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Two-digit fields under Locale.US keep ASCII digits, so hour 9 and minute 3 become "09:03";
     * the same string is persisted and then passed to the preference's change listener.
     */
    public final void saveTime(final int hour , final int minute) {
        ((TimePickerPreference)getPreference()).persistString(String.format(Locale.US, "%02d:%02d", hour, minute));
        ((TimePickerPreference)getPreference()).callChangeListener(String
                .format(Locale.US, "%02d:%02d", hour, minute));
    }

}

package com.meltarix.portal.android.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

/**
 * Shows and hides the software keyboard.
 */
public final class SoftwareKeyboardManager {
    private SoftwareKeyboardManager() {
    }

    /**
     * Hides the keyboard of the activity's focused view; does nothing without an activity or a
     * focused view.
     */
    public static void hideSoftwareKeyboard(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hideSoftwareKeyboard(activity, focus);
        }
    }

    public static void hideSoftwareKeyboard(Context context, View view) {
        InputMethodManager manager = context.getSystemService(InputMethodManager.class);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    public static void showSoftwareKeyboard(Context context, View view) {
        InputMethodManager manager = context.getSystemService(InputMethodManager.class);
        if (manager != null && view.requestFocus()) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}

package com.meltarix.portal.android.lib.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Conversions that depend on the device's display.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Converts density-independent pixels to pixels of this device's display.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}

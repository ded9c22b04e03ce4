// Stand-in for the debug drawer library (io.jaldenia.debugdrawer), which the registry does not serve: the device section.
package io.jaldenia.debugdrawer.commons;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

/** Shows the device's maker, model, Android release and screen. */
public class DeviceModule extends InfoModule {
    @Override
    protected String title() {
        return "Device";
    }

    @Override
    protected String lines(View parent) {
        DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
        return "Model: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + "\nScreen: " + metrics.widthPixels + "x" + metrics.heightPixels + " px, " + metrics.densityDpi + " dpi";
    }
}

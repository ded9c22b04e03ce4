// Stand-in for the debug drawer library (io.jaldenia.debugdrawer), which the registry does not serve: the build section.
package io.jaldenia.debugdrawer.commons;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

/** Shows the app's package, version name and version code. */
public class BuildModule extends InfoModule {
    @Override
    protected String title() {
        return "Build";
    }

    @Override
    protected String lines(View parent) {
        Context context = parent.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "Package: " + info.packageName
                    + "\nVersion: " + info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "Package: " + context.getPackageName();
        }
    }
}

/*
 * Records which app versions have run, in private SharedPreferences. The code first reads a
 * comma-separated list of numeric version codes and keeps only the last ten. It appends the
 * current code if that differs from the newest entry, then writes the list back. It then reads a
 * separate comma-joined list of version names and appends the current name if it is not yet
 * recorded. The result is a BasicAppVersionHistory built from the name list.
 */
package com.meltarix.portal.helper.versionhistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.ads.ApplicationHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dmfs.iterators.CsvIterator;

import timber.log.Timber;

public final class PrefsAppVersionHistoryFactory {

    private static final String VERSION_FILE_NAME = "app_versions";
    private static final String PREFS_VAR_VERSION_HISTORY = "version_history";
    private static final String PREFS_VAR_FORMATTED_VERSION_HISTORY = "formatted_version_history";
    private static final int VERSION_SIZE = 10;

    public static BasicAppVersionHistory appVersionHistoryInfo(final Context context) {
        final String versionName = "9.21.2";
        final ApplicationHelper applicationHelper = ApplicationHelper.INSTANCE;
        final int versionCode = applicationHelper.generateVersionCodeInt(versionName);

        final SharedPreferences preferences = context.getSharedPreferences(VERSION_FILE_NAME, Context.MODE_PRIVATE);
        // The default "0" parses to a single 0 on first run. Unless the current code is also 0,
        // the stored value then becomes "0,<code>".
        String versions =
                preferences.getString(PREFS_VAR_VERSION_HISTORY, "0");
        ArrayList<Integer> versionArray = new ArrayList<Integer>(10);
        final CsvIterator code = new CsvIterator(versions, ',');
        while (code.hasNext()) {
            final String nextcode = code.next();
            // Evicting before adding caps the list at VERSION_SIZE: the eleventh parsed code
            // pushes out the oldest.
            if (versionArray.size() == VERSION_SIZE) {
                versionArray.remove(0);
            }
            try {
                final Integer x = Integer.parseInt(nextcode);
                versionArray.add(x);
            } catch (final NumberFormatException nfe) {
                Timber.w(nfe, "Illegal number in version history.");
                // A malformed entry aborts with null before anything is written, so callers must
                // handle a null result.
                return null;
            }
        }

        // The Integer is unboxed against the int, so this compares by value. Re-running the same
        // build adds nothing.
        if (versionArray.size() == 0 || versionArray.get(versionArray.size() - 1) != versionCode) {
            if (versionArray.size() == VERSION_SIZE) {
                versionArray.remove(0);
            }
            versionArray.add(versionCode);

            // The capacity of seven characters per entry is only a sizing hint.
            final StringBuilder csv = new StringBuilder(7 * versionArray.size());

            boolean first = true;
            for (final int i : versionArray) {
                if (first) {
                    first = false;
                } else {
                    csv.append(',');
                }
                csv.append(String.valueOf(i));
            }

            preferences
                    .edit()
                    .putString(PREFS_VAR_VERSION_HISTORY, csv.toString())
                    .apply();
        }

        final String formattedVersionHistory =
                preferences.getString(PREFS_VAR_FORMATTED_VERSION_HISTORY, "");
        final List<String> list = formattedVersionHistory.isEmpty()
                ? new ArrayList<String>()
                : Arrays.asList(formattedVersionHistory.split(","));
        ArrayList<String> formattedList = new ArrayList<String>(list);

        // The test runs on the raw joined string rather than on the split list.
        if (!formattedVersionHistory.contains(versionName)) {
            // Every name is saved with a trailing comma. split drops the trailing empty piece, so
            // "9.20.0,9.21.2," reads back as two entries. This list is not capped at ten.
            String updatedHistory = formattedVersionHistory + versionName + ",";
            preferences.edit().putString(PREFS_VAR_FORMATTED_VERSION_HISTORY, updatedHistory).apply();
            formattedList.add(versionName);
        }

        return new BasicAppVersionHistory(versionArray, formattedList);
    }
}

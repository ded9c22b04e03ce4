/*
 * Finds the name of the running process and decides whether it is the app's main process.
 * getCurrentProcessName reads /proc/<pid>/cmdline first and falls back to ActivityManager when
 * that read fails or gives no dot. isMailProcess accepts a dotted name with no colon. It reports a
 * null or undotted name to the crash manager and returns false for it.
 */
package com.meltarix.portal.helper;

import android.app.ActivityManager;
import android.content.Context;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Reusable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import timber.log.Timber;

@Reusable
public class ProcessHelper {
    /**
     * A single-byte charset, so each byte of cmdline turns into exactly one char.
     */
    private static final String ISO_CHARSET = "iso-8859-1";

    private final Context context;
    private final CrashManager crashManager;

    public ProcessHelper(Context context, CrashManager crashManager) {
        this.context = context;
        this.crashManager = crashManager;
    }

    public boolean isMailProcess() {
        String processName = getCurrentProcessName();
        Timber.d("ProcessHelper processName: %s", processName);
        boolean isMailProcess;

        // A null or undotted name cannot be judged, so it is reported and treated as not the main
        // process.
        if (processName != null && processName.contains(".")) {
            // secondary processes carry a ':' suffix in their name
            isMailProcess = !processName.contains(":");
        } else {
            crashManager.submitHandledCrash(new IllegalStateException("Invalid process name"), "Invalid process name: " + processName, 1.0F);
            isMailProcess = false;
        }
        return isMailProcess;
    }

    public String getCurrentProcessName() {
        String processNameFromCmdline = null;
        try {
            processNameFromCmdline = getCurrentProcessNameFromCmdline();
        } catch (Exception e) {
            Timber.w(e, "Unable to get current process name from command line");
        }
        // A cmdline result is accepted only if it contains a dot. An empty string or any undotted
        // name falls through to ActivityManager, which can still return null.
        return ((processNameFromCmdline != null) && processNameFromCmdline.contains(".")) ?
                processNameFromCmdline : getCurrentProcessNameFromActivityManager();
    }

    private String getCurrentProcessNameFromActivityManager() {
        String result = null;
        // Matches by pid and returns null when the process list is null or has no entry for this
        // pid.
        final int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.pid == pid) {
                    result = appProcess.processName;
                    break;
                }
            }
        }
        return result;
    }

    private String getCurrentProcessNameFromCmdline() throws IOException {
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), ISO_CHARSET))) {
            StringBuilder processName = new StringBuilder();
            int c;
            // Reading stops at the first NUL (read returns 0) or at end of stream (-1), so only
            // the text before the first NUL is kept.
            while ((c = bufferedReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        }
    }
}

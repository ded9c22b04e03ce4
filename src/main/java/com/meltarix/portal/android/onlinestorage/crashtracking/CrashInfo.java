/*
 * Static entry points that forward breadcrumbs and handled crashes to the crash reporter of the
 * application component. Every method first calls isCrashReporterAvailable. When that returns
 * false, the method writes an error log and drops the data instead of throwing. The component is
 * looked up again on every call and nothing is cached, so the check and the forwarding call each
 * do their own lookup.
 */
package com.meltarix.portal.android.onlinestorage.crashtracking;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;

import timber.log.Timber;

public final class CrashInfo {

    /**
     * Adds a message to crash info.
     *
     * @param message
     *         information.
     */
    public static void addBreadcrumb(GenericBreadcrumb message) {
        // message.message is read only on this branch, so a null breadcrumb throws here but not
        // when the reporter is missing.
        if (isCrashReporterAvailable()) {
            Timber.d("Breadcrumb: %s", message.message);
            ComponentProvider.getApplicationComponent().getCrashReporter().addBreadcrumb(
                    message);
        } else {
            Timber.e("CrashReporter may be unavailable for UnitTests, but it should be always there in runtime! Fix it!");
        }
    }

    /**
     * True only when the component lookup succeeds and getCrashReporter returns non-null. An
     * IllegalStateException from the lookup maps to false, and any other exception reaches the
     * caller.
     */
    public static boolean isCrashReporterAvailable() {
        boolean available;
        try {
            available = ComponentProvider.getApplicationComponent().getCrashReporter()
                    != null;
        } catch (IllegalStateException e) {
            available = false;
            Timber.e(e, "It's OK if the component wasn't available in UnitTest");
        }
        return available;
    }

    /**
     * Submits a handled crash with a custom message.
     *
     * @param message
     *         a custom message.
     * @param description
     *         throwable.
     */
    public static void submitHandledCrash(String message, Throwable description) {
        if (isCrashReporterAvailable()) {
            Timber.e(description, "Handled crash submitted. Description: %s", message);
            ComponentProvider.getApplicationComponent().getCrashReporter().submitHandledCrash(
                    message, description
            );
        } else {
            Timber.e("CrashReporter may be unavailable for UnitTests, but it should be always there in runtime! Fix it!");
        }
    }

    /**
     * Submits a handled crash.
     *
     * @param crashDescription
     *         description.
     */
    public static void submitHandledCrash(Throwable crashDescription) {
        // Same flow as the two-argument overload, but without a custom message.
        if (isCrashReporterAvailable()) {
            Timber.e(crashDescription, "Handled crash submitted");
            ComponentProvider.getApplicationComponent().getCrashReporter().submitHandledCrash(
                    crashDescription
            );
        } else {
            Timber.e("CrashReporter may be unavailable for UnitTests, but it should be always there in runtime! Fix it!");
        }
    }
}

package com.meltarix.portal.android.lib.moduleintegrator.host;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;

/**
 * Host-side sink through which modules report handled exceptions and breadcrumbs.
 */
public interface CrashReporter {

    /**
     * Reports a handled crash.
     *
     * @param message   A descriptive message to be sent with the handled crash; Can be null
     * @param throwable The wrapped exception data object
     */
    void submitHandledCrash(String message, Throwable throwable);

    /**
     * Reports a handled crash.
     *
     * @param throwable The wrapped exception data object
     */
    void submitHandledCrash(Throwable throwable);

    /**
     * Records a step that describes what led up to a later report.
     */
    void addBreadcrumb(GenericBreadcrumb breadcrumb);

}

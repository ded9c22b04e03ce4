/*
 * Passes module crash reports and breadcrumbs on to the app's CrashManager. Breadcrumbs are
 * translated into Sentry breadcrumbs by mapping the module's level and type enums through their
 * ordinals, and both crash overloads end in the same CrashManager call.
 */
package com.meltarix.portal.modules;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.sentry.SentryBreadcrumb;
import com.meltarix.portal.trackingcrashes.sentry.SentryBreadcrumbLevel;
import com.meltarix.portal.trackingcrashes.sentry.SentryBreadcrumbType;

import timber.log.Timber;

/**
 * The crash reporter implementation.
 */
public final class ModuleCrashReporter implements CrashReporter {

    public final CrashManager crashManager;

    public ModuleCrashReporter(final CrashManager crashManager) {
        this.crashManager = crashManager;
    }

    @Override
    public void addBreadcrumb(@NonNull final GenericBreadcrumb breadcrumb) {
        Timber.v("We got a new breadcrumb: %s", breadcrumb);
        // map the module breadcrumb level and type by their position onto the sentry ones
        final SentryBreadcrumbLevel level;
        // Ordinals 1 to 4 map to INFO, WARNING, ERROR and CRITICAL; ordinal 0 or any higher value
        // falls back to DEBUG, so a level with ordinal 3 becomes ERROR. Reordering the module enum
        // would change this mapping without any compile error.
        switch (breadcrumb.level.ordinal()) {
            case 1:
                level = SentryBreadcrumbLevel.INFO;
                break;
            case 2:
                level = SentryBreadcrumbLevel.WARNING;
                break;
            case 3:
                level = SentryBreadcrumbLevel.ERROR;
                break;
            case 4:
                level = SentryBreadcrumbLevel.CRITICAL;
                break;
            default:
                level = SentryBreadcrumbLevel.DEBUG;
                break;
        }
        final SentryBreadcrumbType type;
        // Same scheme for type: 1 HTTP, 2 NAVIGATION, 3 USER, everything else DEFAULT.
        switch (breadcrumb.type.ordinal()) {
            case 1:
                type = SentryBreadcrumbType.HTTP;
                break;
            case 2:
                type = SentryBreadcrumbType.NAVIGATION;
                break;
            case 3:
                type = SentryBreadcrumbType.USER;
                break;
            default:
                type = SentryBreadcrumbType.DEFAULT;
                break;
        }
        crashManager.addBreadcrumb(new SentryBreadcrumb(
                level,
                breadcrumb.timestamp,
                type,
                breadcrumb.message,
                breadcrumb.category,
                breadcrumb.data
        ));
    }

    @Override
    public void submitHandledCrash(@NonNull final String filename, @NonNull final Throwable throwable) {
        // Argument order differs from this method's: the throwable comes first, then the filename,
        // then a fixed 1.0F.
        crashManager.submitHandledCrash(throwable, filename, 1.0F);
    }

    @Override
    public void submitHandledCrash(@NonNull final Throwable throwable) {
        // Delegates with an empty filename so both overloads share one path.
        submitHandledCrash("", throwable);
    }
}

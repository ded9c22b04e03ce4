package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * Severity of a {@link GenericBreadcrumb}, from the least to the most severe.
 */
public enum BreadcrumbLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}

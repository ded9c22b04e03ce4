package com.meltarix.portal.android.lib.moduleintegrator.host.model;

/**
 * Category of a {@link GenericBreadcrumb}.
 */
public enum BreadcrumbType {
    DEFAULT,
    HTTP,
    NAVIGATION,
    USER
}

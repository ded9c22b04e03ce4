package com.meltarix.portal.android.lib.moduleintegrator.host.model;

import java.sql.Date;
import java.util.Collections;
import java.util.Map;

/**
 * A breadcrumb-trail describes the story leading up to an event.
 * While they are similar to log messages, they take into account user interactions like clicking the UI, page changes and network requests.
 *
 */
public final class GenericBreadcrumb {

    /**
     * Precisely, the time of crumb creation
     */
    public final Date timestamp;

    /**
     * Possible categories for breadcrumbs
     */
    public final BreadcrumbType type = BreadcrumbType.DEFAULT;

    /**
     * A short a readable message for this breadcrumb.
     * This message can contain placeholders instead of sensitive content. This way, you can send information
     * of how far a user corresponds.
     */
    public final String message;

    /**
     * This attribute defines in which context of your app the crumb happened.
     * Think of something like a module or a key event like login.
     */
    public final String category;

    /**
     * The severity of the breadcrumb
     */
    public final BreadcrumbLevel level = BreadcrumbLevel.DEBUG;

    /**
     * Additional information about the breadcrumb
     */
    public final Map<String, String> data;

    /**
     * The timestamp is the current wall-clock time in milliseconds, stored as java.sql.Date.
     */
    public GenericBreadcrumb(final String message, final String category, final Map<String, String> data) {
        this(new Date(System.currentTimeMillis()), message, category, data);
    }

    /**
     * The data map is kept without copying. Type and level are always DEFAULT and DEBUG; no
     * constructor can set them.
     */
    public GenericBreadcrumb(final Date timestamp, final String message, final String category, final Map<String, String> data) {
        this.timestamp = timestamp;
        this.message = message;
        this.category = category;
        this.data = data;
    }

    public GenericBreadcrumb(final String message, final String category) {
        // Collections.emptyMap is immutable, so data from this constructor must not be modified.
        this(message, category, Collections.emptyMap());
    }

}

package com.meltarix.portal.injection.modules;

/**
 * An empty module type. Its instances are only passed to factory constructors.
 */
public final class AppWidgetModule {}

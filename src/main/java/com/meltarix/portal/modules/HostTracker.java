package com.meltarix.portal.modules;

/**
 * implementation of the tracker object.
 */
public final class HostTracker {
}

package com.meltarix.portal.event;

/**
 * Event signalling that there is no space left on the device.
 */
public final class NoSpaceLeftEvent {
}

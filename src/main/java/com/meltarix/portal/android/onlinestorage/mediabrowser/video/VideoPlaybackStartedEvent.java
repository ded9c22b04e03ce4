/*
 * Carries no fields, so an instance is told apart only by its type.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

public final class VideoPlaybackStartedEvent {

    // marker class
}

/*
 * Immutable event that holds a single int state, fixed when it is constructed.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.video;

public final class ViewPagerSwipeEvent {

    public final int state;

    public ViewPagerSwipeEvent(int state) {
        this.state = state;
    }
}

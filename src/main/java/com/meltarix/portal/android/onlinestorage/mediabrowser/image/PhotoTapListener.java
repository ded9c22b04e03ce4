package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

/**
 * Holds the {@link ImagePreviewFragment} whose photo gets tapped.
 */
public final class PhotoTapListener {

    /**
     * Gives the tap handler this fragment's activity, item and description view.
     */
    public final ImagePreviewFragment fragment;

    public PhotoTapListener(ImagePreviewFragment fragment) {
        this.fragment = fragment;
    }
}

package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import io.getstream.photoview.PhotoView;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment;

import timber.log.Timber;

/**
 * Double tap listener for the {@link ImagePreviewFragment}, which catches the
 * {@link ArrayIndexOutOfBoundsException} the {@link PhotoView} can throw while scaling.
 */
public final class ImageDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public final PhotoView photoViewAttacher;
    public final PhotoTapListener onPhotoTapListener;

    public ImageDoubleTapListener(PhotoView photoViewAttacher, PhotoTapListener photoTapListener) {
        this.photoViewAttacher = photoViewAttacher;
        this.onPhotoTapListener = photoTapListener;
    }

    /**
     * Zooms at the tap point: below maximum scale it jumps to maximum, otherwise back to minimum.
     * It returns true even when scaling throws, so the double tap still counts as handled; it
     * returns false only when there is no attacher.
     */
    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if(photoViewAttacher == null) {
            return false;
        }

        try {
            float scale = photoViewAttacher.getScale();
            float x = event.getX();
            float y = event.getY();

            if (scale < photoViewAttacher.getMaximumScale()) {
                photoViewAttacher.setScale(photoViewAttacher.getMaximumScale(), x, y, true);
            } else {
                photoViewAttacher.setScale(photoViewAttacher.getMinimumScale(), x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException error) {
            // Logged and swallowed, so the image keeps its current scale.
            Timber.e(error, "Error during double tab");
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // False leaves the down, move and up events inside a double tap unconsumed here.
        return false;
    }

    /**
     * Only taps inside the displayed image rect count; taps on the empty area around it return
     * false. The host activity must implement ToolboxActions or the cast throws.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        final RectF displayRect = photoViewAttacher.getDisplayRect();

        //Check to see if the user tapped on the photo
        if (null != displayRect && displayRect.contains(event.getX(), event.getY())) {
            ImagePreviewFragment fragment = onPhotoTapListener.fragment;
            MediaPreviewBaseFragment.ToolboxActions photoPreviewActivity =
                    (MediaPreviewBaseFragment.ToolboxActions) fragment.getActivity();

            if (photoPreviewActivity != null) {
                photoPreviewActivity.toggleImmersiveMode();

                String description = fragment.item.description;
                if (!StringUtils.isEmpty(description)) {
                    final View mediaDescription = fragment.mediaDescription;
                    // Only GONE and VISIBLE are flipped; an INVISIBLE description is left as is.
                    if (mediaDescription.getVisibility() == View.GONE) {
                        mediaDescription.setVisibility(View.VISIBLE);
                    } else if (mediaDescription.getVisibility() == View.VISIBLE) {
                        mediaDescription.setVisibility(View.GONE);
                    }
                }
            }
            // True for any tap on the photo, even when the fragment has no activity and nothing
            // was toggled.
            return true;
        }
        return false;
    }
}

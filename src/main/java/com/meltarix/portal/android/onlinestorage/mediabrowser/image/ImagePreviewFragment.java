package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.getstream.photoview.PhotoView;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;

/**
 * One pager page that shows an image in a PhotoView and turns pager swiping off while zoomed, so
 * panning is not taken as a page change.
 */
public class ImagePreviewFragment extends MediaPreviewBaseFragment {

    public PhotoView photoView;
    public ViewPagerSwipeEnabler viewPagerSwipeEnabler;

    public ImagePreviewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentProvider.getApplicationComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cloud_image_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = view.findViewById(R.id.image_preview);
        File file = FileUtils.getFileForUri(accountId, item);

        // The local file is used only for a non-temporary resource that has a file and an image
        // MIME type. Otherwise a network thumbnail loads with a placeholder. The disk cache is
        // skipped because the source is already a local file.
        if (!ResourceHelper.isTempResource(item.resourceId) && file != null && MimeUtils.isImage(item.getMimeType())) {
            glideRequestManager.as(Drawable.class)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerInside()
                    .into(photoView);
        } else {
            loadNetworkThumbnail(photoView, R.drawable.cloud_ic_thumb_image);
        }

        photoView.setContentDescription(item.name);

        // Replaces PhotoView's own double-tap handling; single taps reach this fragment through
        // the PhotoTapListener.
        photoView.setOnDoubleTapListener(new ImageDoubleTapListener(photoView, new PhotoTapListener(this)));
        // Every zoom change re-checks whether the pager may swipe.
        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> decideViewPagerSwipeEnabled());

        mediaDescription.setText(item.description);
        // Sets the starting visibility; single taps later toggle it only when the description is
        // non-empty.
        if (!StringUtils.isEmpty(item.description)) {
            mediaDescription.setVisibility(View.VISIBLE);
        } else {
            mediaDescription.setVisibility(View.GONE);
        }

        // Matches swiping to the starting scale before any zoom happens.
        decideViewPagerSwipeEnabled();
    }

    /**
     * Needs photoView, so call it only after onViewCreated. At scale 1.0 swiping is on; from 1.1
     * up it is off. The activity is cached on first use and must implement ViewPagerSwipeEnabler;
     * with no activity this does nothing.
     */
    public void decideViewPagerSwipeEnabled() {
        if (viewPagerSwipeEnabler == null) {
            viewPagerSwipeEnabler = (ViewPagerSwipeEnabler) getActivity();
        }

        if (viewPagerSwipeEnabler != null) {
            if (photoView.getScale() >= 1.1) {
                viewPagerSwipeEnabler.disableSwipe();
            } else {
                viewPagerSwipeEnabler.enableSwipe();
            }
        }
    }

    /**
     * After a configuration change swiping is enabled whatever the current zoom.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (viewPagerSwipeEnabler == null) {
            viewPagerSwipeEnabler = (ViewPagerSwipeEnabler) getActivity();
        }
        if (viewPagerSwipeEnabler != null) {
            viewPagerSwipeEnabler.enableSwipe();
        }
    }

    /**
     * Implemented by the host activity that owns the pager.
     */
    public interface ViewPagerSwipeEnabler {
        void enableSwipe();
        void disableSwipe();
    }
}

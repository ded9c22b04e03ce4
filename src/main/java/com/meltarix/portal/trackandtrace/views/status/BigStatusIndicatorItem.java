/*
 * Builds the large stage item. It inflates its layout into itself, binds the shared views, sets
 * the initial and finished icons from XML attributes, tints them for day or night mode and
 * prepares the pulse animator. The finished, error and warning status symbols each use their own
 * drawable.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.mail.R;

@SuppressLint("CustomViewStyleable")
public class BigStatusIndicatorItem extends BaseStatusIndicatorItem {

    public BigStatusIndicatorItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs, 0);
    }

    public BigStatusIndicatorItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs, defStyle);
    }

    /**
     * All icon setup and the animator creation run only when attrs is present. Without attrs,
     * startCircularAnimation creates the animator on first use.
     */
    public final void initialize(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.tracking_status_indicator_item, this);

        bindViews();

        if (attrs != null) {
            TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(attrs,
                    R.styleable.TrackingStatusItem,
                    defStyle, 0);
            try {
                // A missing icon attribute yields 0, which is passed straight to setImageResource.
                int initialIconResId = typedArray.getResourceId(R.styleable.TrackingStatusItem_icon_initial, 0);
                int finishedIconResId = typedArray.getResourceId(R.styleable.TrackingStatusItem_icon_finished, 0);

                initialIconView.setImageResource(initialIconResId);
                finishedIconView.setImageResource(finishedIconResId);

                // The finished icon always gets the finished colour. Tinting must come after
                // setImageResource because it mutates whatever drawable is current.
                tintImage(finishedIconView, R.color.tnt_status_finished_color);

                boolean isInDarkMode = dayAndNightModeHelper.isInDarkMode();

                // In dark mode both pulse layers and the initial icon take the finished colour. In
                // light mode only the outline is tinted, with the progress animation colour.
                if (isInDarkMode) {
                    tintImage(animationOutlineImageView, R.color.tnt_status_finished_color);
                    tintImage(animationCircleImageView, R.color.tnt_status_finished_color);
                    tintImage(initialIconView, R.color.tnt_status_finished_color);
                } else {
                    tintImage(animationOutlineImageView, R.color.tnt_status_progress_animation_color);
                }

                // Built after the tinting, so the dark-mode colour animation acts on icons that
                // are already set.
                initInProgressAnimation();
            } finally {
                typedArray.recycle();
            }
        }
    }

    /**
     * Only the drawable changes here; the symbol's visibility is handled by the shared state
     * methods.
     */
    @Override
    public final void setUpFinishStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_check_accent_color);
    }

    @Override
    public final void setUpErrorStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_error);
    }

    @Override
    public final void setUpWarningStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_warning);
    }
}

/*
 * Builds the compact stage item from a fixed layout without reading styled attributes. It tints
 * its views for day or night mode and prepares the pulse animator at construction. Every status
 * symbol is the same circle drawable, told apart only by a success, error or warning tint.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.mail.R;

@SuppressLint("CustomViewStyleable")
public class SmallStatusIndicatorItem extends BaseStatusIndicatorItem {

    public SmallStatusIndicatorItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SmallStatusIndicatorItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public final void initialize(@NonNull Context context) {
        inflate(context, R.layout.tracking_status_indicator_item_small, this);

        bindViews();

        // Light mode tints the initial icon pending and the outline with the progress animation
        // colour. Dark mode uses the finished colour for the icon and both pulse layers.
        boolean isInDarkMode = dayAndNightModeHelper.isInDarkMode();

        if (isInDarkMode) {
            tintImage(animationOutlineImageView, R.color.tnt_status_finished_color);
            tintImage(animationCircleImageView, R.color.tnt_status_finished_color);
            tintImage(initialIconView, R.color.tnt_status_finished_color);
        } else {
            tintImage(initialIconView, R.color.tnt_status_pending_color);
            tintImage(animationOutlineImageView, R.color.tnt_status_progress_animation_color);
        }

        // Tints the symbol drawable supplied by the layout in the success colour.
        tintImage(statusSymbolView, R.color.success);

        initInProgressAnimation();

    }

    @Override
    public final void setUpFinishStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.success);
    }

    @Override
    public final void setUpErrorStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.error);
    }

    @Override
    public final void setUpWarningStatusSymbol() {
        statusSymbolView.setImageResource(R.drawable.ic_tnt_circle);
        tintImage(statusSymbolView, R.color.warning);
    }
}

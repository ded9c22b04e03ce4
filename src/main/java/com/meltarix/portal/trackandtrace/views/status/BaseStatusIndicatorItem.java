/*
 * Provides the shared behaviour of one stage icon in a tracking progress row. Each stage has an
 * initial icon, a finished icon, a status symbol and two animation layers (outline and circle)
 * that pulse while the stage is in progress. Subclasses inflate their layout, call bindViews and
 * then initInProgressAnimation. Callers then switch between setInitialState, setUnknownState and
 * setFinishedState, and each of these sets icon and symbol visibility and starts or stops the
 * pulse. The pulse animator is created lazily, ended and dropped on detach, and rebuilt on the
 * next start. Only the status-symbol flag is kept when instance state is saved.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltarix.portal.ui.utils.DayAndNightModeHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.injection.DaggerLiveApplicationComponent;
import com.meltarix.portal.mail.R;

public abstract class BaseStatusIndicatorItem extends FrameLayout {

    /**
     * Null until initInProgressAnimation runs, and null again after onDetachedFromWindow;
     * startCircularAnimation rebuilds it whenever it is null.
     */
    @Nullable
    public AnimatorSet animatorSet;
    @NonNull
    public DayAndNightModeHelper dayAndNightModeHelper;
    @NonNull
    public ImageView initialIconView;
    @NonNull
    public ImageView finishedIconView;
    @NonNull
    public ImageView animationOutlineImageView;
    @NonNull
    public ImageView animationCircleImageView;
    @NonNull
    public ImageView statusSymbolView;
    /**
     * When false, setStatusSymbolVisibility forces the symbol to GONE whatever visibility is
     * requested.
     */
    public boolean isStatusSymbolEnabled = true;

    public BaseStatusIndicatorItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStatusIndicatorItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Fades the target from fully opaque to transparent over 750 ms and back again, forever, so
     * one full pulse takes 1500 ms. The property name reaches View.setAlpha through
     * ObjectAnimator's setter lookup.
     */
    public static ObjectAnimator createAlphaAnimator(View target) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "Alpha", 1f, 0f);
        alpha.setRepeatCount(ValueAnimator.INFINITE);
        alpha.setRepeatMode(ValueAnimator.REVERSE);
        alpha.setDuration(750);
        return alpha;
    }

    /**
     * Leaves the initial icon showing in the pending colour, with the symbol hidden and both pulse
     * layers gone.
     */
    public final void setInitialState() {
        prepareOutlineImageVisibility();

        tintImage(initialIconView, R.color.tnt_status_pending_color);
        stopCircularAnimation();
    }

    /**
     * Unlike setInitialState, this leaves the initial icon's current tint untouched and starts the
     * pulse instead of stopping it.
     */
    public final void setUnknownState() {
        initialIconView.setVisibility(VISIBLE);
        finishedIconView.setVisibility(GONE);
        setStatusSymbolVisibility(GONE);

        startCircularAnimation();
    }

    /**
     * The finish symbol drawable is set after the visibility request, so with symbols disabled the
     * view stays GONE but still receives its image.
     */
    public final void setFinishedState() {
        initialIconView.setVisibility(GONE);
        finishedIconView.setVisibility(VISIBLE);
        setStatusSymbolVisibility(VISIBLE);
        setUpFinishStatusSymbol();

        stopCircularAnimation();
    }

    /**
     * Rebuilds the animator when onDetachedFromWindow has cleared it, so starting is possible at
     * any time after bindViews.
     */
    public final void startCircularAnimation() {

        if (animatorSet == null) {
            initInProgressAnimation();
        }

        animatorSet.start();
        animationOutlineImageView.setVisibility(VISIBLE);
        animationCircleImageView.setVisibility(VISIBLE);
    }

    public final void stopCircularAnimation() {

        // the animator is released when the view is detached
        if (animatorSet != null) {
            // Ending keeps the set, so a later startCircularAnimation can start it again without
            // rebuilding it.
            animatorSet.end();
        }

        animationOutlineImageView.setVisibility(GONE);
        animationCircleImageView.setVisibility(GONE);
    }

    public abstract void setUpFinishStatusSymbol();

    public abstract void setUpErrorStatusSymbol();

    public abstract void setUpWarningStatusSymbol();

    /**
     * Disabling hides the symbol at once. Re-enabling does not show it again; only the next
     * setStatusSymbolVisibility call does.
     */
    public void setStatusSymbolEnabled(boolean isStatusSymbolEnabled) {
        this.isStatusSymbolEnabled = isStatusSymbolEnabled;
        if(!isStatusSymbolEnabled) {
            setStatusSymbolVisibility(GONE);
        }
    }

    public void setStatusSymbolVisibility(int visibility) {
        if(!isStatusSymbolEnabled) {
            visibility = GONE;
        }
        statusSymbolView.setVisibility(visibility);
    }

    /**
     * Mutating gives this view its own drawable state, so the tint does not spread to other views
     * that share the same drawable resource. The view must already hold a drawable, and tintColor
     * is a colour resource id that is resolved here.
     */
    public final void tintImage(ImageView imageView, @ColorRes int tintColor) {
        Drawable drawable = imageView.getDrawable().mutate();
        drawable.setTint(getContext().getColor(tintColor));
        imageView.setImageDrawable(drawable);
    }

    /**
     * Must run after the subclass inflates its layout, because the views are looked up among this
     * view's children. The mode helper is taken from the application's injection component.
     */
    public final void bindViews() {
        dayAndNightModeHelper = ((DaggerLiveApplicationComponent.LiveApplicationComponentImpl) ComponentProvider.getApplicationComponent())
            .dayAndNightModeHelper();
        initialIconView = findViewById(R.id.initial_icon);
        finishedIconView = findViewById(R.id.finished_icon);
        animationOutlineImageView = findViewById(R.id.animation_outline);
        animationCircleImageView = findViewById(R.id.animation_circle);
        statusSymbolView = findViewById(R.id.status_symbol_image_view);
    }

    /**
     * Replaces any existing set. In dark mode the pulse cycles the initial icon's colour filter
     * between the theme background and the finished colour, blending through ArgbEvaluator, while
     * the circle fades. In light mode the outline and the circle both fade. Every child animator
     * repeats forever, so the set never finishes on its own.
     */
    public final void initInProgressAnimation() {

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        boolean isInDarkMode = dayAndNightModeHelper.isInDarkMode();

        if (isInDarkMode) {
            ObjectAnimator colorAnim = ObjectAnimator.ofInt(initialIconView, "colorFilter",
                getResources().getColor(getColorBackground(), getContext().getTheme()),
                getResources().getColor(R.color.tnt_status_finished_color, getContext().getTheme()));
            colorAnim.setRepeatCount(ValueAnimator.INFINITE);
            colorAnim.setRepeatMode(ValueAnimator.REVERSE);
            colorAnim.setDuration(750);
            colorAnim.setEvaluator(new ArgbEvaluator());
            animatorSet.playTogether(colorAnim,
                createAlphaAnimator(animationCircleImageView));
        } else {
            animatorSet.playTogether(createAlphaAnimator(animationOutlineImageView),
                createAlphaAnimator(animationCircleImageView));
        }

    }

    /**
     * Shows the initial icon and hides the finished icon and the symbol; tint and animation are
     * left to the caller.
     */
    public final void prepareOutlineImageVisibility() {
        initialIconView.setVisibility(VISIBLE);
        finishedIconView.setVisibility(GONE);
        setStatusSymbolVisibility(GONE);
    }

    /**
     * Returns the resource id that the theme's colorBackground attribute resolves to after
     * following references; the caller passes it to getColor.
     */
    private int getColorBackground() {
        int color;
        TypedValue typedValue = new TypedValue();
        Context context = getContext();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(android.R.attr.colorBackground, typedValue, true);
        color = typedValue.resourceId;
        return color;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Ending, cancelling and dropping the set stops it from driving these views once they
        // leave the window.
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet.cancel();
            animatorSet = null;
        }

        super.onDetachedFromWindow();
    }


    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the parent state in a Bundle together with the symbol flag, under keys that
        // onRestoreInstanceState reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("state-super", super.onSaveInstanceState());
        bundle.putBoolean("status-symbol-enabled", isStatusSymbolEnabled);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Any other state type goes to the parent unchanged. The restored flag is only stored and
        // takes effect on the next visibility change.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            isStatusSymbolEnabled = bundle.getBoolean("status-symbol-enabled", true);
            state = bundle.getParcelable("state-super");
        }
        super.onRestoreInstanceState(state);
    }
}

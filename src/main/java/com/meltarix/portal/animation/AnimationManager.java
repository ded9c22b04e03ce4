package com.meltarix.portal.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Animations that several screens share.
 */
public final class AnimationManager {

    private static final long ROTATION_DURATION_MS = 1000L;

    private AnimationManager() {
    }

    /**
     * Turns the view around its center without end, as an indeterminate progress spinner.
     */
    public static void performIndeterminateRotation(Context context, View view) {
        RotateAnimation rotation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotation.setDuration(ROTATION_DURATION_MS);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotation);
    }
}

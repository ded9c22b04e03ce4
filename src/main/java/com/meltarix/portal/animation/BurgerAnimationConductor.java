/*
 * Animates the navigation drawer toggle between the burger and the arrow icon by running a 300 ms
 * decelerating float animator and passing each frame's value to the toggle's onDrawerSlide as a
 * slide offset. Both public entry points route to performBurgerAnimation, which picks the
 * direction and attaches a listener. Toward the burger, the listener turns the drawer indicator on
 * when the animation starts. Toward the arrow, it turns the indicator off when the animation ends.
 * No state is kept between calls, and every call starts a new animator.
 */
package com.meltarix.portal.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;

public class BurgerAnimationConductor {

    /**
     * Animation length in milliseconds, the unit ValueAnimator.setDuration expects.
     */
    private static final int BURGER_ANIMATION_DURATION = 300;

    /**
     * Private so the class is used only through its static methods.
     */
    private BurgerAnimationConductor() {
    }

    /**
     * Runs the offset from 1 to 0. No ActionBar is passed because the start callback for this
     * direction touches only the toggle.
     */
    public static void animateToBurger(final DrawerLayout navigationdrawer, final ModuleActionBarDrawerToggle actionBarToggle) {
        BurgerAnimationConductor.performBurgerAnimation(true, navigationdrawer, actionBarToggle, null);
    }

    /**
     * Runs the offset from 0 to 1. actionBar must be non-null, because the end callback for this
     * direction calls it.
     */
    public static void animateToArrow(final ActionBar actionBar, final DrawerLayout navigationdrawer,
                                      final ModuleActionBarDrawerToggle actionBarToggle) {
        BurgerAnimationConductor.performBurgerAnimation(false, navigationdrawer, actionBarToggle, actionBar);
    }

    private static void performBurgerAnimation(final boolean showBurger, final DrawerLayout navigationdrawer,
                                               final ModuleActionBarDrawerToggle actionBarToggle, final ActionBar actionBar) {
        float startValue;
        float endValue;

        // drawer slide offset: 0 shows the burger, 1 the arrow
        if (showBurger) {
            startValue = 1f;
            endValue = 0f;
        } else {
            startValue = 0f;
            endValue = 1f;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        // The cast holds because ofFloat animators report Float values, so each frame moves the
        // icon to that offset, e.g. 0.5 is halfway between burger and arrow.
        animator.addUpdateListener(animation -> actionBarToggle.onDrawerSlide(navigationdrawer,
                (Float) animation.getAnimatedValue()));
        // The listener receives the direction and the action bar because the indicator is switched
        // at a different moment for each direction.
        animator.addListener(new BurgerAnimatorListener(showBurger, actionBarToggle, actionBar));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(BURGER_ANIMATION_DURATION);
        animator.start();
    }

    /**
     * Switches the drawer indicator on or off at the start or end of a run. Which it does depends
     * on showBurger, fixed at construction.
     */
    private static class BurgerAnimatorListener implements Animator.AnimatorListener {

        private boolean showBurger;

        private ModuleActionBarDrawerToggle actionBarToggle;

        private ActionBar actionBar;

        public BurgerAnimatorListener(boolean showBurger, ModuleActionBarDrawerToggle actionBarToggle,
                final ActionBar actionBar) {
            this.showBurger = showBurger;
            this.actionBarToggle = actionBarToggle;
            this.actionBar = actionBar;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // The indicator is enabled before the first frame so the burger is visible while it
            // animates in from the arrow.
            if (showBurger) {
                actionBarToggle.setDrawerIndicatorEnabled(true);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The indicator is switched off only after the arrow is fully drawn. The up display is
            // cleared before the switch and set again after it, so the bar ends with the up
            // affordance on and the drawer indicator off.
            if (!showBurger) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBarToggle.setDrawerIndicatorEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        /**
         * Nothing is needed here, since Android animators call onAnimationEnd after
         * onAnimationCancel, so a cancelled arrow run still reaches the end handling.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}

/*
 * Wraps an inflated BottomNavigationView in a vertical LinearLayout, forwarding menu, selection,
 * reselection and badge calls to it, and adds show and hide that slide the bar along translationY.
 * The fields animState and currentAnimator are shared by show, hide and the is-or-will checks, so
 * repeated calls are ignored and a running animation is cancelled before another starts.
 * Registered listeners hear about each visibility change, and visibility survives state saving
 * through SavedState, which notifies the listeners again on restore.
 */
package com.meltarix.portal.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Menu
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync

/**
 * Does not support:
 * - [BottomNavigationView.getLabelVisibilityMode] and all its [BottomNavigationView.setLabelVisibilityMode]
 * - [BottomNavigationView.setItemIconTintList] & [BottomNavigationView.setItemTextColor]
 */
@StabilityInferred(parameters = 0)
class AnimatedBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Carries the view's visibility next to the superclass state; the Parcel constructor must read
     * fields in the same order writeToParcel writes them.
     */
    @StabilityInferred(parameters = 0)
    class SavedState : View.BaseSavedState {

        var currentVisibility: Int = View.VISIBLE

        constructor(superState: Parcelable?) : super(superState)

        private constructor(inParcel: Parcel) : super(inParcel) {
            currentVisibility = inParcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentVisibility)
        }

        // Required field that makes Parcelables from a Parcel
        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling looks up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    interface BottomNavigationStateListener {
        fun bottomNavigationHidden()
        fun bottomNavigationShown()
    }

    private val bottomNavigationView by lazyBindView<BottomNavigationView>(R.id.bottom_navigation)

    private val stateListener: MutableList<BottomNavigationStateListener> by lazy { mutableListOf() }

    /**
     * 0 means no animation is running, 1 a hide animation and 2 a show animation; the is-or-will
     * checks read it to skip redundant calls.
     */
    internal var animState: Int = 0
    /**
     * Set when an animation starts and cleared when it ends, so a later show or hide can cancel
     * it.
     */
    internal var currentAnimator: Animator? = null

    private val shortAnimTime by lazyUnsync { resources.getInteger(android.R.integer.config_shortAnimTime).toLong() }
    private val badgeColor by lazyUnsync { ContextCompat.getColor(context, R.color.success) }

    init {
        orientation = VERTICAL
        // Attaches the layout's children to this view; bottomNavigationView binds lazily to
        // R.id.bottom_navigation, which must be in that layout.
        inflate(context, R.layout.animatable_botton_navigation_bar, this)
    }

    /**
     * The position is an index into the menu, converted to the item id the badge API needs;
     * getOrCreateBadge reuses an existing badge, so calling twice only sets the color again.
     */
    fun addBadgeAt(position: Int) {
        bottomNavigationView.getOrCreateBadge(bottomNavigationView.menu.getItem(position).itemId)
            .apply {
                backgroundColor = badgeColor
            }
    }

    fun removeBadgeAt(position: Int) {
        bottomNavigationView.removeBadge(bottomNavigationView.menu.getItem(position).itemId)
    }

    fun show() {
        if (isOrWillBottomBarBeShown()) return

        // Cancelling a running hide makes its listener skip setting GONE, so this show continues
        // from the current translation.
        currentAnimator?.cancel()

        if (shouldAnimateVisibilityChange()) {
            // Coming from GONE, the bar first moves a full height down so it slides up into place;
            // mid-hide it stays where it is.
            if (visibility != VISIBLE) translationY = height.toFloat()

            animate()
                .translationY(0f)
                .setDuration(shortAnimTime)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        visibility = VISIBLE
                        animState = 2
                        currentAnimator = animation
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        stateListener.forEach { it.bottomNavigationShown() }
                        animState = 0
                        currentAnimator = null
                    }
                }).start()
        } else {
            // When not laid out or in edit mode, the change is applied at once without animation.
            stateListener.forEach { it.bottomNavigationShown() }

            visibility = VISIBLE
        }
    }

    fun hide() {
        if (isOrWillBottomBarBeHidden()) return

        currentAnimator?.cancel()

        if (shouldAnimateVisibilityChange()) {
            animate()
                .translationY(height.toFloat())
                .setDuration(shortAnimTime)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {

                    // Lets onAnimationEnd tell a completed hide from one interrupted by show.
                    private var cancelled = false

                    override fun onAnimationStart(animation: Animator) {
                        // Listeners get bottomNavigationHidden here and again when the hide
                        // completes, so a full animated hide notifies twice.
                        stateListener.forEach { it.bottomNavigationHidden() }
                        visibility = VISIBLE
                        animState = 1
                        currentAnimator = animation
                        cancelled = false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animState = 0
                        currentAnimator = null
                        // Only a completed hide sets GONE; after a cancel the bar stays VISIBLE
                        // for the show that interrupted it.
                        if (!cancelled) {
                            visibility = GONE
                            stateListener.forEach { it.bottomNavigationHidden() }
                        }
                    }
                }).start()
        } else {
            visibility = GONE
            stateListener.forEach { it.bottomNavigationHidden() }
        }
    }

    /**
     * Example: VISIBLE with animState 1 gives true (hiding), VISIBLE with 0 gives false, GONE with
     * 2 gives false (a show is starting), GONE with 0 gives true.
     */
    private fun isOrWillBottomBarBeHidden(): Boolean =
        if (visibility == VISIBLE) animState == 1 else animState != 2

    /**
     * Example: GONE with animState 2 gives true, GONE with 0 gives false, VISIBLE with 1 gives
     * false (a hide is running), VISIBLE with 0 gives true.
     */
    private fun isOrWillBottomBarBeShown(): Boolean =
        if (visibility != VISIBLE) animState == 2 else animState != 1

    /**
     * Before the first layout the height is 0, so there is no distance to slide.
     */
    private fun shouldAnimateVisibilityChange(): Boolean = isLaidOut && !isInEditMode

    fun addBottomNavigationStateListener(listener: BottomNavigationStateListener) {
        stateListener.add(listener)
    }

    fun removeBottomNavigationStateListener(listener: BottomNavigationStateListener) {
        stateListener.remove(listener)
    }

    fun getMenu(): Menu = bottomNavigationView.menu

    /**
     * The value is assigned as the selected item id, so callers must pass a menu item id rather
     * than an index.
     */
    fun setSelectedItemId(position: Int) {
        bottomNavigationView.selectedItemId = position
    }

    fun setOnNavigationItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener) {
        bottomNavigationView.setOnItemSelectedListener(listener)
    }

    fun setOnNavigationItemReselectedListener(listener: NavigationBarView.OnItemReselectedListener) {
        bottomNavigationView.setOnItemReselectedListener(listener)
    }

    /**
     * Only visibility is saved; translation and the running animation are not.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val customViewSavedState = SavedState(superState)
        customViewSavedState.currentVisibility = visibility

        return customViewSavedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        visibility = state.currentVisibility

        // Listeners hear the restored state; INVISIBLE matches neither branch and notifies no one.
        when (visibility) {
            GONE -> stateListener.forEach { it.bottomNavigationHidden() }
            VISIBLE -> stateListener.forEach { it.bottomNavigationShown() }
        }
    }
}

/*
 * Shows a contact badge that flips like a card between a front image and a rear side, where the
 * rear is a back image with a check mark over a checked background. decideFlip either sets the
 * final side at once or starts the flip-out; when the flip-out ends, onAnimationEnd switches sides
 * and plays flipScale. showRear carries the target side from decideFlip to that callback.
 * flipScale is built in onFinishInflate, so an animated decideFlip only works after inflation has
 * finished.
 */
package com.meltarix.portal.mail.maillist.ui.contactview

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import com.meltarix.portal.android.mail.mailutils.R
import com.meltarix.portal.android.mail.mailutils.lazyBindView

class ContactBadge : FrameLayout, Animator.AnimatorListener {

    private val frontImageView by lazyBindView<ImageView>(R.id.contactBadgeFrontImageView)
    private val backImageView by lazyBindView<ImageView>(R.id.contactBadgeBackImageView)
    private val checkedImageView by lazyBindView<ImageView>(R.id.contactBadgeCheckedImageView)
    /**
     * Turns the badge edge-on in 150 ms. This view is its listener, so reaching 90 degrees
     * triggers the second half of the flip.
     */
    private val flipOut: ObjectAnimator by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(this, "rotationY", 0f, 90f).apply {
            duration = 150
            interpolator = AccelerateInterpolator()
            addListener(this@ContactBadge)
        }
    }
    /**
     * Set only in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var flipScale: AnimatorSet

    /**
     * The side to show once the flip-out has turned the badge edge-on.
     */
    private var showRear = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.contact_badge, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.contact_badge, this)
    }

    fun decideFlip(showRear: Boolean, wasShowingRear: Boolean, doAnimation: Boolean) {
        // If the side does not change, or no animation is wanted, the final state is applied
        // directly; for example, decideFlip(true, true, true) only shows the rear.
        if (showRear == wasShowingRear || !doAnimation) {
            updateVisibility(showRear)
            return
        }

        // The flip-out ends in onAnimationEnd, which switches the sides and starts the flip-in.
        updateVisibility(wasShowingRear)
        this.showRear = showRear
        // The hardware layer lasts 350 ms, which is the 150 ms flip-out plus the 200 ms flipScale,
        // whose longest part is the scale.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Both halves are cancelled so that a flip already running cannot finish on top of the new
        // one.
        flipOut.cancel()
        flipScale.cancel()
        flipOut.start()
        postDelayed({ setLayerType(View.LAYER_TYPE_NONE, null) }, 350L)
    }

    val frontImage: ImageView get() = frontImageView

    override fun onAnimationCancel(animation: Animator) = Unit

    /**
     * The badge is edge-on here, so switching sides is not visible; the flip-in and the check-mark
     * scale then run together.
     */
    override fun onAnimationEnd(animation: Animator) {
        updateVisibility(showRear)
        flipScale.start()
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Starting at -90 degrees continues the turn in the same direction as the flip-out, which
        // ended at 90.
        val flipIn = ObjectAnimator.ofFloat(this, "rotationY", -90f, 0f).apply {
            interpolator = DecelerateInterpolator()
            duration = 150
        }

        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(checkedImageView, scaleXHolder, scaleYHolder).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
        }

        flipScale = AnimatorSet().apply {
            playTogether(flipIn, scaleAnim)
        }
    }

    fun setFrontImageDrawable(drawable: Drawable?) {
        frontImageView.setImageDrawable(drawable)
    }

    /**
     * The rear shows the back image and check mark over the checked background; the front clears
     * the background.
     */
    fun updateVisibility(showRear: Boolean) {
        if (showRear) {
            frontImageView.visibility = View.INVISIBLE
            backImageView.visibility = View.VISIBLE
            checkedImageView.visibility = View.VISIBLE
            setBackgroundResource(R.drawable.contact_badge_checked_background)
        } else {
            frontImageView.visibility = View.VISIBLE
            backImageView.visibility = View.INVISIBLE
            checkedImageView.visibility = View.INVISIBLE
            background = null
        }
    }
}

/*
 * Drives an empty-state container with two display modes: a Compose view for typed empty screens,
 * and classic title, description, animation and action views for string-based states. Each
 * showState overload makes the container visible and hides the other mode's views, so the most
 * recent call decides what is seen. animateIfVisible replays the current animation, either by
 * restarting a vector drawable or by changing the key that the Compose content is wrapped in.
 * setVisible only toggles the outer container.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.animation.ValueAnimator
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.EmptyScreen
import com.meltarix.portal.android.onlinestorage.core.ui.emptystate.RebrandingEmptyScreen
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.moments.ui.MomentsEmptyContent
import com.meltarix.portal.looks.lottie.applyColorFilters

class EmptyStateViewManager(view: View) {
    /**
     * Padding follows the navigation bar and display cutout insets through
     * setPaddingInsetUpdateListener.
     */
    internal val emptyStateView: View = view.findViewById<View>(R.id.empty_state_container).apply {
        setPaddingInsetUpdateListener(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout(),
            consume = true
        )
    }
    private val emptyStateComposeView: ComposeView = emptyStateView.findViewById(R.id.empty_state_compose_view)
    private val title: TextView = emptyStateView.findViewById(R.id.empty_state_title)
    private val description: TextView = emptyStateView.findViewById(R.id.empty_state_description)
    private val action: Button = emptyStateView.findViewById(R.id.empty_state_action)
    private val animationView: LottieAnimationView = emptyStateView.findViewById(R.id.empty_state_animation)

    // Changing this key recomposes the compose content and restarts its animation
    private var animationRestartKey by mutableIntStateOf(0)

    /**
     * Set to the animation passed to the string-based showState, null included; the typed Compose
     * path leaves it untouched.
     */
    internal var currentEmptyStateAnimation: EmptyStateAnimation? = null

    fun animateIfVisible() {
        // Only an animated vector drawable is restarted, by stopping and then starting it; a
        // Lottie animation is not replayed here.
        if (emptyStateView.isVisible) {
            (animationView.drawable as? AnimatedVectorDrawableCompat)?.let {
                it.stop()
                it.start()
            }
        }
        if (emptyStateView.isVisible && emptyStateComposeView.isVisible) {
            // Bumping the key, for example from 0 to 1, makes key() discard and rebuild the
            // Compose content, so its animation starts over.
            animationRestartKey++
        }
    }

    fun setVisible(visible: Boolean) {
        // The compose view's own visibility is left to showState, which picks the mode.
        if (visible) {
            emptyStateView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden container takes no layout space.
            emptyStateView.visibility = View.GONE
        }
    }

    /**
     * Resource-id overload in which -1 means "none" and becomes null. For example, descriptionRes
     * = -1 leaves the description hidden, and actionRes = -1 shows no button.
     */
    fun showState(
        titleRes: Int,
        descriptionRes: Int = -1,
        animation: EmptyStateAnimation? = null,
        actionRes: Int = -1,
        onAction: () -> Unit = {}
    ) {
        showState(
            title = titleRes.takeIf { it != -1 }?.let { emptyStateView.context.getString(it) },
            description = descriptionRes.takeIf { it != -1 }?.let { emptyStateView.context.getString(it) },
            animation = animation,
            action = actionRes.takeIf { it != -1 }?.let { emptyStateView.context.getString(it) },
            onAction = onAction
        )
    }

    /**
     * Compose mode hides every classic view and renders the typed screen in the Compose view
     * instead.
     */
    internal fun showState(type: EmptyScreenType) {
        emptyStateView.visibility = View.VISIBLE
        emptyStateComposeView.visibility = View.VISIBLE
        description.visibility = View.GONE
        animationView.visibility = View.GONE
        title.visibility = View.GONE
        action.visibility = View.GONE

        // The composition is released when the view detaches from its window.
        emptyStateComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
        emptyStateComposeView.setContent {
            // Wrapping the content in animationRestartKey lets animateIfVisible force a fresh
            // composition.
            key(animationRestartKey) {
                when (type) {
                    is RootEmptyScreen -> {
                        EmptyScreen(
                            modifier = Modifier.fillMaxSize(),
                            state = type.state
                        )
                    }
                    is MomentsEmptyScreen -> {
                        MomentsEmptyContent(onCtaClick = type.onCtaClick)
                    }
                    is RebrandingEmptyScreen -> {
                        // The type's footer fills the header slot, with an empty composable when
                        // it is null.
                        RebrandingEmptyScreen(
                            modifier = Modifier.fillMaxSize(),
                            state = type.state,
                            header = type.footer ?: {}
                        )
                    }
                }
            }
        }
    }

    fun showState(
        title: String?,
        description: String?,
        animation: EmptyStateAnimation?,
        action: String?,
        onAction: () -> Unit
    ) {
        emptyStateView.visibility = View.VISIBLE
        emptyStateComposeView.visibility = View.GONE
        // INVISIBLE keeps the title, description and animation in the layout even when they are
        // absent, so the layout does not shift between states. The action button is collapsed with
        // GONE instead.
        this.description.visibility = View.INVISIBLE
        animationView.visibility = View.INVISIBLE
        this.title.visibility = View.INVISIBLE
        this.action.visibility = View.GONE
        // Clearing the old listener stops a previous state's callback from firing when the new
        // state has no action.
        this.action.setOnClickListener(null)

        if (title != null) {
            this.title.text = title
            this.title.visibility = View.VISIBLE
        }

        if (description != null) {
            this.description.text = description
            this.description.visibility = View.VISIBLE
        }

        currentEmptyStateAnimation = animation
        // A resource of -1 means a text-only state: the animation view stays invisible, though the
        // animation is still recorded above.
        if (animation != null && animation.animationResource != -1) {
            animationView.visibility = View.VISIBLE

            when (animation) {
                is EmptyStateAnimation.VectorDrawableAnimation -> {
                    val drawable = AnimatedVectorDrawableCompat.create(
                        animationView.context,
                        animation.animationResource
                    )!!
                    animationView.setImageDrawable(drawable)
                    drawable.start()
                }
                is EmptyStateAnimation.LottieAnimation -> {
                    animationView.setAnimation(animation.animationResource)
                    animationView.playAnimation()
                    // With shouldLoop the animation repeats forever; otherwise repeatCount 0 plays
                    // it exactly once.
                    if (animation.shouldLoop) {
                        animationView.repeatCount = ValueAnimator.INFINITE
                    } else {
                        animationView.repeatCount = 0
                    }
                    animationView.applyColorFilters()
                }
            }
        }

        if (action != null) {
            this.action.visibility = View.VISIBLE
            this.action.text = action
            // The lambda is wrapped so that each click calls onAction with no arguments.
            this.action.setOnClickListener { onAction() }
        }
    }
}

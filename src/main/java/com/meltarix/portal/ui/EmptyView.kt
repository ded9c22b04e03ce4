/*
 * Shows an empty-state panel made of a Lottie animation, a title and a description, inflated from
 * one layout by every constructor. setEmptyViewData loads the animation named by the data, plays
 * it once, and fills both texts through providers. By default the providers read the data's string
 * resources. Tapping the animation replays it unless it is already running.
 */
package com.meltarix.portal.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.looks.lottie.applyColorFilters
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.ui.EmptyViewData

public class EmptyView : LinearLayout {

    public constructor(context: Context) : super(context) {
        // Each constructor inflates the layout, so the lazily bound views below can be found when
        // first read.
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, /* attachToRoot = */ true)
    }

    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, /* attachToRoot = */ true)
    }

    public constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.empty_view_layout, this, /* attachToRoot = */ true)
    }

    /**
     * The click listener replays the animation, but the takeIf check skips taps while it is still
     * animating.
     */
    private val animationView by lazyBindView<LottieAnimationView>(R.id.empty_folder_image) {
        setOnClickListener { view ->
            (view as LottieAnimationView).takeIf { !it.isAnimating }?.playAnimation()
        }
    }

    private val title by lazyBindView<TextView>(R.id.empty_folder_title)
    private val description by lazyBindView<TextView>(R.id.empty_folder_description)

    public fun setEmptyViewData(
        data: EmptyViewData,
        titleProvider: () -> String = {
            data.emptyStateTitleTextId.takeIf { it != -1 }?.let { context.getString(it) }.orEmpty()
        },
        descriptionProvider: () -> String = {
            context.getString(data.emptyStateContentTextId)
        }
    ) {
        animationView.apply {
            // A repeat count of 0 plays the animation once per call.
            repeatCount = 0
            setAnimation(data.emptyStateAnimRes)
            // Stops any playback still running before the new animation gets its filters and
            // starts.
            cancelAnimation()
            applyColorFilters()
            playAnimation()
        }
        // Both providers run on every call, so the texts reflect the current resources each time.
        title.text = titleProvider()
        description.text = descriptionProvider()
    }
}

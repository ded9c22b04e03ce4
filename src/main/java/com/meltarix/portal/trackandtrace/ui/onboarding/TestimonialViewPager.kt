package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the onboarding permission screen that pages through the testimonials.
 */
class TestimonialViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)

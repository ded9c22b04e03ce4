/*
 * Feeds a ViewPager with testimonial pages that repeat without end. The adapter reports
 * Integer.MAX_VALUE pages and maps each position onto the list by modulo. It inflates a fresh page
 * for each position and removes it again in destroyItem.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.meltarix.portal.mail.R

class TestimonialPagerAdapter(val data: List<Testimony>) : PagerAdapter() {

    /**
     * The reported size does not depend on data, so positions far beyond the list still resolve
     * through the modulo in instantiateItem.
     */
    override fun getCount() = Integer.MAX_VALUE

    /**
     * Each page is returned as its own key object, so plain equality with the view is enough.
     */
    override fun isViewFromObject(view: View, any: Any) = view == any

    override fun instantiateItem(container: ViewGroup, infiniteIndex: Int): Any {
        val page = LayoutInflater.from(container.context).inflate(
            R.layout.track_and_trace_testimony_item, container, false) as ViewGroup

        // Example: with three testimonies, position 7 shows item 1. An empty list makes the modulo
        // throw ArithmeticException.
        val item = data[infiniteIndex % data.size]

        val testimonialPhoto = page.findViewById<ImageView>(R.id.onboarding_testimonial_photo)
        if (item.hasPhoto) {
            testimonialPhoto.visibility = View.VISIBLE
            testimonialPhoto.setImageResource(item.photoRes)
        } else {
            // INVISIBLE keeps the photo's space in the layout, whereas a missing name collapses
            // with GONE.
            testimonialPhoto.visibility = View.INVISIBLE
        }

        val testimonialName = page.findViewById<TextView>(R.id.onboarding_testimonial_name)
        if (item.hasName) {
            testimonialName.visibility = View.VISIBLE
            testimonialName.text = item.name
        } else {
            testimonialName.visibility = View.GONE
        }

        val testimonialTextView = page.findViewById<TextView>(R.id.onboarding_testimonial_text)
        if (item.hasText) {
            testimonialTextView.visibility = View.VISIBLE
            testimonialTextView.text = item.text
        } else {
            testimonialTextView.visibility = View.INVISIBLE
        }
        // The adapter must add the page to the container itself, and the returned view is the key
        // later checked in isViewFromObject.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}

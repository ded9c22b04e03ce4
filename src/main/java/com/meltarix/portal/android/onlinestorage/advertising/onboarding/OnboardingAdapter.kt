/*
 * Supplies the onboarding pager with one OnboardingPage fragment for each entry of a fixed list of
 * three image and text resource pairs, and passes each entry to its page as a parcelable argument.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    val pageModels = listOf(
            OnboardingPageModel(R.drawable.cloud_onboarding_step01, R.string.cloud_onboarding_page1),
            OnboardingPageModel(R.drawable.cloud_onboarding_step02, R.string.cloud_onboarding_page2),
            OnboardingPageModel(R.drawable.cloud_onboarding_step03, R.string.cloud_onboarding_page3)
    )

    override fun getItem(position: Int): Fragment {
        val page = OnboardingPage()
        // The model goes through arguments rather than a constructor, so a page that the fragment
        // manager recreates can still read it.
        page.arguments = Bundle().apply { putParcelable(OnboardingPage.KEY_MODEL, pageModels[position]) }
        return page
    }

    override fun getCount() = pageModels.size
}

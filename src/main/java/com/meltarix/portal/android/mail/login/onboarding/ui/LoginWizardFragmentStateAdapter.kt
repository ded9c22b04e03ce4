/*
 * Feeds a ViewPager2 with one page per login wizard step. The page count is the size of the step
 * list given at construction, and an XmlStep at a position becomes a fragment built from that step
 * and its index.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.module.ComposeStep
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep

@ExcludeFromJacocoGeneratedReport
class LoginWizardFragmentStateAdapter(
    fragmentActivity: FragmentActivity,
    private val businessLogicScreens: List<LoginWizardStep>,
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = businessLogicScreens.size

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions below getItemCount(), so indexing the list directly
        // stays in bounds while the list keeps that size.
        return when (val businessLogicScreen = businessLogicScreens[position]) {
            is ComposeStep -> {
                throw NotImplementedError()
            }
            is XmlStep -> {
                XmlStepFragment.newInstance(businessLogicScreen, position)
            }
            else -> throw NotImplementedError()
        }
    }
}

/*
 * Shows the onboarding bubble as a fragment whose Compose content is built from view details
 * passed in its arguments. The fragment offers three ways out: a tap on the container dismisses
 * it, the action button opens the detail activity and marks onboarding done, and "do not show
 * again" marks it done, shows the spotlight and dismisses. Each way out reports a tracker event
 * with the account id when details exist. Every dismissal goes through
 * removeBubbleOnBoardingFragment.
 */
package com.meltarix.portal.mail.maillist.view.oneinbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.databinding.FragmentBubbleOnboardingBinding
import com.meltarix.portal.tracking.MailListTrackerSections
import javax.inject.Inject

class BubbleOnboardingFragment : Fragment() {
    private var _binding: FragmentBubbleOnboardingBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when no arguments were given. In that case every tracker call is skipped and the
     * Compose content receives null.
     */
    private var bubbleOnBoardingFragmentViewDetails: BubbleOnBoardingFragmentViewDetails? = null

    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first, so tracker and mailListModuleAdapter are set before any view
        // callback uses them.
        MailListModule.mailListInjectionComponent.inject(this)
        arguments?.let {
            // Uses the same key literal that newInstance writes under.
            bubbleOnBoardingFragmentViewDetails = it.getParcelable("on_boarding_bubble_view_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBubbleOnboardingBinding.inflate(inflater, container, false)
        // A tap on the container counts as dismissal by outside touch.
        binding.bubbleOnboardingFragmentContainer.setOnClickListener {
            bubbleOnBoardingFragmentViewDetails?.let {
                tracker.callTracker(
                    it.accountId,
                    MailListTrackerSections.ON_BOARDING_BUBBLE_DISMISSED_BY_OUTSIDE_TOUCH_EVENT
                )
            }
            removeBubbleOnBoardingFragment()
        }

        binding.oneInboxOnboardingView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ExtendedTheme {
                    BubbleOnBoarding(
                        bubbleOnBoardingFragmentViewDetails,
                        onClickActionButton = {
                            requireContext().also {
                                // The detail activity is launched only when the context is an
                                // Activity, but onboarding is marked completed either way.
                                if (it is Activity) {
                                    startDetailsActivityForResult.launch(
                                        Intent(
                                            it,
                                            OIOnBoardingDetailActivity::class.java
                                        ).apply {
                                            // Passes the account id, or null when no details were
                                            // given.
                                            putExtra(
                                                "com.meltarix.portal.mail.maillist.view.oneinbox.oi.detail.activity.user.id.key",
                                                bubbleOnBoardingFragmentViewDetails?.accountId
                                            )
                                        }
                                    )
                                }
                            }
                            oneInboxOnBoardingCompleted()
                        },
                        onClickDoNotShowAgain = {
                            bubbleOnBoardingFragmentViewDetails?.let {
                                tracker.callTracker(
                                    it.accountId,
                                    MailListTrackerSections.ON_BOARDING_BUBBLE_DISMISSED_BY_BUTTON_EVENT
                                )
                            }
                            oneInboxOnBoardingCompleted()
                            showSpotlight()
                            removeBubbleOnBoardingFragment()
                        }
                    )
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bubbleOnBoardingFragmentViewDetails?.let {
            // Reports the shown event when the view is created, and only when details are present.
            tracker.callTracker(it.accountId, MailListTrackerSections.ON_BOARDING_BUBBLE_SHOWN_EVENT)
        }
    }

    /**
     * Clears the host container background first. It then removes this fragment in a committed
     * transaction and pops the parent back stack. The slide-out animation is used for both enter
     * and exit unless withAnimation is false.
     */
    private fun removeBubbleOnBoardingFragment(
        withAnimation: Boolean = true
    ) {
        removeFragmentContainerBackground()
        val fragmentManager = parentFragmentManager
        with(fragmentManager.beginTransaction()) {
            if (withAnimation) {
                setCustomAnimations(R.anim.slide_out_animation, R.anim.slide_out_animation)
            }
            remove(this@BubbleOnboardingFragment)
            commit()
        }
        // Queued like the commit above, so it does not take effect immediately.
        fragmentManager.popBackStack()
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as registerForActivityResult requires.
     */
    private val startDetailsActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            // Only RESULT_OK is handled: it shows the spotlight and removes the bubble without
            // animation. Any other result leaves the bubble on screen.
            Activity.RESULT_OK -> {
                showSpotlight()
                removeBubbleOnBoardingFragment(withAnimation = false)
            }
        }
    }

    private fun oneInboxOnBoardingCompleted() {
        // Each adapter call in these helpers is skipped when the fragment is not attached to an
        // activity.
        activity?.let {
            mailListModuleAdapter.onOneInboxOnBoardingCompleted(it)
        }
    }

    private fun showSpotlight() {
        activity?.let {
            mailListModuleAdapter.showSpotlight(it)
        }
    }

    private fun removeFragmentContainerBackground() {
        activity?.let {
            mailListModuleAdapter.removeBubbleTipContainerBackground(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            onBoardingFragmentViewDetails: BubbleOnBoardingFragmentViewDetails
        ): BubbleOnboardingFragment {
            // Stores the details under the key that onCreate reads.
            return BubbleOnboardingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("on_boarding_bubble_view_details", onBoardingFragmentViewDetails)
                }
            }
        }
    }
}

private const val ARG_ON_BOARDING_BUBBLE_VIEW_DETAILS = "on_boarding_bubble_view_details"

const val BUBBLE_ON_BOARDING_FRAGMENT_TAG = "com.meltarix.portal.mail.maillist.view.oneinbox.BubbleOnboardingFragment.tag"

/*
 * Shows one onboarding screen for a single permission type. It has a header that either plays a
 * video or shows a placeholder image, a headline, an optional feature list and a looping
 * testimonial pager with three page markers. The account id, permission type, campaign and
 * autoplay flag come from the fragment arguments. The matching screen config is found in the view
 * model's wizard config by permission name. The videoHasPlayed flag is read and written by
 * preparePermissionVisuals, onPause, onCreateOptionsMenu and the saved state, so a video that was
 * paused or finished is not replayed after the fragment is recreated.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingScreenJson
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.OnboardingFeatureRecyclerViewAdapter
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus

class OnboardingPermissionFragment : Fragment() {
    companion object {
        /**
         * Bundle key under which videoHasPlayed survives recreation.
         */
        private const val EXTRA_VIDEO_HAS_PLAYED = "extra-video-has-played"
    }

    private lateinit var onboardingActivityListener: OnboardingActivityListener

    /**
     * Becomes true when the video completes or is paused while playing; once true, every later
     * preparation shows the placeholder image instead of the video.
     */
    private var videoHasPlayed = false

    private val accountUuid: String by lazy {
        arguments?.getString("account-uuid")
            ?: throw IllegalStateException("Account UUID should not be null")
    }

    /**
     * The status always starts as INVALID; a missing or non-PermissionType "permission-type"
     * argument throws on first access.
     */
    internal val permissionData: PermissionData by lazy {
        val permissionType = arguments?.getSerializable("permission-type") as? PermissionType
        if (permissionType != null) {
            PermissionData(PermissionStatus.INVALID, permissionType)
        } else {
            throw IllegalStateException("PermissionTypeName should not be null")
        }
    }

    private val playVideoImmediately: Boolean by lazy {
        // Bundle.getBoolean yields false for a missing key, so the exception only fires when the
        // fragment has no arguments at all.
        arguments?.getBoolean("play-video-immediately")
            ?: throw IllegalStateException("PLAY_VIDEO_IMMEDIATELY should not be null")
    }

    private val appBrand: Int by lazy { BrandHelper.detectBrand(requireContext().packageName) }

    private val onboardingVideoHelper: OnboardingVideoHelper by lazy {
        OnboardingVideoHelper(requireContext(), appBrand, permissionData)
    }

    /**
     * The view model is scoped to this fragment and is built with the account id and the optional
     * campaign argument.
     */
    private val viewModel: OnboardingViewModel by lazy {
        ViewModelProvider(
            this,
            OnboardingViewModelFactory(accountUuid, arguments?.getString("campaign")),
        )[OnboardingViewModel::class.java]
    }

    /**
     * These view lookups go through requireView, so each may only be touched first between
     * onCreateView and onDestroyView.
     */
    private val headline: TextView by lazy { requireView().findViewById(R.id.onboarding_permission_headline) }
    private val featuresRecyclerView: RecyclerView by lazy {
        requireView().findViewById(R.id.onboardingFeaturesList)
    }
    private val featuresRecyclerViewDividerAbove: View by lazy {
        requireView().findViewById<View>(R.id.onboarding_divider_above)
    }
    private val featuresRecyclerViewDividerBelow: View by lazy {
        requireView().findViewById<View>(R.id.onboarding_divider_below)
    }
    private val testimonialViewPager: TestimonialViewPager by lazy {
        requireView().findViewById(R.id.onboarding_permission_testimonial_view_pager)
    }
    private val testimonialGroup: Group by lazy {
        requireView().findViewById(R.id.testimonialGroup)
    }
    private val testimonialPageIndicatorLeft: ImageView by lazy {
        requireView().findViewById(R.id.onboarding_testimonial_page_indicator_left)
    }
    private val testimonialPageIndicatorCenter: ImageView by lazy {
        requireView().findViewById(R.id.onboarding_testimonial_page_indicator_center)
    }
    private val testimonialPageIndicatorRight: ImageView by lazy {
        requireView().findViewById(R.id.onboarding_testimonial_page_indicator_right)
    }
    private val headerVideoContainer: ViewGroup by lazy {
        requireView().findViewById(R.id.onboarding_permission_visual_area_container)
    }
    private val headerVideoView: VideoView by lazy {
        requireView().findViewById(R.id.onboarding_permission_visual_area_video)
    }
    private val headerPlaceholderImage: ImageView by lazy {
        requireView().findViewById(R.id.onboarding_permission_visual_area_placeholder)
    }

    // Screen config whose permission name matches this fragment's permission type
    private val screen: OnboardingScreenJson? by lazy(LazyThreadSafetyMode.NONE) {
        val onboardingViewModel = viewModel
        val permissionType = permissionData.type
        onboardingViewModel.onboardingWizardConfig.screens?.firstOrNull {
            it.permissionName.equals(permissionType.name, ignoreCase = true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is needed by onViewCreated, so a host that lacks it fails here, at attach
        // time.
        if (context is OnboardingActivityListener) {
            onboardingActivityListener = context
        } else {
            throw IllegalStateException("Host activity has to implement OnboardingActivityListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent()
        setHasOptionsMenu(true)
        // Defaults to false on first creation, when there is no saved state.
        videoHasPlayed = savedInstanceState?.getBoolean(EXTRA_VIDEO_HAS_PLAYED) ?: false
    }

    /**
     * No menu items are inflated; the callback only reveals the header and starts the video if
     * this is an unplayed video screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        headerVideoContainer.isVisible = true
        if (screen?.type == "video" && !videoHasPlayed) {
            toggleVideoVisibility(true)
            headerVideoView.start()
        } else {
            toggleVideoVisibility(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_tnt_onboarding_permission, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Pausing mid-play counts as played, so the next onResume shows the placeholder rather
        // than restarting the video.
        if (headerVideoView.isPlaying) {
            headerVideoView.pause()
            videoHasPlayed = true
        }
        // Dropping the completion listener stops it from firing while the fragment is paused;
        // preparePermissionVisuals sets it again.
        headerVideoView.setOnCompletionListener(null)
    }

    override fun onResume() {
        super.onResume()
        preparePermissionVisuals()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(EXTRA_VIDEO_HAS_PLAYED, videoHasPlayed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses onboardingActivityListener, which onAttach guarantees is set.
        onboardingActivityListener.registerBottomScrollListener(permissionData, this)

        val dataProvider =
            TestimonyDataProvider(requireContext(), appBrand, permissionData)
        headline.text = dataProvider.headline
        testimonialViewPager.adapter = TestimonialPagerAdapter(dataProvider.testimonyList)
        // Starting in the middle lets the user swipe in both directions. Integer.MAX_VALUE / 2 is
        // 1073741823, and 1073741823 % 3 is 0, which matches the initial
        // setUpTestimonialMarkers(0).
        testimonialViewPager.currentItem = Integer.MAX_VALUE / 2
        testimonialViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                /* do nothing */ }

            override fun onPageSelected(position: Int) {
                // Maps any page position onto markers 0 to 2; for example, position 1073741824
                // gives 1, the center marker.
                val modded = position % 3
                setUpTestimonialMarkers(modded)
            }

            override fun onPageScrollStateChanged(state: Int) {
                /* do nothing */ }
        })

        // With a config, testimonials follow showTestimonials, and the headline is replaced by the
        // description or hidden when it is null or empty. Without a config the host activity is
        // finished, but the rest of this method still runs.
        screen?.let {
            testimonialGroup.isVisible = it.showTestimonials
            headline.isGone = if (TextUtils.isEmpty(it.description)) {
                true
            } else {
                headline.text = it.description
                false
            }
        } ?: activity?.finish()

        val features = dataProvider.feature
        val isFeatureListEmpty = features.isEmpty()

        // The adapter is filled before it is attached. An empty feature list hides the list and
        // both dividers instead.
        if (!isFeatureListEmpty) {
            OnboardingFeatureRecyclerViewAdapter().apply {
                headerList.clear()
                headerList.addAll(features)
                notifyDataSetChanged()
                featuresRecyclerView.adapter = this
            }
        } else {
            featuresRecyclerViewDividerAbove.isVisible = false
            featuresRecyclerViewDividerBelow.isVisible = false
            featuresRecyclerView.isVisible = false
        }

        // Marker 0 is the marker that matches the initial pager position.
        setUpTestimonialMarkers(0)
        // onResume calls this again, so on first display the visuals are prepared twice.
        preparePermissionVisuals()
    }

    private fun preparePermissionVisuals() {
        // Makes the video surface transparent.
        headerVideoView.holder.setFormat(PixelFormat.TRANSPARENT)
        if (!videoHasPlayed && screen?.type == "video") {
            // Clears the placeholder drawable before the video is shown.
            headerPlaceholderImage.setImageResource(0)
            // Completion marks the video as played, so the placeholder is used from then on.
            headerVideoView.setOnCompletionListener {
                videoHasPlayed = true
            }
            headerVideoView.setVideoURI(onboardingVideoHelper.onboardingVideoUri)
            // With autoplay, playback starts as soon as the video is prepared. Otherwise the
            // placeholder stays up until onCreateOptionsMenu starts the video.
            if (playVideoImmediately) {
                headerVideoContainer.isVisible = true
                toggleVideoVisibility(true)
                headerVideoView.setOnPreparedListener { headerVideoView.start() }
            } else {
                toggleVideoVisibility(false)
            }
        } else {
            // Covers video screens whose video has already played, and every non-video screen.
            headerVideoContainer.isVisible = true
            toggleVideoVisibility(false)
            headerPlaceholderImage.setImageResource(onboardingVideoHelper.onboardingVideoPlaceholderRes)
        }
    }

    private fun setUpTestimonialMarkers(activeItemNumber: Int) {
        // Values 0 to 2 activate exactly one marker; any other value leaves all three inactive.
        testimonialPageIndicatorLeft.isActivated = activeItemNumber == 0
        testimonialPageIndicatorCenter.isActivated = activeItemNumber == 1
        testimonialPageIndicatorRight.isActivated = activeItemNumber == 2
    }

    private fun toggleVideoVisibility(isVideoVisible: Boolean) {
        if (isVideoVisible) {
            // Invisible rather than gone, so the hidden view keeps its space in the layout.
            headerPlaceholderImage.isInvisible = true
            headerVideoView.isVisible = true
        } else {
            headerPlaceholderImage.isVisible = true
            headerVideoView.isInvisible = true
        }
    }
}

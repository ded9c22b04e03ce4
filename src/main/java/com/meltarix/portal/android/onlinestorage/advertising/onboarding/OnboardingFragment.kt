/*
 * Runs the onboarding pager: it builds a view model from application-level dependencies, shows one
 * page per adapter model with a row of indicator dots, and swaps the Next button for a Login
 * button on the last page. Page changes call updatePageIndicator and updateButtons, which read the
 * views and the adapter, so both may run only after onCreateView has assigned them. Tapping Login
 * records in preferences that onboarding was shown, starts the enqueuer on an IO thread without
 * waiting for it, then opens the host's login screen flagged as the onboarding flow and finishes
 * the activity.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.view.setMarginInsetUpdateListener
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver
import io.reactivex.schedulers.Schedulers

class OnboardingFragment : Fragment() {

    lateinit var onboardingViewModelFactory: OnboardingViewModelFactory

    lateinit var viewPager: ViewPager
    lateinit var pageIndicatorViewGroup: ViewGroup
    lateinit var btnNext: Button
    lateinit var btnLogin: Button
    lateinit var adapter: OnboardingAdapter

    lateinit var viewModel: OnboardingViewModel

    override fun onAttach(context: Context) {
        val applicationComponent = ComponentProvider.getApplicationComponent()
        // The factory is built before super.onAttach so it already exists when onCreate asks
        // ViewModelProvider for the view model.
        onboardingViewModelFactory = OnboardingViewModelFactory(
            applicationComponent.context,
            applicationComponent.hostApi,
            LocalPclEnqueuer(applicationComponent.context)
        )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps one instance across configuration changes, so the factory runs
        // only when no view model is stored yet.
        viewModel = ViewModelProvider(this, onboardingViewModelFactory).get(OnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_onboarding, container, false)

        viewPager = view.findViewById(R.id.cloud_viewpager)
        pageIndicatorViewGroup = view.findViewById(R.id.viewgroup_indicator)
        btnNext = view.findViewById(R.id.btn_next)
        btnLogin = view.findViewById(R.id.btn_login)

        adapter = OnboardingAdapter(childFragmentManager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
                updateButtons(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        btnNext.setOnClickListener {
            // ViewPager clamps an index past the last page, and Next is hidden on the last page in
            // any case.
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        btnLogin.setOnClickListener {
            val activity = requireActivity()

            viewModel.navigationStore.preferences
                .edit()
                .putBoolean("navigationStore.hasShowedOnboarding", true)
                .apply()

            val observer: CompletableObserver = CallbackCompletableObserver(Consumer<Throwable> { }, Action { })

            // Runs enqueue on an IO thread, so the click handler continues at once and the login
            // screen starts without waiting for enqueue to finish.
            Completable
                .fromAction { viewModel.localPclEnqueuer.enqueue() }
                .subscribeOn(Schedulers.io())
                .subscribe(observer)

            val innerIntent = viewModel.hostApi.loginActivityIntent
            innerIntent.putExtra(IS_ONBOARDING_FLOW, true)
            // Finishing removes onboarding from the back stack, so pressing Back from login does
            // not return here.
            activity.startActivity(innerIntent)
            activity.finish()
        }

        val numberOfBulletPoints = adapter.pageModels.size
        val context = pageIndicatorViewGroup.context

        // Clearing the container first makes its child count equal the page count, which
        // updatePageIndicator relies on.
        pageIndicatorViewGroup.removeAllViews()

        for (i in 0 until numberOfBulletPoints) {
            val bulletPoint = ImageView(context)
            bulletPoint.setImageResource(R.drawable.cloud_onboarding_selection_indicator)
            pageIndicatorViewGroup.addView(bulletPoint)
        }
        // onPageSelected is not called for the first page shown, so the initial state for page 0
        // is set here.
        updatePageIndicator(0)
        updateButtons(0)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 24 dp converted to pixels becomes the base margin on every side of both buttons.
        val margin = DeviceUtils.dpToPx(requireContext(), 24f)
        val bounds = Rect(margin, margin, margin, margin)

        // inset types applied as margin
        btnNext.setMarginInsetUpdateListener(
            647,
            margin = bounds
        )

        btnLogin.setMarginInsetUpdateListener(
            647,
            margin = bounds
        )
    }

    fun updatePageIndicator(position: Int) {
        val numberOfBulletPoints = pageIndicatorViewGroup.childCount
        for (i in 0 until numberOfBulletPoints) {
            val bulletPoint = pageIndicatorViewGroup.getChildAt(i)
            // For example, with three dots and position 1, dot 1 is fully opaque and dots 0 and 2
            // are at 0.2 alpha.
            bulletPoint.alpha = if (position == i) 1.0f else 0.2f
        }
    }

    fun updateButtons(position: Int) {
        val totalAmountOfPages = adapter.pageModels.size
        // With three pages only position 2 counts as last, so exactly one of the two buttons is
        // visible at any time.
        val isLastPage = position == (totalAmountOfPages - 1)
        btnLogin.visibility = if (isLastPage) View.VISIBLE else View.GONE
        btnNext.visibility = if (isLastPage) View.GONE else View.VISIBLE
    }
    companion object {
        const val IS_ONBOARDING_FLOW = "IS_ONBOARDING_FLOW"
    }
}

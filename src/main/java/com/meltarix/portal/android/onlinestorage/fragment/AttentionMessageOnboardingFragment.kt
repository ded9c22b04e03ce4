package com.meltarix.portal.android.onlinestorage.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection

/**
 * The cloud tab's screen while its onboarding attention message stands (see [Onboarding]): a short
 * text and one button. The button marks the onboarding as displayed and hands back to the parent
 * fragment, which then shows the files.
 */
class AttentionMessageOnboardingFragment : Fragment() {

    /** Implemented by the parent fragment that shows this one. */
    interface Callback {
        fun onAttentionMessageCallToActionClicked()
    }

    lateinit var onboarding: Onboarding

    lateinit var tracker: Tracker

    override fun onAttach(context: Context) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_attention_message_onboarding, container, false)
        view.findViewById<Button>(R.id.attention_message_call_to_action).setOnClickListener {
            onboarding.onOnboardingDisplayed()
            (parentFragment as? Callback)?.onAttentionMessageCallToActionClicked()
        }
        if (savedInstanceState == null) {
            tracker.callTracker(TrackerSection.ONBOARDING_SHOWN)
        }
        return view
    }
}

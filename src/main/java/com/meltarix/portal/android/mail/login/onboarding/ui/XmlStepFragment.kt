/*
 * Shows one onboarding step described by an XmlStep. newInstance packs the step's optional
 * animation, texts, custom layout and position into the fragment arguments, and stores -1 for a
 * missing resource id because a Bundle int cannot be null. onAttach keeps the host context as a
 * StepCallback when it implements one. onViewCreated reveals only the views whose arguments are
 * present. When a custom layout is given, it is inflated into its container, and the new view and
 * the step position are then passed to the callback so the host can bind it.
 */
package com.meltarix.portal.android.mail.login.onboarding.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.android.mail.login.onboarding.steps.StepCallback
import com.meltarix.portal.looks.lottie.applyColorFilters

class XmlStepFragment : Fragment() {

    /**
     * This is null when the host does not implement StepCallback. Custom layouts are still
     * inflated in that case, but no one is told about them.
     */
    private var customLayoutViewCallback: StepCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null instead of throwing when the host is not a StepCallback.
        customLayoutViewCallback = context as? StepCallback
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_xml_step, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The animation view keeps the visibility declared in the layout unless a real resource id
        // was stored in the arguments.
        getIntArgumentOrNull(ARG_LOTTIE_ANIM_RES)?.let { animationId ->
            view.findViewById<LottieAnimationView>(R.id.loginWizardFragmentImageView).apply {
                visibility = View.VISIBLE
                // A tap replays the animation only when it is not already running, so repeated
                // taps do not restart it midway.
                setOnClickListener {
                    (it as LottieAnimationView).takeIf { animationViewButton ->
                        !animationViewButton.isAnimating
                    }?.playAnimation()
                }
                setAnimation(animationId)
                applyColorFilters()
            }
        }

        // A missing or null string leaves its TextView exactly as the layout declares it. The same
        // pattern is used for each text argument below.
        getStringArgumentOrNull(ARG_HEADLINE)?.let { headline ->
            view.findViewById<TextView>(R.id.loginWizardFragmentHeadlineTextView).apply {
                text = headline
                visibility = View.VISIBLE
            }
        }

        getStringArgumentOrNull(ARG_HEADLINE)?.let { headline ->
            view.findViewById<TextView>(R.id.loginWizardFragmentHeadlineTextView).apply {
                text = headline
                visibility = View.VISIBLE
            }
        }

        getStringArgumentOrNull(ARG_MESSAGE)?.let { message ->
            view.findViewById<TextView>(R.id.loginWizardFragmentMessageTextView).apply {
                text = message
                visibility = View.VISIBLE
            }
        }

        getStringArgumentOrNull(ARG_LEGAL_TEXT)?.let { disclaimer ->
            view.findViewById<TextView>(R.id.loginWizardFragmentLegalTextTextView).apply {
                text = disclaimer
                visibility = View.VISIBLE
            }
        }

        getIntArgumentOrNull(ARG_LAYOUT)?.let { layoutId ->
            view.findViewById<FrameLayout>(R.id.loginWizardCustomLayoutContainer).apply {
                visibility = View.VISIBLE
                // The view is inflated with this container as parent but not attached, so it gets
                // FrameLayout layout params and is then added explicitly.
                val customView = layoutInflater.inflate(layoutId, this, false)
                addView(customView)

                // newInstance always stores a position, so the -1 fallback only applies to
                // arguments built some other way.
                val position = getIntArgumentOrNull(ARG_POSITION) ?: NOT_SET
                customLayoutViewCallback?.customLayoutViewCallback(customView, position)
            }
        }
    }

    // NOT_SET marks an absent value and is mapped to null
    private fun getIntArgumentOrNull(key: String) =
        arguments?.getInt(key, NOT_SET)?.takeIf { it != NOT_SET }

    /**
     * This returns null both when the key is absent and when null was stored, as happens when the
     * XmlStep text was null.
     */
    private fun getStringArgumentOrNull(key: String) =
        arguments?.getString(key, null)

    companion object {
        private const val ARG_LOTTIE_ANIM_RES = "ARG_LOTTIE_ANIM_RES"
        private const val ARG_HEADLINE = "ARG_HEADLINE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_LEGAL_TEXT = "ARG_LEGAL_TEXT"
        private const val ARG_LAYOUT = "ARG_LAYOUT"
        private const val ARG_POSITION = "ARG_POSITION"
        // This is the sentinel for "no value" in int arguments. For example, a null layoutResource
        // is stored as -1 and read back as null.
        private const val NOT_SET = -1

        @JvmStatic
        fun newInstance(xmlStep: XmlStep, position: Int) = XmlStepFragment().apply {
            arguments = bundleOf(
                ARG_LOTTIE_ANIM_RES to (xmlStep.animationResource ?: NOT_SET),
                ARG_HEADLINE to xmlStep.headline,
                ARG_MESSAGE to xmlStep.subline,
                ARG_LEGAL_TEXT to xmlStep.disclaimer,
                ARG_LAYOUT to (xmlStep.layoutResource ?: NOT_SET),
                ARG_POSITION to position
            )
        }
    }
}

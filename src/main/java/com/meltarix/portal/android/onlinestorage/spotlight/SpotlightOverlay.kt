/*
 * Shows a full-screen dialog that highlights one spotlight target. It reads the spotlight from its
 * arguments and gets the layout, the scrim with its cut-out and the bubble shape from
 * SpotlightOverlayParameters. Tapping the icon area or the text bubble dismisses the dialog and
 * reports the spotlight to the parent fragment's Callback. Tapping elsewhere on the root only
 * dismisses. Create it through newInstance, and show it as a child of a fragment that implements
 * Callback, because onCreateDialog sets callback before onCreateView's listeners can use it.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.marginBottom
import androidx.fragment.app.DialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

class SpotlightOverlay : DialogFragment() {

    /**
     * Set in onCreateDialog; reading it earlier throws because it is lateinit.
     */
    lateinit var callback: Callback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentProvider.getApplicationComponent()
        // Throws if there is no parent fragment or the parent does not implement Callback.
        callback = parentFragment as Callback
        return Dialog(requireActivity(), R.style.Cloud_Spotlight_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key must match the one newInstance writes; if the argument is missing, the cast
        // fails.
        @Suppress("DEPRECATION")
        val spotlight = requireArguments()
            .getSerializable("extra_spotlight_name") as SpotlightManager.Spotlight

        val params = SpotlightOverlayParameters(
            context = requireContext(),
            spotlight = spotlight,
            insets = ViewCompat.getRootWindowInsets(requireActivity().window.decorView)
        )
        val ctxInflater = inflater.cloneInContext(context)
        val view = ctxInflater.inflate(params.layoutRes, container, false)

        // The scrim is the root's background, so the hole over the target comes from the drawable,
        // not from the layout.
        view.findViewById<View>(R.id.root).background = params.cutoutDrawable
        // Dismissing with state loss allowed lets a tap still close the overlay after the host's
        // state is saved; the callback then gets the spotlight.
        view.findViewById<View>(R.id.icon_area).setOnClickListener {
            dismissAllowingStateLoss()
            callback.onSpotlightClicked(spotlight)
        }
        view.findViewById<TextView>(R.id.text).apply {
            // Keeps the bubble above the bottom bar
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                // Adds the bottom padding on top of the layout's own margin. The FAB cut-out
                // offset adds the same dimension, so the bubble and the hole shift together.
                bottomMargin = marginBottom +
                    requireContext().resources.getDimension(R.dimen.cloud_bottom_padding).toInt()
            }
            setOnClickListener {
                dismissAllowingStateLoss()
                callback.onSpotlightClicked(spotlight)
            }
            // Uses the view's elevation for the overlay tint, and the parameters' shape gives the
            // bubble its corners and pointer.
            background = MaterialShapeDrawable.createWithElevationOverlay(context, elevation, null).apply {
                shapeAppearanceModel = params.bubbleShape
            }
        }

        // The root listener only dismisses and never calls the callback.
        view.setOnClickListener { dismissAllowingStateLoss() }

        return view
    }

    interface Callback {

        fun onSpotlightClicked(spotlight: SpotlightManager.Spotlight)
    }

    companion object {
        /** The overlay for [spotlight], which onCreateDialog reads back from the arguments. */
        fun newInstance(spotlight: SpotlightManager.Spotlight): SpotlightOverlay = SpotlightOverlay().apply {
            arguments = Bundle().apply { putSerializable("extra_spotlight_name", spotlight) }
        }
    }
}

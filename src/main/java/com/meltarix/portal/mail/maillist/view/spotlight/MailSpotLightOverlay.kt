/*
 * Shows a full-screen dimmed dialog with a circular hole near the top end corner and a
 * speech-bubble text pointing at it. Its arguments give a top margin in pixels and the mode's
 * ordinal, and onCreate reads them after injection. onCreateView builds the cutout background,
 * positions the icon area and shapes the bubble. onViewCreated then sets the text, its placement
 * and the click handlers. Clicks on the icon area, the text or the background, and cancelling,
 * each report to the parent fragment, which must implement SpotLightClickListeners. Clicks also
 * dismiss the dialog. Only ICON mode passes the require checks.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider

import kotlinx.coroutines.launch

class MailSpotLightOverlay : DialogFragment() {

    private var spotlightTopMarginInPixels: Int = 0

    private var spotLightMode: SpotLightMode = SpotLightMode.NONE

    /**
     * Both lateinit fields are filled by the injection in onCreate; reading them earlier throws.
     */
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    lateinit var tracker: Tracker

    override fun onCancel(dialog: DialogInterface) {
        // Throws IllegalArgumentException in any other mode. The cast fails if the parent fragment
        // is missing or does not implement the listener.
        require(spotLightMode == SpotLightMode.ICON)
        val parent = parentFragment as SpotLightClickListeners
        parent.onSpotLightHolderClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MailListModule.mailListInjectionComponent.inject(this)
        spotlightTopMarginInPixels = requireArguments().getInt(EXTRA_SPOTLIGHT_TOP_MARGIN, 0)
        // The mode is passed as an ordinal. A missing key reads as 0, the first constant, and an
        // out-of-range value throws.
        spotLightMode =
            SpotLightMode.values()[requireArguments().getInt(EXTRA_SPOTLIGHT_MODE)]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        // The translucent, title-less theme leaves the window see-through, so only the scrim
        // drawable dims the screen.
        return Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val themeAwareInflater = inflater.cloneInContext(context)

        val rootView = themeAwareInflater.inflate(
            R.layout.mail_spotlight_overlay,
            container,
            false,
        )

        val spotlightRoot = rootView.findViewById<View>(R.id.spotlight_root_view)
        val iconAreaSize = 61.0f
        val imeAndNavigationBarPadding = 1.0f
        // Converts the pixel margin to dp so it can be added to the dp constants. For example, 110
        // px at density 2.75 gives 40 dp, so marginTop is 61 + 1 + 40 = 102 dp.
        val stabilityMargin =
            spotlightTopMarginInPixels.toFloat() / requireContext().resources.displayMetrics.density
        val marginTop = iconAreaSize + imeAndNavigationBarPadding + stabilityMargin
        val circleRadius = 20L
        val horizontalMargin = 10L
        val spotlightColor = resources.getColor(R.color.mail_spotlight_scrim, null)
        // The radius is added to both offsets so that they locate the circle's center. With a 20
        // dp radius, the center sits 30 dp from the right edge and the circle's top edge sits
        // marginTop below the top.
        spotlightRoot.background = CutoutDrawable(
            radius = DeviceUtils.dpToPx(
                rootView.context,
                circleRadius.toFloat(),
            ).toFloat(),
            horizontalMargin = (
                DeviceUtils.dpToPx(
                    rootView.context,
                    horizontalMargin.toFloat(),
                ) +
                    DeviceUtils.dpToPx(
                        rootView.context,
                        circleRadius.toFloat(),
                    )
                ).toFloat(),
            marginTop = (
                DeviceUtils.dpToPx(
                    rootView.context,
                    marginTop,
                ) +
                    DeviceUtils.dpToPx(
                        rootView.context,
                        circleRadius.toFloat(),
                    )
                ).toFloat(),
            backgroundColor = spotlightColor,
        )

        val iconAreaView = rootView.findViewById<View>(R.id.spotlight_icon_area)
        // The icon area may be absent from the layout, in which case it gets no placement and no
        // listener.
        if (iconAreaView != null) {
            val iconAreaLayoutParams = iconAreaView.layoutParams as FrameLayout.LayoutParams
            iconAreaLayoutParams.gravity =
                if (spotLightMode == SpotLightMode.ICON) Gravity.END else Gravity.START
            iconAreaLayoutParams.apply {
                // Adds the pixel margin on top of the layout's own top margin, keeping the icon
                // area level with the shifted hole.
                setMargins(
                    leftMargin,
                    topMargin + spotlightTopMarginInPixels,
                    rightMargin,
                    bottomMargin,
                )
            }

            iconAreaView.setOnClickListener {
                val parent = parentFragment as SpotLightClickListeners

                val text = requireView().findViewById<TextView>(R.id.spotlight_text)
                val hasSpotLightText = text.text.toString()
                val encodedText = Uri.encode(hasSpotLightText)
                parent.onSpotLightIconClick()
                // dismissAllowingStateLoss still dismisses when the click arrives after the
                // fragment state has been saved.
                dismissAllowingStateLoss()
            }
        }

        val textView = rootView.findViewById<TextView>(R.id.spotlight_text)
        val triangleSize = 6.0f
        val cornersRadius = 12.0f
        val edgeOffset = 11.0f

        // The bubble has 12 dp rounded corners. Its top edge carries a 6 dp triangle, which the
        // false flag draws outward, and the triangle is wrapped with an 11 dp offset.
        val textViewShapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(
                DeviceUtils.dpToPx(
                    rootView.context,
                    cornersRadius,
                ).toFloat(),
            )
            .setTopEdge(
                OffsetFromEndEdgeTreatment(
                    TriangleEdgeTreatment(
                        DeviceUtils.dpToPx(
                            textView.context,
                            triangleSize,
                        ).toFloat(),
                        false,
                    ),
                    DeviceUtils.dpToPx(
                        textView.context,
                        edgeOffset,
                    ).toFloat(),
                ),
            )
            .build()

        // The drawable uses the text view's elevation for its overlay color and has no background
        // tint. The shape is applied just after creation.
        val textViewBackgroundWithElevation = MaterialShapeDrawable.createWithElevationOverlay(
            textView.context,
            textView.elevation,
            null,
        )
        textViewBackgroundWithElevation.shapeAppearanceModel = textViewShapeAppearanceModel
        textView.background = textViewBackgroundWithElevation
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        require(spotLightMode == SpotLightMode.ICON)
        // lifecycleScope runs on the main thread, so the block may touch views, and it is
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            require(spotLightMode == SpotLightMode.ICON)
            val textsByLanguageMapForIcon =
                requireView().findViewById<TextView>(R.id.spotlight_text)
            val textsByLanguageLayoutParams =
                textsByLanguageMapForIcon.layoutParams as FrameLayout.LayoutParams
            // END or TOP puts the bubble in the same top end corner as the hole. The margin below
            // shifts it down by the same pixels as the icon area.
            textsByLanguageLayoutParams.gravity = Gravity.END or Gravity.TOP
            textsByLanguageLayoutParams.apply {
                setMargins(
                    leftMargin,
                    topMargin + spotlightTopMarginInPixels,
                    rightMargin,
                    bottomMargin,
                )
            }

            val textsByLanguageText =
                oneInboxTextProvider.context.getString(
                    R.string.one_inbox_spotlight_expand_icon_text,
                )
            textsByLanguageMapForIcon.text = textsByLanguageText

            // Text clicks report onSpotLightTextClick and not the holder click, because the text
            // view consumes its own click before the root sees it.
            textsByLanguageMapForIcon.setOnClickListener {
                val parent = parentFragment as SpotLightClickListeners
                parent.onSpotLightTextClick()
                dismissAllowingStateLoss()
            }

            textsByLanguageMapForIcon.visibility = View.VISIBLE

            require(spotLightMode == SpotLightMode.ICON)
            // Clicking anywhere on the dimmed background outside the text and icon area reports a
            // holder click and dismisses.
            requireView().setOnClickListener {
                val parent = parentFragment as SpotLightClickListeners
                parent.onSpotLightHolderClick()
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /**
         * Argument keys that a caller must put in the fragment's arguments bundle before it is
         * shown.
         */
        const val EXTRA_SPOTLIGHT_TOP_MARGIN = "spotlight_top_margin"
        const val EXTRA_SPOTLIGHT_MODE = "spotlight_mode"
    }
}

/*
 * Shows one PCLMessage as a centered dialog with a background image, a quarter-circle text badge,
 * an icon, a title, a text and optional close and settings buttons. onCreate reads the message,
 * database name and resource ids from the arguments, and onCreateView inflates and sizes the
 * layout. onActivityCreated then takes the executor from the host, builds a PCLActionDelegate over
 * the named database, marks the message shown and binds everything through a PCLTeaserViewModel.
 * The lateinit fields read in onActivityCreated are set only when onCreate finds every required
 * argument. Both buttons dismiss the dialog before passing the message to the delegate.
 */
package com.meltarix.android.pcl.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.meltarix.android.pcl.R
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.textbadgedrawable.CircleTextBadgeCreator

import java.util.Objects

import kotlin.math.max

import timber.log.Timber

class PCLBigTeaserFragment : DialogFragment(), PCLActionCallback {

    /**
     * Comes from the activity or parent fragment in onActivityCreated, not from the arguments.
     */
    private lateinit var pclActionExecutor: PCLActionExecutor
    private lateinit var actionDelegate: PCLActionDelegate
    private lateinit var pclMessage: PCLMessage
    private lateinit var pclBigTeaserImageDownloader: PCLBigTeaserImageDownloader
    /**
     * Passed to PclDatabaseProvider to open the database that backs the PCLProvider.
     */
    private lateinit var pclDatabaseName:String

    /**
     * Multiplied before dividing, so integer math keeps precision: a 1920 px tall screen gives
     * 1280.
     */
    private val minDialogHeight by lazy {
        resources.displayMetrics.heightPixels * 2 / 3
    }

    /**
     * These lazy lookups use requireView, so they may only be first read after onCreateView has
     * returned the layout; each is read first in onActivityCreated.
     */
    private val pclImageViewTeaser by lazy {
        requireView().findViewById<ImageView>(R.id.teaser_imageview)
    }

    private val pclImageViewTeaserCircle by lazy {
        requireView().findViewById<ImageView>(R.id.teaser_circleview)
    }

    private val pclImageViewTeaserIcon by lazy {
        requireView().findViewById<ImageView>(R.id.teaser_icon)
    }

    private val pclImageButtonTeaserClose by lazy {
        requireView().findViewById<ImageButton>(R.id.teaser_close)
    }

    private val pclTextViewTeaserTitle by lazy {
        requireView().findViewById<TextView>(R.id.teaser_title)
    }

    private val pclTextViewTeaserText by lazy {
        requireView().findViewById<TextView>(R.id.teaser_text)
    }

    private val pclButtonSettings by lazy {
        requireView().findViewById<Button>(R.id.teaser_settings_button)
    }

    /**
     * Overwritten in onCreate; the circle pair also goes into the holder that onActivityCreated
     * reads when drawing the badge.
     */
    private var circleBgColor: Int = Color.WHITE
    private var circleTextColor: Int = Color.WHITE
    private var settingsButtonTextColor: Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments

        // Each early return leaves the remaining lateinit fields unset, and onActivityCreated
        // reads pclMessage and pclDatabaseName.
        if (arguments == null) {
            Timber.e("Arguments are missing!")
            return
        }

        val message = arguments.getParcelable<PCLMessage>("KEY_PCL_BIG_TEASER_MESSAGE")
        if (message == null) {
            Timber.e("Missing big teaser message")
            return
        }
        this.pclMessage = message

        val databaseName = arguments.getString("KEY_PCL_BIG_TEASER_DATABASE_NAME")
        if (databaseName == null) {
            Timber.e("Missing big teaser database name")
            return
        }
        this.pclDatabaseName = databaseName

        // getInt returns 0 for a missing key, replacing the white defaults; all three values are
        // later resolved with getColor, so they must be color resource ids.
        circleBgColor = arguments.getInt("KEY_PCL_CIRCLE_BG_COLOR_RES")
        circleTextColor = arguments.getInt("KEY_PCL_CIRCLE_TEXT_COLOR_RES")
        settingsButtonTextColor = arguments.getInt("KEY_PCL_BIG_TEASER_CIRCLE_TEXT_COLOR_RES")

        // A missing key gives 0; this id serves as both the Glide placeholder and the no-URL
        // fallback.
        val defaultBgImageRes: Int =
            arguments.getInt("KEY_PCL_BIG_TEASER_DEFAULT_BACKGROUND_IMAGE_RES")

        pclBigTeaserImageDownloader =
            PCLBigTeaserImageDownloader(defaultBgImageRes, circleBgColor, circleTextColor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These window settings are made before the layout is inflated and before the dialog gets
        // its content; requestFeature has to come before that.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With attachToRoot true, inflate returns the container when one is given and the inflated
        // layout when container is null.
        val rootView = inflater.inflate(R.layout.dialog_teaser_big, container, true)

        // Make sure that at least 2/3 of screen height is taken by dialog
        rootView.findViewById<ImageView>(R.id.teaser_imageview).minimumHeight = minDialogHeight

        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full screen width, with height following the content, which the minimum height above
        // holds at two thirds of the screen or more.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val activity = activity
        // The activity is checked first, then the parent fragment; if neither provides an
        // executor, the method returns and nothing below is bound.
        pclActionExecutor = if (activity is PCLActionExecutorProvider) {
            activity.getPCLActionExecutor()
        } else {
            val parentFragment = parentFragment
            if (parentFragment !is PCLActionExecutorProvider) {
                Timber.e("Parent activity or fragment has to implement PCLActionExecutorInterface")
                return
            }
            parentFragment.getPCLActionExecutor()
        }

        actionDelegate = PCLActionDelegate(
                PCLProvider(
                        Objects.requireNonNull(PclDatabaseProvider.getInstance().getPclDatabase(requireContext().applicationContext, pclDatabaseName))
                ),
                pclActionExecutor,
                UriBuilderWrapper()
            )
        // The message is marked shown as soon as the dialog's views are bound, before any button
        // is pressed.
        actionDelegate.setShown(pclMessage)

        val model = PCLTeaserViewModel(actionDelegate, pclMessage, settingsButtonTextColor)
        // The click handlers reach dismiss through this listener, so they close this fragment.
        model.pclActionCallbackListener = this

        // Background image, scaled to the larger side of the image view
        val defaultBgImageRes = pclBigTeaserImageDownloader.defaultBgImageRes
        val backgroundImageView = pclImageViewTeaser
        val imageUrl = model.imageUrl
        if (imageUrl != null) {
            // The larger side gives a square request: a 1080 x 1280 view asks Glide for 1280 x
            // 1280, and fitCenter keeps the aspect ratio inside it.
            val size = max(backgroundImageView.height, backgroundImageView.width)
            Glide.with(backgroundImageView)
                .load(imageUrl)
                .override(size, size)
                .placeholder(defaultBgImageRes)
                .fitCenter()
                .into(backgroundImageView)
        } else {
            backgroundImageView.setImageResource(defaultBgImageRes)
        }

        // Quarter circle badge with rotated text in the top left corner
        val circleDownloader = pclBigTeaserImageDownloader
        val circleImageView = pclImageViewTeaserCircle
        // getDimension returns pixels as a float; toInt below drops the fraction, so 120.7 becomes
        // 120.
        val dimensionPixelSize = resources.getDimension(R.dimen.teaser_big_circle_radius)
        val creator = CircleTextBadgeCreator(
            circleImageView.context,
            R.string.teaser_circle_text,
            circleDownloader.circleBgColor,
            circleDownloader.circleTextColor
        )
        val circleSize = dimensionPixelSize.toInt()
        val bitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        val creatorContext = creator.context
        // Radius equals the bitmap side and the oval is centered on the top-left corner, so the 0
        // to 90 degree wedge fills the part inside the bitmap: with side 120 the oval is (-120,
        // -120, 120, 120) and the wedge runs from (120, 0) to (0, 120).
        val radius = 1.0f * bitmap.width
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The stored colors are resource ids, so they are resolved with getColor before drawing.
        paint.color = creatorContext.getColor(creator.circleBgColor)
        val oval = RectF()
        oval.set(-radius, -radius, radius, radius)
        canvas.drawArc(oval, 0.0f, 90.0f, true, paint)
        creator.drawRotatedTextInCanvas(canvas, -45.0f, creatorContext.getColor(creator.circleTextColor), 0.0f)
        // Passing resources lets the drawable use the display density.
        circleImageView.setImageDrawable(BitmapDrawable(circleImageView.resources, bitmap))

        val iconDownloader = pclBigTeaserImageDownloader
        val iconImageView = pclImageViewTeaserIcon
        val iconUrl = model.iconUrl
        if (iconUrl != null) {
            // The icon gets no placeholder; the fixed default icon is used only when there is no
            // URL.
            Glide.with(iconImageView).load(iconUrl).fitCenter().into(iconImageView)
        } else {
            iconImageView.setImageResource(iconDownloader.defaultBgIconRes)
        }

        // The dialog is dismissed first, then the close is reported with BUTTON as its source.
        pclImageButtonTeaserClose.setOnClickListener { _ ->
            model.pclActionCallbackListener?.dismiss()
            model.actionDelegate.executeClose(model.pclMessage, PCLCloseSource.BUTTON)
        }

        pclTextViewTeaserTitle.text = model.headlineText
        pclTextViewTeaserText.text = model.text

        // Same order as close: dismiss, then run the message's first action.
        pclButtonSettings.setOnClickListener { _ ->
            model.pclActionCallbackListener?.dismiss()
            model.actionDelegate.executeFirstAction(model.pclMessage)
        }

        pclButtonSettings.text = model.actionText
        // Shown only when both the action and its label exist; otherwise GONE takes no space in
        // the layout.
        pclButtonSettings.visibility =
                if (model.action != null && model.actionText != null) View.VISIBLE else View.GONE
        pclButtonSettings.setTextColor(requireContext().getColor(settingsButtonTextColor))
    }

    /**
     * Called through PCLActionCallback when the message is closed elsewhere; it dismisses the
     * dialog the same way the buttons do.
     */
    override fun onPCLClosed() {
        dismiss()
    }

}

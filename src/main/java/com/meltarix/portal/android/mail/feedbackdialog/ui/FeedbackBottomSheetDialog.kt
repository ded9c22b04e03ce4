/*
 * Shows a non-cancelable bottom sheet that asks the user for a rating and feedback text. Its UI
 * text, test group label and variant come from a parcelable config in the fragment arguments.
 * onAttach resolves the FeedbackDialogCallback from the parent fragment or the activity. The
 * negative button, positive button, back key and cancel paths each report through
 * onFeedbackDismissed. A positive answer also enqueues a one-time WorkManager job carrying the
 * rating, message, test group and variant. onCreateView must store the config in the view model
 * before the Compose content or the worker reads it.
 */
package com.meltarix.portal.android.mail.feedbackdialog.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.composethemeadapter.MdcTheme
import com.meltarix.portal.android.mail.feedbackdialog.data.FeedbackSendWorker
import com.meltarix.portal.android.mail.feedbackdialog.domain.FeedbackDialogConfig
import java.util.concurrent.TimeUnit

internal class FeedbackBottomSheetDialog() : BottomSheetDialogFragment() {

    companion object {

        const val FEEDBACK_DIALOG_FRAGMENT_TAG = "feedback_dialog"

        const val FEEDBACK_DIALOG_UI_CONFIG = "feedback_dialog_ui_config"
        const val FEEDBACK_DIALOG_APP_START_UP = "feedback_dialog_app_start"
        const val FEEDBACK_DIALOG_SHOWN_PREFERENCE_KEY = "feedback_shown_pref_key"

        @JvmStatic
        fun showDialog(
            bundle: Bundle,
            fragmentManager: FragmentManager,
        ) {
            // The bundle must hold the config under FEEDBACK_DIALOG_UI_CONFIG and a string under
            // FEEDBACK_DIALOG_SHOWN_PREFERENCE_KEY, or later steps throw. isCancelable false stops
            // outside touches and the default back handling from closing the sheet.
            FeedbackBottomSheetDialog().apply {
                arguments = bundle
                isCancelable = false
                show(fragmentManager, FEEDBACK_DIALOG_FRAGMENT_TAG)
            }
        }
    }

    private val viewModel by viewModels<FeedbackDialogViewModel>()

    var feedbackDialogCallback: FeedbackDialogCallback? = null

    /**
     * Packs the rating, the text, and the config's test group label and variant into the worker's
     * input data.
     */
    private fun startFeedbackWorker(rating: Int, feedback: String) {
        val sendFeedbackWorkerBuilder = OneTimeWorkRequestBuilder<FeedbackSendWorker>()
        val workerData = Data.Builder().apply {
            putInt("param_rating", rating)
            putString("param_message", feedback)
            putString("param_testgroup", viewModel.feedbackDialogConfig.testGroupLabel)
            putString("param_variant", viewModel.feedbackDialogConfig.variant)
        }.build()

        val workerConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)// worker should start only if there is a network connection!
            .build()

        val serviceWork = sendFeedbackWorkerBuilder
            .setInputData(workerData)
            .setConstraints(workerConstraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()

        // Uses the application context, so the enqueued work is not tied to this fragment and
        // continues after the dialog is dismissed.
        WorkManager.getInstance(requireContext().applicationContext).enqueue(serviceWork)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity; if neither implements the
        // callback, attaching fails with an exception.
        feedbackDialogCallback = when {
            parentFragment is FeedbackDialogCallback -> parentFragment as FeedbackDialogCallback
            activity is FeedbackDialogCallback -> activity as FeedbackDialogCallback
            else -> throw IllegalArgumentException("Caller must implement callback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing config makes the non-null assertion throw here, before any UI is built.
        viewModel.feedbackDialogConfig = arguments?.getParcelable<FeedbackDialogConfig>(FEEDBACK_DIALOG_UI_CONFIG)!!

        viewModel.track(FEEDBACK_BOTTOM_SHEET_SHOWN)

        // The dialog already exists at this point because DialogFragment creates it before
        // inflating the content view.
        val bottomSheetDialog = requireDialog() as BottomSheetDialog

        // Fully expanded and not hideable, so the sheet cannot be dragged away; it closes only
        // through the buttons or the back key.
        setupExpandedBehavior(bottomSheetDialog)

        setupBackPressedListener(bottomSheetDialog)

        val composeView = ComposeView(requireContext())
        composeView.setContent {
            MdcTheme {
                // In both button handlers, onFeedbackDismissed runs before dismiss(); the positive
                // path first enqueues the worker and calls onFeedbackClick.
                FeedbackDialogBottomSheet(
                    feedbackDialogConfig = viewModel.feedbackDialogConfig,
                    onNegativeBtnClicked = {
                        viewModel.track(FEEDBACK_BOTTOM_SHEET_NEGATIVE_BUTTON_CLICK)
                        setAppStartFeedBackShown()
                        dismiss()
                    },
                    onPositiveBtnClicked = { rating, feedbackText ->
                        viewModel.track((FEEDBACK_BOTTOM_SHEET_POSITIVE_BUTTON_CLICK), "count=$rating")
                        startFeedbackWorker(rating, feedbackText)
                        feedbackDialogCallback?.onFeedbackClick()
                        setAppStartFeedBackShown()
                        dismiss()
                    },
                )
            }
        }
        return composeView
    }

    // dismisses the dialog when the back key is pressed
    private fun setupBackPressedListener(dialog: BottomSheetDialog) {
        // A back press sends a down and an up event; only the up event dismisses, so one press
        // reports once.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                setAppStartFeedBackShown()
                dialog.dismiss()
            }
            // Returning true for both back events consumes them, keeping the non-cancelable dialog
            // from handling back itself.
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    private fun setupExpandedBehavior(bottomSheetDialog: BottomSheetDialog) {
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.isHideable = false
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancellation also reports the dismissal to the callback.
        setAppStartFeedBackShown()
    }

    /**
     * Notifies the callback that the dialog was dismissed, passing the preference key
     * and whether it was the app startup dialog.
     */
    private fun setAppStartFeedBackShown() {
        // Without arguments nothing is reported; the start-up flag defaults to false, while a
        // missing preference key makes the assertion throw.
        arguments?.let { bundle ->
            val isStartUpDialog = bundle.getBoolean(FEEDBACK_DIALOG_APP_START_UP, false)
            val preferenceKey = requireArguments().getString(FEEDBACK_DIALOG_SHOWN_PREFERENCE_KEY)
            feedbackDialogCallback?.onFeedbackDismissed(preferenceKey!!, isStartUpDialog)
        }
    }
}

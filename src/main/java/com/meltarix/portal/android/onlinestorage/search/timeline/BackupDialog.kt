/*
 * Shows a small dialog, placed at the top end of the screen, that reports the state of automatic
 * photo and video backup and lets the user pause it, resume it, turn it on, or open the upload
 * queue. While the dialog is resumed, states from AutoUploadUiState, plus a fresh read whenever
 * the upload queue content changes, are pushed into one relay. That relay is throttled and mapped
 * into a BackupDialogModel on an IO thread, which is where the queue counts are read. The model is
 * then applied to the views on the main thread. The subscriptions and the content observer are set
 * up in onResume and removed in onPause, so the dialog gets no updates while it is not resumed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.app.Activity
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.WorkerThread
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.color.MaterialColors
import com.jakewharton.rxrelay2.PublishRelay
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutoUploadPreferenceActivity
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class BackupDialog : DialogFragment() {

    /**
     * Assigned in onViewCreated. They are only read by updateUiState and setBtnIntermediateState,
     * which run from subscriptions and click listeners that exist only after onResume.
     */
    private lateinit var tvText: TextView
    private lateinit var tvAction: TextView
    private lateinit var icon: ImageView
    private lateinit var btn: ImageButton

    /**
     * Holds both subscriptions made in onResume. onPause calls clear rather than dispose, so the
     * same container can accept new subscriptions on the next resume.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Funnels UI states from both the state observable and the content observer into one throttled
     * rendering chain. A PublishRelay keeps no value, so anything accepted while nothing is
     * subscribed is dropped.
     */
    private val updateUiStateRelay: PublishRelay<AutoUploadUiState.State> = PublishRelay.create()
    /**
     * The no-argument Handler uses the looper of the thread that constructs the fragment, and
     * onChange is delivered there. The isResumed check drops changes that arrive between
     * unregistering and pausing.
     */
    private val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            if (isResumed) {
                updateUiStateRelay.accept(autoUploadUiState.state)
            }
        }
    }
    /**
     * A single instance is shared by every pause and resume click listener, so those clicks all go
     * through the same executor.
     */
    private val executor = ActionExecutorWithInterval()

    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var accountManager: OnlineStorageAccountManager

    @Inject
    lateinit var autoUploadManager: AutoUploadManager

    @Inject
    lateinit var autoUploadUiState: AutoUploadUiState

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var iconSetter: AutoUploadUiStateIconSetter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the injected fields are ready for all later
        // lifecycle calls.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Throws if the fragment is not showing a dialog, because the window is taken from it.
        val window = dialog?.window!!
        window.setGravity(Gravity.TOP or Gravity.END)
        // The background drawable is resolved through a theme overlay, so the corner size from
        // that style applies to this background only.
        window.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.Cloud_ThemeOverlay_CornerSize,
                ),
                R.drawable.cloud_backup_dialog_background,
            ),
        )
        return inflater.inflate(R.layout.cloud_backup_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvText = view.findViewById(R.id.text)
        tvAction = view.findViewById(R.id.status)
        icon = view.findViewById(R.id.icon)
        btn = view.findViewById(R.id.btn)
    }

    override fun onResume() {
        // The relay's rendering chain is subscribed before the state source. This way the first
        // state the source emits is not lost to a relay with no subscriber. The observer is
        // registered last, after both chains are in place.
        subscribeToUploadStateObservable()
        subscribeToUiStateObservable()
        requireContext().contentResolver.registerContentObserver(
            transferQueueHelper.uploadQueueUri,
            true,
            contentObserver,
        )
        super.onResume()
    }

    override fun onPause() {
        // Stops rendering and state delivery together. The observer is unregistered as well, so
        // queue changes no longer reach the relay.
        compositeDisposable.clear()
        requireContext().contentResolver.unregisterContentObserver(contentObserver)
        super.onPause()
    }

    private fun updateUiState(model: BackupDialogModel) {
        tvText.text = model.descriptionText
        tvAction.text = model.actionText
        tvAction.visibility = model.actionVisibility
        // Resolves the model's theme attribute against this context. If the attribute cannot be
        // resolved, it falls back to colorPrimaryVariant.
        tvAction.setTextColor(
            MaterialColors.getColor(
                requireContext(),
                model.actionTextColorRes,
                R.attr.colorPrimaryVariant,
            ),
        )
        iconSetter.setIcon(icon, model.iconState)
        btn.visibility = model.btnVisibility
        // Setting the resource replaces any intermediate animation that setBtnIntermediateState
        // put on the button. Every listener is reassigned on each render, so a null in the model
        // removes an earlier listener.
        btn.setImageResource(model.btnIcon)
        btn.setOnClickListener(model.btnClickListener)
        tvAction.setOnClickListener(model.actionClickListener)
        tvAction.gravity = model.actionGravity
    }

    private fun subscribeToUploadStateObservable() {
        compositeDisposable.add(
            updateUiStateRelay
                .throttleLatest(100, TimeUnit.MILLISECONDS, true)
                .observeOn(Schedulers.io())
                .map(::getDialogUiContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::updateUiState, ::handleUploadStateError),
        )
    }

    @Suppress("LongMethod")
    private fun getDialogUiContent(state: AutoUploadUiState.State): BackupDialogModel {
        return when (state) {
            AutoUploadUiState.State.DISABLED -> {
                val descriptionText = getString(R.string.cloud_autoupload_dialog_text_disabled)
                val actionText = getString(R.string.cloud_autoupload_dialog_action_activate)
                // The button animation starts before the settings screen opens and the dialog is
                // dismissed.
                val clickListener = View.OnClickListener {
                    setBtnIntermediateState()
                    openAutoBackupSettings()
                }

                BackupDialogModel(
                    iconState = AutoUploadUiState.State.DISABLED,
                    descriptionText = descriptionText,
                    actionText = actionText,
                    actionGravity = Gravity.END or Gravity.CENTER_VERTICAL,
                    actionClickListener = clickListener,
                    btnVisibility = View.GONE,
                )
            }

            AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT -> {
                // With no autobackup account, or one without a login name, an empty name is put
                // into the text.
                val accountName = getAutobackupAccountName()
                val descriptionText = getString(R.string.cloud_autoupload_dialog_text_enabled_for_account, accountName)

                BackupDialogModel(
                    iconState = AutoUploadUiState.State.ENABLED_FOR_ANOTHER_ACCOUNT,
                    descriptionText = descriptionText,
                    actionVisibility = View.GONE,
                    btnVisibility = View.GONE,
                )
            }

            AutoUploadUiState.State.PENDING -> {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                val remainingQueueSize = numberOfFilesLeft()
                val descriptionText = getString(R.string.cloud_autoupload_dialog_text_pending)
                val actionText = resources.getQuantityString(
                    R.plurals.cloud_notification_contenttext_xfiles_left,
                    remainingQueueSize,
                    remainingQueueSize,
                )
                val actionClickListener = View.OnClickListener { openUploadQueue() }
                val btnIcon = R.drawable.cloud_ic_pause
                // The pause call is handed to the shared executor rather than made directly. The
                // button shows the intermediate animation until the next render.
                val btnClickListener = {
                    setBtnIntermediateState()
                    executor.executeWithIntervalAndCancelNotYetExecutedAction({
                        autoUploadManager.pauseAutoUploadForOneDay()
                    })
                }.asOnClickListener()

                BackupDialogModel(
                    iconState = AutoUploadUiState.State.PENDING,
                    descriptionText = descriptionText,
                    actionText = actionText,
                    actionClickListener = actionClickListener,
                    btnIcon = btnIcon,
                    btnClickListener = btnClickListener,
                )
            }

            AutoUploadUiState.State.UPLOADING -> {
                val remainingQueueSize = numberOfFilesLeft()
                val descriptionText = getString(R.string.cloud_autoupload_dialog_text_uploading)
                val actionText = resources.getQuantityString(
                    R.plurals.cloud_notification_contenttext_xfiles_left,
                    remainingQueueSize,
                    remainingQueueSize,
                )
                val actionClickListener = View.OnClickListener { openUploadQueue() }
                val btnIcon = R.drawable.cloud_ic_pause
                val btnClickListener = {
                    setBtnIntermediateState()
                    executor.executeWithIntervalAndCancelNotYetExecutedAction({
                        autoUploadManager.pauseAutoUploadForOneDay()
                    })
                }.asOnClickListener()

                BackupDialogModel(
                    iconState = AutoUploadUiState.State.UPLOADING,
                    descriptionText = descriptionText,
                    actionText = actionText,
                    actionClickListener = actionClickListener,
                    btnIcon = btnIcon,
                    btnClickListener = btnClickListener,
                )
            }

            AutoUploadUiState.State.COMPLETED -> {
                val descriptionText = getString(R.string.cloud_autoupload_dialog_text_completed)
                val action = getString(R.string.cloud_autoupload_dialog_action_pause)
                // Overrides the default colorPrimaryVariant action color with colorOnSurface.
                val actionTextColor = R.attr.colorOnSurface
                val actionClickListener = View.OnClickListener { openUploadQueue() }
                val btnIcon = R.drawable.cloud_ic_pause
                val btnClickListener = {
                    setBtnIntermediateState()
                    executor.executeWithIntervalAndCancelNotYetExecutedAction({
                        autoUploadManager.pauseAutoUploadForOneDay()
                    })
                }.asOnClickListener()

                BackupDialogModel(
                    iconState = AutoUploadUiState.State.COMPLETED,
                    descriptionText = descriptionText,
                    actionText = action,
                    actionTextColorRes = actionTextColor,
                    actionClickListener = actionClickListener,
                    btnIcon = btnIcon,
                    btnClickListener = btnClickListener,
                )
            }

            AutoUploadUiState.State.FAILED -> {
                val descriptionText = getString(R.string.cloud_autoupload_dialog_text_failed)
                val action = getString(R.string.cloud_autoupload_dialog_action_uploads_list)
                val actionClickListener = View.OnClickListener {
                    setBtnIntermediateState()
                    openUploadQueue()
                }

                BackupDialogModel(
                    iconState = AutoUploadUiState.State.FAILED,
                    descriptionText = descriptionText,
                    actionText = action,
                    actionClickListener = actionClickListener,
                    btnVisibility = View.GONE,
                )
            }

            AutoUploadUiState.State.PAUSED -> {
                val remainingQueueSize = numberOfFilesLeft()
                // For example, 10 items with 7 finished and 1 permanently failed give 2 left, so
                // the paused layout is used. With 9 finished and 1 failed the count is 0, so the
                // else branch renders like COMPLETED but keeps the play button and a resume
                // action.
                if (remainingQueueSize > 0) {
                    val descriptionText = getString(R.string.cloud_autoupload_dialog_text_paused)
                    val actionText = resources.getQuantityString(
                        R.plurals.cloud_notification_contenttext_xfiles_left,
                        remainingQueueSize,
                        remainingQueueSize,
                    )
                    val actionClickListener = View.OnClickListener { openUploadQueue() }
                    val btnIcon = R.drawable.cloud_ic_play
                    val btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction(
                            { autoUploadManager.resumeAutoUpload() },
                            RESUMING_DELAY,
                        )
                    }.asOnClickListener()

                    BackupDialogModel(
                        iconState = AutoUploadUiState.State.PAUSED,
                        descriptionText = descriptionText,
                        actionText = actionText,
                        actionClickListener = actionClickListener,
                        btnIcon = btnIcon,
                        btnClickListener = btnClickListener,
                    )
                } else {
                    // use "completed" icon and state
                    val descriptionText = getString(R.string.cloud_autoupload_dialog_text_completed)
                    val action = getString(R.string.cloud_autoupload_dialog_action_resume)
                    val actionTextColor = R.attr.colorOnSurface
                    val actionClickListener = View.OnClickListener { openUploadQueue() }
                    val btnIcon = R.drawable.cloud_ic_play
                    val btnClickListener = {
                        setBtnIntermediateState()
                        executor.executeWithIntervalAndCancelNotYetExecutedAction(
                            { autoUploadManager.resumeAutoUpload() },
                            RESUMING_DELAY,
                        )
                    }.asOnClickListener()

                    BackupDialogModel(
                        iconState = AutoUploadUiState.State.COMPLETED,
                        descriptionText = descriptionText,
                        actionText = action,
                        actionTextColorRes = actionTextColor,
                        actionClickListener = actionClickListener,
                        btnIcon = btnIcon,
                        btnClickListener = btnClickListener,
                    )
                }
            }
        }
    }

    /**
     * Adapts a no-argument lambda to a View.OnClickListener that ignores the clicked view.
     */
    private fun (() -> Unit).asOnClickListener(): View.OnClickListener {
        return View.OnClickListener {
            this()
        }
    }

    private fun setBtnIntermediateState() {
        // Loads the animated drawable into the button and starts it at once. The !! throws if the
        // drawable cannot be created. The next render replaces it through setImageResource.
        val d = AnimatedVectorDrawableCompat.create(
            requireActivity(),
            R.drawable.cloud_timeline_status_intermediate_state,
        )!!
        btn.setImageDrawable(d)
        d.start()
    }

    /**
     * Only logs. An error ends the rendering subscription until the next onResume creates a new
     * one.
     */
    private fun handleUploadStateError(throwable: Throwable) {
        Timber.e(throwable, "Failed to handle upload state error")
    }

    private fun getAutobackupAccountName() = accountManager.autobackupAccount?.loginName ?: ""

    /**
     * Delivery moves to the main thread before accepting into the relay, so the relay is fed from
     * the same thread as the content observer's handler when the fragment is built on the main
     * thread.
     */
    private fun subscribeToUiStateObservable() {
        compositeDisposable.add(
            autoUploadUiState
                .observable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updateUiStateRelay.accept(it) }, ::handleUiStateError),
        )
    }

    /**
     * Only logs. An error ends this subscription until the next onResume.
     */
    private fun handleUiStateError(throwable: Throwable) {
        Timber.e(throwable, "Failed to handle ui state error")
    }

    /**
     * Items left are total upload items minus finished and permanently failed ones. For example,
     * 12 total, 9 finished and 1 permanently failed give 2. These are queue queries, so the method
     * is only called from the IO step of the rendering chain.
     */
    @WorkerThread
    private fun numberOfFilesLeft() =
        transferQueueHelper.getNumberOfUploadItems(
            true,
        ) - transferQueueHelper.getNumberOfFinishedUploadItems(
            true,
        ) - transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(
            true,
        )

    /**
     * The tracking event and the settings intent carry the same campaign value. The dialog is
     * dismissed with state loss allowed, so the dismissal does not throw if the state has already
     * been saved.
     */
    private fun openAutoBackupSettings() {
        tracker.callTracker(
            TrackerSection.AUTO_UPLOAD_DIALOG_CLICK_ACTIVATE,
            "campaign=$AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN",
        )
        startActivity(AutoUploadPreferenceActivity.getIntent(activity, AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN))
        dismissAllowingStateLoss()
    }

    private fun openUploadQueue() {
        // Throws if the fragment is no longer attached, because a null activity cannot be cast to
        // Activity.
        val activity = activity as Activity
        UploadQueueActivity.startActivity(activity, true)
        dismissAllowingStateLoss()
    }

    /**
     * The defaults describe the common layout: a visible, start-aligned action in
     * colorPrimaryVariant and a visible pause button. Each state in getDialogUiContent overrides
     * only what differs.
     */
    private class BackupDialogModel(
        val iconState: AutoUploadUiState.State,
        val descriptionText: String,
        val actionText: String? = null,
        @AttrRes val actionTextColorRes: Int = R.attr.colorPrimaryVariant,
        val actionGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
        val actionVisibility: Int = View.VISIBLE,
        val actionClickListener: View.OnClickListener? = null,
        @DrawableRes val btnIcon: Int = R.drawable.cloud_ic_pause,
        val btnVisibility: Int = View.VISIBLE,
        val btnClickListener: View.OnClickListener? = null,
    )

    companion object {
        /**
         * 2000 milliseconds, passed to the executor only for resume clicks.
         */
        private val RESUMING_DELAY = TimeUnit.SECONDS.toMillis(2)
        /**
         * Sent both as the tracking parameter and in the intent to the auto-upload settings
         * screen.
         */
        const val AUTO_UPLOAD_DIALOG_TRACKING_CAMPAIGN: String = "photoVideoScreenIcon"

        fun newInstance() = BackupDialog()
    }
}

/*
 * Shows and edits the settings of one shared item: its link, expiry, read or write permission,
 * upload notifications and an optional password PIN. The activity reads a Resource from its launch
 * intent, builds the views and dropdown adapters, then creates ShareDetailViewModel and observes
 * its LiveData streams to redraw the screen. User actions (dropdown picks, switch toggles, PIN
 * dialog callbacks, stop sharing) are sent to the view model as SharePermissions objects or expiry
 * times, and the results come back through the same observers. A floating button shows the request
 * state with animated icons and colour, and a stop-sharing confirmation sets a result code for the
 * caller.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.android.lib.brand.BrandHelper;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.preferences.notifications.NotificationPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;
import com.meltarix.portal.android.onlinestorage.shares.spinner.SpinnerItemAdapter;
import com.meltarix.portal.android.onlinestorage.shares.spinner.SpinnerItemModel;
import com.meltarix.portal.android.onlinestorage.shares.spinner.SpinnerViewHolder;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.ErrorMessageHelper;
import com.meltarix.portal.android.onlinestorage.utils.Unique;
import com.meltarix.portal.android.onlinestorage.utils.ui.ColoredSnackbar;
import com.meltarix.portal.android.onlinestorage.utils.ui.StyledToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ShareDetailActivity extends BaseActivity implements ModifyPasswordDialogFragment.Callback {
    public static final String RESOURCE_EXTRA_KEY = "resource";
    /**
     * Set as the activity result once the user confirms stopping the share, so a caller that
     * started this screen for a result can tell this case apart.
     */
    public static final int RESULT_CODE_STOP_SHARING_REQUESTED = 2;
    /**
     * Day counts for the expiry presets, turned into milliseconds with TimeUnit.DAYS in
     * setupExpirationChooser.
     */
    private static final int ONE_WEEK = 7;
    private static final int ONE_MONTH = 30;
    private static final int ONE_YEAR = 365;
    /**
     * Maps each invalid PIN state to its error string; handlePinValidity looks this up for any
     * state other than VALID_PIN and shows the text in the open PIN dialog.
     */
    private static final Map<SharePermissionPinValidity, Integer> PIN_ERRORS = new HashMap<>();
    static final String STOP_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG = "STOP_SHARE_CONFIRMATION_DIALOG_TAG";

    static {
        PIN_ERRORS.put(SharePermissionPinValidity.NON_ALPHANUMERIC_PIN,
                R.string.cloud_sharing_pin_is_not_alphanumeric);
        PIN_ERRORS.put(SharePermissionPinValidity.PIN_REQUIRED,
                R.string.cloud_sharing_pin_is_required);
        PIN_ERRORS.put(SharePermissionPinValidity.WRONG_LENGTH_PIN,
                R.string.cloud_sharing_pin_is_not_of_right_length);
    }

    @Inject ShareDetailViewModelFactory viewModelFactory;
    @Inject ShareExpirityDecider shareExpirityDecider;
    @Inject ShareLabelsProvider shareLabelsProvider;
    @Inject CustomTabsLauncher customTabsLauncher;
    @Inject Tracker tracker;

    private ShareDetailViewModel viewModel;

    private View root;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;

    private View content;
    private TextView labelShareUrl;
    private FloatingActionButton stateIndicator;

    private FrameLayout cvPermissions;
    private FrameLayout cvPermissionsList;
    private FrameLayout cvExpirationList;

    private TextView tvSubTitle;
    private TextView labelTitle;
    private TextView sharingPermissionsHeader;

    private View dropdownPermission;
    private View dropdownExpiration;
    /**
     * Boolean items mean writable (true) or read-only (false); Long items are expiry offsets in
     * milliseconds, or -1 for a share that never expires.
     */
    private SpinnerItemAdapter<Boolean> permissionsAdapter;
    private SpinnerItemAdapter<Long> expirationAdapter;
    private TextView tvPermissionsExplanation;

    private View notificationSettings;
    private SwitchMaterial notificationSwitch;
    private View notificationIcon;
    private View notificationLabel;
    private View notificationDescription;

    private View cvNotifications;
    private View hasPasswordLabel;
    private Button passwordButton;
    private View icCopy;
    private ConstraintLayout malwareAlert;
    private TextView malwareAlertDescription;
    /**
     * Kept in a field so the listener can remove itself after its first run; a lambda cannot refer
     * to itself directly.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Set from the intent extra in onCreate; setupExpirationChooser reads its expiry date, so it
     * must be set before the setup steps run.
     */
    private Resource sharedItem;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the activity can be started from a context that is not an
     * activity; no result comes back on this path.
     */
    public static void startShareDetailActivity(Context context, Resource resource) {
        Intent intent = new Intent(context, ShareDetailActivity.class);
        intent.putExtra(RESOURCE_EXTRA_KEY, resource);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starting through the fragment sends the result, such as RESULT_CODE_STOP_SHARING_REQUESTED,
     * back to that fragment's onActivityResult.
     */
    public static void startShareDetailActivityForResult(Fragment fragment, Resource resource, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ShareDetailActivity.class);
        intent.putExtra(RESOURCE_EXTRA_KEY, resource);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Passed to setState to choose the button icon and the colour its background fades to.
     */
    public enum IndicatorState {
        LOADING, ERROR, DONE
    }

    /**
     * Callback from the PIN dialog: keeps the current permission and notification choice, sets the
     * new PIN and marks the share as having one.
     */
    @Override
    public void onNewPin(final String pin) {
        viewModel.updatePermissions(new SharePermissions(
                pin,
                permissionsAdapter.getCurrentItem(),
                true,
                notificationSwitch.isChecked(),
                true), true);
    }

    @Override
    public void onRemovePin() {
        // Sends a null PIN with the has-PIN flag false, so the update removes the password while
        // leaving permission and notifications as they are.
        viewModel.updatePermissions(new SharePermissions(
                null,
                permissionsAdapter.getCurrentItem(),
                true,
                notificationSwitch.isChecked(),
                false), true);
    }

    @Override
    public void onPinDialogDismissed() {
        // A dialog torn down by rotation or another configuration change is recreated, so editing
        // is only ended when the user really closed it.
        if (!isChangingConfigurations()) {
            viewModel.onPinEditCompleted();
        }
    }

    /**
     * Looks the dialog up by the tag used in showPinDialog; returns null when no dialog is
     * showing.
     */
    private ModifyPasswordDialogFragment getModifyPasswordDialogFragment() {
        return (ModifyPasswordDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(ModifyPasswordDialogFragment.class.getName());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Order matters here: views are bound first, injection fills the providers the setup steps
        // use, and the view model is created last so its observers find views and adapters ready.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_activity_sharedetail);
        bindView();

        ComponentProvider.getApplicationComponent().inject(this);

        // Only a launch that carries the resource extra sets sharedItem; the expiry setup below
        // reads it without a null check.
        if (getIntent().hasExtra(RESOURCE_EXTRA_KEY)) {
            sharedItem = getIntent().getExtras().getParcelable(RESOURCE_EXTRA_KEY);
        }

        setupToolbar();
        setupShareUrlLabel();
        setupExpirationChooser();
        setupPermissionsChooser();
        setupNotifications();
        setUpMalwareAlert();
        initializeViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.callTracker(TrackerSection.PI_SHARE_SETTINGS);
    }

    private void bindView() {
        labelShareUrl = findViewById(R.id.label_share_uri);
        root = findViewById(R.id.root);
        stateIndicator = findViewById(R.id.fab_state);
        cvPermissions = findViewById(R.id.cv_permissions);
        cvPermissionsList = findViewById(R.id.cv_permissions_list);
        cvExpirationList = findViewById(R.id.cv_expiration_list);
        tvSubTitle = findViewById(R.id.label_sub_title);
        content = findViewById(R.id.ctr_content);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        toolbar = findViewById(R.id.toolbar);
        labelTitle = findViewById(R.id.label_title);
        tvPermissionsExplanation = findViewById(R.id.tv_permissions_explanation);
        dropdownPermission = findViewById(R.id.dropdown_permissions);
        dropdownExpiration = findViewById(R.id.dropdown_expiration);
        notificationSettings = findViewById(R.id.tv_notification_settings);
        notificationSwitch = findViewById(R.id.s_notification_switch);
        notificationIcon = findViewById(R.id.iv_notification_icon);
        notificationLabel = findViewById(R.id.tv_notification_label);
        notificationDescription = findViewById(R.id.tv_notification_description);
        cvNotifications = findViewById(R.id.cv_notifications);
        hasPasswordLabel = findViewById(R.id.tv_hasPassword);
        passwordButton = findViewById(R.id.btn_password);
        icCopy = findViewById(R.id.ic_copy);
        sharingPermissionsHeader = findViewById(R.id.tv_sharing_permissions_title);
        malwareAlert = findViewById(R.id.malware_alert);
        malwareAlertDescription = findViewById(R.id.malware_alert_description);

        // Stop sharing only opens a confirmation dialog; the request itself is sent in
        // handleStopShareConfirmation.
        findViewById(R.id.stop_sharing).setOnClickListener(v -> onStopSharingClicked());
        passwordButton.setOnClickListener(v -> onPinButtonClicked());
    }

    private void onPinButtonClicked() {
        tracker.callTracker(TrackerSection.SHARE_PIN_CLICKED);
        // Gives the view model whether a PIN exists (read from the label's visibility) and the
        // current permission, so it can choose which dialog state to show.
        viewModel.onEditPinRequested(hasPin(), permissionsAdapter.getCurrentItem());
    }

    /**
     * The adapter's list is filled later by populatePermissionsInfo; this only sets up the
     * RecyclerView and the pick handler.
     */
    private void setupPermissionsChooser() {
        permissionsAdapter = new SpinnerItemAdapter<>(true);

        RecyclerView list = cvPermissionsList.findViewById(R.id.list_dropdown);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(permissionsAdapter);

        permissionsAdapter.setOnClickListener(item -> {
            Boolean model = item.getItem();
            Boolean currentItem = permissionsAdapter.getCurrentItem();
            // Picking the already active option only closes the list, so no update or tracking
            // event is sent.
            if (currentItem.booleanValue() != model.booleanValue()) {
                // A fixed text is passed in the PIN slot here while hasPin() gives the PIN flag,
                // so this update carries the new permission and the switch state but no new PIN.
                final SharePermissions permissions = new SharePermissions(
                        "Yeah, there needs to be some way to flag when we don't intend to change pin.",
                        model,
                        true,
                        notificationSwitch.isChecked(),
                        hasPin());
                viewModel.updatePermissions(permissions);
                // Redraws at once with the chosen permission, before the view model answers, so
                // the dropdown and notification card follow the pick right away.
                populatePermissionsInfo(permissions);
                if (model) {
                    tracker.callTracker(TrackerSection.SHARE_WRITEABLE_SHARE);
                } else {
                    tracker.callTracker(TrackerSection.SHARE_READABLE_SHARE);
                }
            }

            cvPermissionsList.setVisibility(View.GONE);
        });

        cvPermissions.setVisibility(View.VISIBLE);
        dropdownPermission.setVisibility(View.VISIBLE);
    }

    private void setupNotifications() {
        notificationSettings.setOnClickListener(
                v -> NotificationPreferencesActivity.start(ShareDetailActivity.this));
        // The same listener object is detached and put back in
        // updateNotificationSwitchStateWithoutTriggeringViewModel.
        notificationSwitch.setOnCheckedChangeListener(notificationSwitchListener);
    }

    private void setUpMalwareAlert() {
        if (checkIfBrandHasMalwareScanning()) {
            malwareAlertDescription.setText(getMalwareAlertDescription());
            // LinkMovementMethod is needed for the ClickableSpan in the description to receive
            // taps.
            malwareAlertDescription.setMovementMethod(LinkMovementMethod.getInstance());
            malwareAlert.setVisibility(View.VISIBLE);
        } else {
            malwareAlert.setVisibility(View.GONE);
        }
    }

    private Spannable getMalwareAlertDescription() {
        final SpannableStringBuilder description =
                new SpannableStringBuilder(getString(R.string.cloud_shares_malware_alert_description));

        final String clickableFootnote = getString(R.string.cloud_malware_clickable_footnote);
        final String malwareInfoLink = getString(R.string.cloud_malware_info_url);

        // With an empty link string no footnote is added and the description stays plain text.
        if (!malwareInfoLink.isEmpty()) {
            description.append(" ").append(clickableFootnote, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    tracker.callTracker(TrackerSection.MALWARE_SHARE_MORE_INFORMATION_URL_CLICK);
                    customTabsLauncher.launch(ShareDetailActivity.this, malwareInfoLink);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour from the base class but drops the underline.
                    ds.setUnderlineText(false);
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ");
        }
        return description;
    }

    private boolean checkIfBrandHasMalwareScanning() {
        final int currentBrand = BrandHelper.detectBrand(getPackageName());
        // brands 2 and 3 have no malware scanning
        return currentBrand != 2 && currentBrand != 3;
    }

    private void setupExpirationChooser() {
        List<SpinnerItemModel<Long>> data = new ArrayList<>();
        // The first entry shows the current expiry and holds its absolute time; setExpirationDate
        // later swaps it for an entry with a null value, so tapping it only closes the list.
        data.add(new SpinnerItemModel<>(
                shareLabelsProvider.getShareExpirationFullText(sharedItem.getShareExpirationDateMillis()),
                R.drawable.cloud_ic_access_time, sharedItem.getShareExpirationDateMillis()));
        // Presets hold durations, not dates: one week is 7 × 86,400,000 = 604,800,000 ms, added to
        // the current time when picked.
        data.add(new SpinnerItemModel<>(
                getString(R.string.cloud_sharing_expiration_one_week),
                R.drawable.cloud_ic_access_time, TimeUnit.DAYS.toMillis(ONE_WEEK)));
        data.add(new SpinnerItemModel<>(
                getString(R.string.cloud_sharing_expiration_one_month),
                R.drawable.cloud_ic_access_time, TimeUnit.DAYS.toMillis(ONE_MONTH)));
        data.add(new SpinnerItemModel<>(
                getString(R.string.cloud_sharing_expiration_one_year),
                R.drawable.cloud_ic_access_time, TimeUnit.DAYS.toMillis(ONE_YEAR)));
        // The never-expires option is offered only when the share already never expires, so it
        // cannot be picked for a share that has an expiry.
        if (sharedItem.getShareExpirationDateMillis() == -1L) {
            data.add(new SpinnerItemModel<>(
                    getString(R.string.cloud_sharing_never_expires),
                    R.drawable.cloud_ic_access_time, -1L));
        }

        expirationAdapter = new SpinnerItemAdapter<>(false);

        RecyclerView list = cvExpirationList.findViewById(R.id.list_dropdown);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(expirationAdapter);

        expirationAdapter.setList(data);

        expirationAdapter.setOnClickListener(m -> {
            if (m.getItem() != null) {
                Long pickedExpiration = m.getItem();
                // Turns a duration into an absolute time; for example a month picked at time T
                // gives T + 2,592,000,000 ms, while -1 is passed on unchanged.
                long updatedExpiration = pickedExpiration == -1 ? -1 : System.currentTimeMillis() +
                        pickedExpiration;
                // The label is updated locally first, then the view model is asked to save the new
                // date.
                setExpirationDate(updatedExpiration);
                viewModel.updateExpirationDate(updatedExpiration);
                tracker.callTracker(TrackerSection.SHARE_EXPIRATION_SETTINGS_CHANGED);
            }
            cvExpirationList.setVisibility(View.GONE);
        });

        dropdownExpiration.setOnClickListener(
                view -> cvExpirationList.setVisibility(View.VISIBLE));
        // The expiry list can't be opened until onShareCreated receives the share URI and makes
        // the dropdown clickable again.
        dropdownExpiration.setClickable(false);

        setExpirationDate(sharedItem.getShareExpirationDateMillis());
    }

    /**
     * Swaps the button icon to an animated drawable and fades its background tint from the current
     * colour to the target; LOADING keeps the spinner icon set as the default.
     */
    public void setState(final IndicatorState state) {
        int currentColor = stateIndicator.getBackgroundTintList().getDefaultColor();
        int toColor = 0;
        int drawable = R.drawable.cloud_avd_progress_indeterminate_circular;

        switch (state) {
            case LOADING:
                toColor = ContextCompat.getColor(this, R.color.cloud_share_settings_loading);
                break;
            case ERROR:
                toColor = ContextCompat.getColor(this, R.color.cloud_share_settings_error);
                drawable = R.drawable.cloud_avd_cross;
                break;
            case DONE:
                // An expired share still shows the tick when done, but with the loading colour
                // instead of the done colour.
                toColor = viewModel.isShareExpired()
                        ? ContextCompat.getColor(this, R.color.cloud_share_settings_loading)
                        : ContextCompat.getColor(this, R.color.cloud_share_settings_done);
                drawable = R.drawable.cloud_avd_tick;
                break;
            default:
                Timber.e("Unknown state passed");
                toColor = Color.GREEN;
                break;
        }

        final AnimatedVectorDrawableCompat d = AnimatedVectorDrawableCompat.create(this, drawable);
        stateIndicator.setImageDrawable(d);
        d.start();

        // ArgbEvaluator blends each colour channel separately so the fade passes through
        // in-between colours instead of jumping.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, toColor);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(a -> stateIndicator.setBackgroundTintList(ColorStateList.
                valueOf((int) animator.getAnimatedValue())));

        animator.start();
    }

    private void setupShareUrlLabel() {
        // Tap and long tap on both the URL text and the copy icon all copy the link; the long tap
        // returns true to mark the event as handled.
        final View.OnClickListener listener = view -> handleUrlClick();
        labelShareUrl.setOnClickListener(listener);
        icCopy.setOnClickListener(listener);
        final View.OnLongClickListener longListener = v -> {
            handleUrlClick();
            return true;
        };
        labelShareUrl.setOnLongClickListener(longListener);
        icCopy.setOnLongClickListener(longListener);
    }

    private void handleUrlClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies whatever the label shows, which is empty until onShareCreated sets the share URI.
        ClipData clip = ClipData.newPlainText(null, labelShareUrl.getText());
        clipboard.setPrimaryClip(clip);
        tracker.callTracker(TrackerSection.SHARE_LINK_CLICKED);
        StyledToast.make(ShareDetailActivity.this,
                R.string.cloud_sharing_url_copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();

        // After the first layout the button has its real height, so it is shifted down by half of
        // it (a 56 px button moves 28 px) and the listener is removed so this runs once.
        onGlobalLayoutListener = () -> {
            stateIndicator.setTranslationY(stateIndicator.getHeight() / 2f);
            stateIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        };

        stateIndicator.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The collapsing and toolbar titles are cleared because the share name is shown in
        // labelTitle instead.
        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setTitle("");
        toolbar.setTitle(null);

        labelTitle.setText(getShareName());
    }

    private void initializeViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ShareDetailViewModel.class);
        // initialize must run before observing so the streams refer to this share.
        viewModel.initialize(sharedItem);

        viewModel.getShareUriLiveData().observe(this, this::onShareCreated);
        viewModel.getGeneralErrorLiveData().observe(this, this::handleError);
        viewModel.getCreateShareErrorLiveData().observe(this, this::showCreateShareError);
        viewModel.getExpirationDateLiveData().observe(this, this::setExpirationDate);
        viewModel.getShowPermissionLiveData().observe(this, this::populatePermissionsInfo);
        viewModel.getStateIndicatorLiveData().observe(this, this::setState);
        viewModel.getPermissionPinValidityLiveData().observe(this, this::handlePinValidity);
        viewModel.getPinDialogLivedata().observe(this, this::showPinDialog);
        // Only an explicit true finishes; null or false leave the screen open.
        viewModel.getFinishOnSuccessLiveData().observe(this, shouldFinish -> {
            if (shouldFinish != null && shouldFinish) {
                finishActivity();
            }
        });
        viewModel.getStopShareConfirmationDialogLiveData()
                .observe(this, this::handleStopShareConfirmation);
        viewModel.getNotificationGloballyEnabledLiveData()
                .observe(this, this::notificationGlobalState);
    }

    /**
     * HideDialog dismisses any open dialog; any other state opens one only if none is showing, so
     * a state delivered again after rotation does not stack a second dialog.
     */
    private void showPinDialog(final PinDialogState state) {
        final ModifyPasswordDialogFragment dialog = getModifyPasswordDialogFragment();

        if (state instanceof PinDialogState.HideDialog) {
            if (dialog != null) {
                // dismissAllowingStateLoss lets the dismiss happen even after the activity state
                // has been saved.
                dialog.dismissAllowingStateLoss();
            }
        } else {
            if (dialog == null) {
                ModifyPasswordDialogFragment
                        .newInstance(state)
                        .show(getSupportFragmentManager(),
                                ModifyPasswordDialogFragment.class.getName());
            }
        }
    }

    /**
     * When notifications are off globally the switch is disabled, dimmed to half opacity with its
     * icon and texts, and the settings link appears so the user can turn them on.
     */
    private void notificationGlobalState(final Boolean enabled) {
        notificationSwitch.setEnabled(enabled);
        notificationSettings.setVisibility(enabled ? View.GONE : View.VISIBLE);
        float alphaToSet = enabled ? 1f : 0.5f;
        notificationSwitch.setAlpha(alphaToSet);
        notificationIcon.setAlpha(alphaToSet);
        notificationLabel.setAlpha(alphaToSet);
        notificationDescription.setAlpha(alphaToSet);
    }

    private void finishActivity() {
        // The keyboard is hidden first because the PIN dialog may have left it open.
        SoftwareKeyboardManager.hideSoftwareKeyboard(this);
        finish();
    }

    private void handlePinValidity(final Unique<SharePermissionPinValidity> validity) {
        final SharePermissionPinValidity pinValidity = validity.data;
        // Errors are only shown while the PIN dialog is open; without it the result is dropped.
        if (SharePermissionPinValidity.VALID_PIN.equals(pinValidity)) {
            if (getModifyPasswordDialogFragment() != null) {
                getModifyPasswordDialogFragment().setError(null);
            }
        } else {
            if (getModifyPasswordDialogFragment() != null) {
                getModifyPasswordDialogFragment().setError(
                        getString(PIN_ERRORS.get(pinValidity)));
            }
        }
    }

    /**
     * An indefinite snackbar with a retry action that asks the view model to load the share
     * details again, unlike handleError's general errors, which disappear on their own.
     */
    private void showCreateShareError(final ErrorType errorType) {
        ColoredSnackbar.INSTANCE.make(root, getString(ErrorMessageHelper.getErrorMessage(errorType)),
                Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.cloud_notification_action_retry,
                        v -> viewModel.requestShareDetail(sharedItem)).show();
    }

    /**
     * Rebuilds the permission dropdown, password row, header texts and notification switch from
     * one SharePermissions value; it runs both from the view model stream and straight after a
     * local pick.
     */
    private void populatePermissionsInfo(final SharePermissions sharePermissions) {
        List<SpinnerItemModel<Boolean>> data = new ArrayList<>();

        final SpinnerItemModel<Boolean> read = new SpinnerItemModel<>(
                shareLabelsProvider.getSharePermissionText(false),
                R.drawable.cloud_ic_eye, false);


        // With more than one option both items are listed and the active one is put first, so
        // data.get(0) is what the dropdown header shows; otherwise only read-only is listed and
        // the dropdown can't be opened.
        if (sharePermissions.getHasMultiOptions()) {
            dropdownPermission.setEnabled(true);
            dropdownPermission.setOnClickListener(v -> cvPermissionsList.setVisibility(View.VISIBLE));

            final SpinnerItemModel<Boolean> write = new SpinnerItemModel<>(
                    shareLabelsProvider.getSharePermissionText(true),
                    R.drawable.cloud_ic_upload, true);

            if (sharePermissions.isWritable()) {
                data.add(write);
                data.add(read);
            } else {
                data.add(read);
                data.add(write);
            }
            // Notifications apply only to writable shares, so the card is hidden for read-only
            // ones.
            cvNotifications.setVisibility(sharePermissions.isWritable() ? View.VISIBLE : View.GONE);
        } else {
            cvNotifications.setVisibility(View.GONE);
            dropdownPermission.setOnClickListener(null);
            dropdownPermission.setEnabled(false);
            data.add(read);
        }

        SpinnerViewHolder ph = new SpinnerViewHolder(dropdownPermission);
        ph.bind(data.get(0), sharePermissions.getHasMultiOptions());

        permissionsAdapter.setList(data);

        // The label's visibility also acts as the PIN flag read by hasPin().
        if (sharePermissions.getHasPin()) {
            hasPasswordLabel.setVisibility(View.VISIBLE);
            passwordButton.setText(R.string.cloud_sharing_edit_password);
        } else {
            hasPasswordLabel.setVisibility(View.GONE);
            passwordButton.setText(R.string.cloud_sharing_activate_password);
        }

        if (!sharePermissions.isWritable()) {
            sharingPermissionsHeader.setText(R.string. cloud_sharing_permissions);
            tvPermissionsExplanation.setText(R.string.cloud_sharing_read_only_explanation);
        } else {
            sharingPermissionsHeader.setText(R.string.cloud_sharing_permissions_and_notifications);
            tvPermissionsExplanation.setText(R.string.cloud_sharing_writable_explanation);
        }

        updateNotificationSwitchStateWithoutTriggeringViewModel(sharePermissions);
    }

    /**
     * Updates the notification switch state without notifying the view model.
     *
     * @param sharePermissions provides the notifications state for the notificationSwitch
     */
    private void updateNotificationSwitchStateWithoutTriggeringViewModel(
            final SharePermissions sharePermissions) {
        notificationSwitch.setVisibility(View.VISIBLE);
        // Without detaching, setChecked would fire notificationSwitchListener and send another
        // permissions update back to the view model for a value that came from it.
        notificationSwitch.setOnCheckedChangeListener(null);
        notificationSwitch.setChecked(sharePermissions.getNotificationsEnabled());
        notificationSwitch.setOnCheckedChangeListener(notificationSwitchListener);
    }

    private void onShareCreated(final String shareUri) {
        // A share URI means the share exists, so the expiry dropdown is made tappable.
        dropdownExpiration.setClickable(true);
        labelShareUrl.setText(shareUri);
    }

    private void setExpirationDate(final Long expirationDate) {
        String expiration = shareLabelsProvider.getShareExpirationFullText(expirationDate);
        // The null value marks this entry as the current expiry; the pick handler ignores null
        // items, so choosing it changes nothing.
        SpinnerItemModel<Long> expiryModel = new SpinnerItemModel<>(expiration,
                R.drawable.cloud_ic_access_time, null);
        expirationAdapter.replaceFirstItem(expiryModel);
        SpinnerViewHolder holder = new SpinnerViewHolder(dropdownExpiration);
        holder.bind(expiryModel, true);
        // The subtitle shows whether the share is expired, judged from the same date.
        tvSubTitle.setText(shareLabelsProvider
                .getShareStatusText(ShareExpirityDecider.isExpired(expirationDate)));
        // The content is hidden until an expiry date has been shown once.
        content.setVisibility(View.VISIBLE);
    }

    private void onStopSharingClicked() {
        tracker.callTracker(TrackerSection.SHARE_DELETE_CLICKED);
        // Quantity 1 picks the single-item wording of the plural strings; the tag lets the view
        // model receive the dialog's answer through its confirmation stream.
        ConfirmationDialogFragment.newInstance(
                getResources().getQuantityString(
                        R.plurals.cloud_stop_sharing_confirmation_title, 1),
                getResources().getQuantityString(
                        R.plurals.cloud_stop_sharing_confirmation, 1),
                getResources().getQuantityString(
                        R.plurals.cloud_stop_sharing_positive, 1),
                getResources().getString(
                        R.string.cloud_stop_sharing_negative),
                STOP_SHARE_CONFIRMATION_DIALOG_EVENT_BUS_TAG)
                .show(getSupportFragmentManager());
    }

    private void handleError(final ErrorType errorType) {
        ColoredSnackbar.INSTANCE.make(root, getString(ErrorMessageHelper.getErrorMessage(errorType)),
                Snackbar.LENGTH_LONG).show();
    }

    private String getShareName() {
        // Falls back to the shares menu title when there is no item or its name is empty.
        String shareName = getString(R.string.cloud_drawer_menu_shares);
        if (sharedItem != null) {
            if (!StringUtils.isEmpty(sharedItem.getName())) {
                shareName = sharedItem.getName();
            }
        }
        return shareName;
    }

    private void handleStopShareConfirmation(final ConfirmationDialogFragment.ConfirmationDialogEvent
                                                     event) {
        // Only a confirmed event acts; the view model is asked to stop sharing, and the result
        // code is set so it is in place whenever the activity finishes.
        if (ConfirmationDialogFragment.ConfirmationDialogEvent.CONFIRMED == event) {
            tracker.callTracker(TrackerSection.SHARE_DELETE_CONFIRMATION_CONFIRMED);
            viewModel.requestStopSharing(sharedItem);
            setResult(RESULT_CODE_STOP_SHARING_REQUESTED);
        }
    }

    /**
     * Declared as a field so setupNotifications and the switch update helper attach the same
     * instance; it keeps the current permission and PIN flag and only changes the notification
     * setting.
     */
    private final CompoundButton.OnCheckedChangeListener notificationSwitchListener =
            (v, checked) -> viewModel.updatePermissions(new SharePermissions(
                    "Yeah, there needs to be some way to flag when we don't intend to change pin.",
                    permissionsAdapter.getCurrentItem(),
                    true,
                    notificationSwitch.isChecked(),
                    hasPin()));

    /**
     * Reads the PIN state from the label that populatePermissionsInfo shows when getHasPin is
     * true, so it is only right after permissions have been populated once.
     */
    private boolean hasPin() {
        return hasPasswordLabel.getVisibility() == View.VISIBLE;
    }
}

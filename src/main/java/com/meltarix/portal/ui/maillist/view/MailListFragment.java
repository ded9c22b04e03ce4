/*
 * Shows one account's mail folder as a swipeable, selectable RecyclerView list, with
 * MailListViewModel holding all list, selection, filter and sync state. initFragment registers
 * LiveData observers that turn view-model emissions into adapter updates, empty-state views,
 * refresh spinners, undo snackbars, the action mode, the bottom ad and dialogs. User input comes
 * back through the many callback interfaces the class implements (taps, long presses, swipes,
 * filter toggles, menu items, drawer and tab events). It is forwarded to the view model, the
 * persistent command enqueuer, the refresher or tracking. Call order matters: onCreate injects and
 * registers result launchers, onCreateView builds the binding, adapter and swipe handler, and
 * onActivityCreated runs initFragment, which needs both the view and the view model. onDestroyView
 * saves the top visible item and drops every view reference.
 */
package com.meltarix.portal.ui.maillist.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.mail.mobile.android.mail.R;
import com.meltarix.android.pcl.model.PCLMessage;
import com.meltarix.android.pcl.ui.PCLActionCallback;
import com.meltarix.android.pcl.ui.PCLActionDelegate;
import com.meltarix.android.pcl.ui.PCLActionExectutedCallback;
import com.meltarix.android.pcl.ui.PCLBigTeaserFragment;
import com.meltarix.android.pcl.ui.UriBuilderWrapper;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.AdController;
import com.meltarix.portal.ads.AdFragment;
import com.meltarix.portal.ads.AdPlacement;
import com.meltarix.portal.ads.AdPlacementLocation;
import com.meltarix.portal.ads.AdPlacementProvider;
import com.meltarix.portal.ads.MailListAdConfiguration;
import com.meltarix.portal.ads.Network;
import com.meltarix.portal.ads.inboxad.GoogleInboxAdLoader;
import com.meltarix.portal.ads.inboxad.InboxAdPreferences;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialCallback;
import com.meltarix.portal.ads.interstitial.DoubleClickInterstitialManager;
import com.meltarix.portal.ads.interstitial.InterstitialController;
import com.meltarix.portal.ads.interstitial.InterstitialFactory;
import com.meltarix.portal.android.inapppurchase.data.EntryPointIntentData;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.mail.compose.ui.dialog.AttachmentsPreviewMailListPreferences;
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment;
import com.meltarix.portal.android.mail.emig.EmigDomainsModule;
import com.meltarix.portal.android.mail.feedbackdialog.FeedbackType;
import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardActivity;
import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;
import com.meltarix.portal.android.mail.mailutils.LazyBindingKt;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.android.mail.tracking.TrackerType;
import com.meltarix.portal.android.mail.tracking.TrackingData;
import com.meltarix.portal.android.mail.tracking.VisibleItemCallback;
import com.meltarix.portal.android.mail.tracking.VisibleItemTracker;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.cloud.AutoUploadPermissionLauncher;
import com.meltarix.portal.cocosconfig.ConfigUpdater;
import com.meltarix.portal.database.MailListItemTypeHelper;
import com.meltarix.portal.android.database.orm.MailFolder;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.event.stream.AppMessage;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.AdvertisementHelper;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.Interactions;
import com.meltarix.portal.helper.PrimitivesUtils;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.EntryPoint;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.mail.databinding.MailListFragmentBinding;
import com.meltarix.portal.mail.maillist.data.MailListItem;
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView;
import com.meltarix.portal.mail.maillist.ui.MailListFilterMenu;
import com.meltarix.portal.mail.maillist.ui.MailListMenuActionHandler;
import com.meltarix.portal.mail.maillist.view.ChildFragmentWithMenu;
import com.meltarix.portal.mail.maillist.view.Folder;
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel;
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellDebugPreferences;
import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper;
import com.meltarix.portal.mail.maillist.view.oneinbox.OneInboxOffBoardingDialogFragment;
import com.meltarix.portal.manager.AdFreeIAPConfigBlock;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.RatingTypeConfigBlock;
import com.meltarix.portal.modules.MailIntentResolver;
import com.meltarix.portal.navigationDrawer.viewmodel.DrawerAccountListViewModelFactory;
import com.meltarix.portal.newsletter.tracking.NewsletterTracker;
import com.meltarix.portal.newsletter.tracking.NewsletterTrackerSections;
import com.meltarix.portal.oneinbox.OneInboxTrackerSections;
import com.meltarix.portal.pcl.MailPclMessageProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.tracking.MailTrackerHelper;
import com.meltarix.portal.ui.HostActivity;
import com.meltarix.portal.ui.MailListItemActions;
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity;
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;
import com.meltarix.portal.ui.dialog.ConfirmNotUndoableSwipe2DeleteDialog;
import com.meltarix.portal.ui.dialog.OnConfirmUndoableSwipe;
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog;
import com.meltarix.portal.ui.maillist.AccountSnackbarFlag;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.maillist.MailListActionModeCallback;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.SwipeToUpsellBottomSheetDialogFragment;
import com.meltarix.portal.ui.maillist.SwipeToUpsellBottomSheetDialogFragmentListener;
import com.meltarix.portal.mail.maillist.ui.EmptyViewData;
import com.meltarix.portal.mail.maillist.data.MailListContentItem;
import com.meltarix.portal.ui.maillist.data.MailListGoogleInboxAdItem;
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem;
import com.meltarix.portal.mail.maillist.data.MailListMailItem;
import com.meltarix.portal.ui.maillist.oneinbox.CategoriesHeaderLayout;
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem;
import com.meltarix.portal.ui.maillist.view.adapter.InboxAdCallback;
import com.meltarix.portal.ui.maillist.view.adapter.MailListAdapter;
import com.meltarix.portal.ui.maillist.view.adapter.MailListItemAnimator;
import com.meltarix.portal.ui.maillist.view.adapter.MailPCLListItemViewHolder;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter;
import com.meltarix.portal.ui.maillist.viewmodel.MailListViewModel;
import com.meltarix.portal.ui.maillist.viewmodel.MailListViewModelFactory;
import com.meltarix.portal.ui.maillist.viewmodel.MailUndoable;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.DrawerToggleListener;
import com.meltarix.portal.ui.main.FolderIdProvider;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.main.OnBackPressedListener;
import com.meltarix.portal.ui.main.TabSelectionListener;
import com.meltarix.portal.ui.pgp.ActivatePGPOnMobileDialogFragment;
import com.meltarix.portal.ui.search.SearchMailActivity;
import com.meltarix.portal.ui.utils.MailTimeFormatter;
import com.meltarix.portal.util.CategoriesPrefixerKt;
import com.meltarix.portal.worker.PacsRequestWorker;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

import static android.content.Context.ACCESSIBILITY_SERVICE;
import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static android.widget.Toast.LENGTH_LONG;
import static android.widget.Toast.LENGTH_SHORT;
import static androidx.lifecycle.Lifecycle.State.RESUMED;
import static androidx.lifecycle.Lifecycle.State.STARTED;
import static com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_INDEFINITE;
import static com.meltarix.portal.oneinbox.OneInboxTrackerSections.OFFBOARDING_DIALOG_IS_SHOWN;
import static com.meltarix.portal.tracking.MailListTrackerSections.ACCESSIBILITY_USED;
import static com.meltarix.portal.tracking.MailListTrackerSections.ADVERTISEMENT_SHOWN;
import static com.meltarix.portal.tracking.MailListTrackerSections.CLICK_GIVE_FEEDBACK_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.DESELECT_ATTACHMENT_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.DESELECT_FAVORITES_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.DESELECT_ONEINBOX_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.DESELECT_UNREAD_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.INTERSTITIAL_CLOSE;
import static com.meltarix.portal.tracking.MailListTrackerSections.LOAD_MORE_MAILS_CLICKED;
import static com.meltarix.portal.tracking.MailListTrackerSections.MAILLIST_ATTACHMENT_CLICK;
import static com.meltarix.portal.tracking.MailListTrackerSections.MAILLIST_DELETE_BY_SWIPE;
import static com.meltarix.portal.tracking.MailListTrackerSections.MAILLIST_JUMP_BACK_FROM_MAILLIST;
import static com.meltarix.portal.tracking.MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER;
import static com.meltarix.portal.tracking.MailListTrackerSections.OPEN_FILTER_MENU_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.SELECT_ATTACHMENT_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.SELECT_FAVORITES_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.SELECT_ONEINBOX_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.SELECT_UNREAD_FILTER_EVENT;
import static com.meltarix.portal.tracking.MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_CLOSED;
import static com.meltarix.portal.tracking.MailListTrackerSections.SMART_INBOX_CATEGORY_NAVIGATION_OPENED;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_GRANT_CLICK;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_IGNORE_CLICK;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED_PERMANENTLY;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_GRANTED;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_SNACKBAR_OPEN_SETTINGS_CLICK;
import static com.meltarix.portal.tracking.MailTrackerSections.AUTO_UPLOAD_PERMISSIONS_SNACKBAR_PERMISSION_CLICK;
import static com.meltarix.portal.tracking.MailTrackerSections.BOTTOM_TEASER_UPSELL_ACTION;
import static com.meltarix.portal.tracking.MailTrackerSections.BOTTOM_TEASER_UPSELL_CANCEL;
import static com.meltarix.portal.tracking.MailTrackerSections.BOTTOM_TEASER_UPSELL_CLOSE;
import static com.meltarix.portal.tracking.MailTrackerSections.BOTTOM_TEASER_UPSELL_VIEW;
import static com.meltarix.portal.tracking.MailTrackerSections.FOLDER_LIST_DRAWER;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_FOLDER_MANAGEMENT_CLICK;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_START_IN_APP_REVIEW_FLOW;
import static com.meltarix.portal.tracking.MailTrackerSections.MAILLIST_TOGGLE_STAR_INLINE;
import static java.util.Objects.requireNonNull;

public class MailListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
            ConfirmDeleteMessageDialogFragment.OnDeleteDialogListener,
            MailListActionMode, MailListActionModeCallback.OnActionModeClosed,
            AdFragment.AdFragmentCallback,
            ChooseFolderDialogFragment.OnFolderChosenInterface, MailListItemActions,
            OldMailSwipeHandlerCallback,
            PCLActionCallback,
            PCLActionExectutedCallback, OnEmptyFolderItemClicked, InboxAdCallback,
            SwipeToUpsellBottomSheetDialogFragmentListener, OnConfirmUndoableSwipe,
            MailListAttachmentView.ClickListener,
            OnBackPressedListener,
            TabSelectionListener, DrawerToggleListener, AccountIdProvider, FolderIdProvider,
            ChildFragmentWithMenu, DoubleClickInterstitialCallback, VisibleItemCallback,
            MailListMenuActionHandler, MailListFilterMenu.ClickListener {
    /**
     * Besides naming the fragment, this is sent as the Source value of the tracking call in
     * onInterstitialDisplay.
     */
    public static final String TAG = "Mail/MailListFragment";
    /**
     * The same keys are read from the arguments built for newInstance and from the saved-state
     * bundle by handleInstanceStateBundle. An arguments bundle must therefore carry a Folder
     * parcelable under FOLDER_KEY, which is dereferenced directly, and a long account id, which
     * reads as 0 when absent.
     */
    public static final String ACCOUNT_ID_KEY = "MailListFragment.AccountId";
    public static final String FOLDER_KEY = "MailListFragment.Folder";
    /**
     * Holds a nested Bundle with a long array under "ids". createSelectedMailIdsBundle writes it
     * only when something is selected, and its presence on restore decides between restoring the
     * selection and a plain reload.
     */
    private static final String SELECTED_MAIL_IDS_BUNDLE_KEY = "selected_mail_ids";
    public static final String FOLDER_TYPE_KEY = "MailListFragment.FolderType";
    /**
     * Default passed to getInt when reading FOLDER_TYPE_KEY, so a bundle without a folder type
     * leaves the view model's folder type untouched instead of setting it to 0.
     */
    private static final int INVALID_FOLDER_TYPE_KEY = -33;
    public static final String EXTRA_OPEN_MAIL_ACCOUNT = "open_mail_account";
    /**
     * Bridges the action-mode menu code to the view model's selection. Each call goes through
     * getMailListViewModel, so the selector can be created with the fragment, before the view
     * model exists.
     */
    private final MailSelectorInterface mailSelector = new MailListActionModeMenuActions();
    @Inject
    AdPlacementProvider adPlacementProvider;
    @Inject
    ActionModeMenuActions actionModeMenuActions;
    @Inject
    AdFreeIAPConfigBlock adFreeIAPConfigBlock;
    @Inject
    FolderProviderClient folderProviderClient;
    @Inject
    MailListActionProvider mailListActionProvider;
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;
    @Inject
    MailRefresherProvider mailRefresherProvider;
    @Inject
    Preferences preferences;
    @Inject
    ConnectivityManagerWrapper connectivityManagerWrapper;
    @Inject
    protected LoginWizardHelper loginWizardHelper;
    @Inject
    GoogleInboxAdLoader googleInboxAdLoader;
    @Inject
    InboxAdPreferences inboxAdPreferences;
    @Inject
    protected AutoUploadPermissionLauncher autoUploadPermissionLauncher;
    @Inject
    MailModuleTracker trackerHelper;
    @Inject
    ConfirmDeletePreferences confirmDeletePreferences;
    @Inject
    MailIntentResolver mailIntentResolver;

    @Inject
    @NonNull
    ContactBadgeHelper contactBadgeHelper;

    @Inject
    MailComposeStarter mailComposeStarter;

    @Inject
    DrawerAccountListViewModelFactory drawerAccountListViewModelFactory;

    @Inject
    MailTimeFormatter mailTimeFormatter;

    @Inject
    MailPclMessageProvider mailPclMessageProvider;

    @Inject
    FeatureManager featureManager;
    @Inject
    Swipe2UpsellConfigBlock swipe2UpsellConfigBlock;
    @Inject
    Swipe2UpsellDebugPreferences swipe2UpsellDebugPreferences;
    @Inject
    AttachmentsPreviewMailListPreferences attachmentsPreviewMailListPreferences;

    @Inject
    protected NewsletterTracker.OriginTracker newsletterOriginTracker;

    @Inject
    PayMailManager payMailManager;

    @Inject
    FolderHelperWrapper folderHelperWrapper;

    @Inject
    ConfigUpdater configUpdater;

    @Inject
    ConfigHandler configHandler;

    @Inject
    RatingTypeConfigBlock ratingTypeConfigBlock;

    /**
     * Created in initFragment. showInterstitial, called from onResume, depends on it having been
     * set by then.
     */
    InterstitialFactory interstitialFactory;

    /**
     * Created lazily by getMailListViewModel. Several methods read this field directly and so rely
     * on an earlier call having created it; setupListTitle returns early while it is still null.
     */
    private MailListViewModel mailListViewModel;
    private FragmentsSharedViewModel fragmentsSharedViewModel;

    /**
     * Set in setupRecyclerView and nulled in clearViews, so it exists only between onCreateView
     * and onDestroyView.
     */
    protected MailListAdapter adapter;

    private MailListFragmentBinding binding;

    private OldMailSwipeHandler swipeHandler;

    /**
     * Kept while shown so that further undoable swipes update the text of the visible snackbar
     * instead of stacking new ones.
     */
    @Nullable
    private Snackbar undoSnackbar;

    /**
     * Set in onActivityResult for request code 1234 when ads and interstitials are allowed. It is
     * cleared once an interstitial is handed to a manager or when a bottom ad is displayed, so
     * only one of the two ad forms follows a return to the list.
     */
    private boolean shouldShowInterstitial;
    private LinearLayoutManager layoutManager;
    private MailListFilterMenu filterMenu;
    private MenuItem filterMenuItem;
    private VisibleItemTracker visibleItemTracker;
    /**
     * Copied from every list update. The empty view, the PGP drafts check, the back-press logic
     * and the empty-folder dialog all read it, and it stays 0 until the first update arrives.
     */
    private int folderServiceType;

    /**
     * Item ids of swiped rows whose view type is upsell-capable. onInboxAdRemoveAnimationFinished
     * consumes each id once, so the upsell helper is told about a swiped ad only after its removal
     * animation ends, and only for rows recorded here.
     */
    private final Set<Long> swipedAdsToBeDeletedAfterAnimation = new HashSet<>();

    /**
     * Registered with observeForever in initializeViewModel and removed in onDestroyView, so it is
     * not tied to any lifecycle owner. The STARTED check drops emissions while the fragment is
     * stopped. onPCLClosed also calls this observer directly to replay the current value.
     */
    private final Observer<MailListAdapterUpdate> mailListItemsChangeObserver = data -> {
        if (!getLifecycle().getCurrentState().isAtLeast(STARTED)) {
            return;
        }
        // The folder type is stored before the adapter update because configureEmptyLayout and the
        // later subfolder check both depend on it.
        final int folderExpiryDays = data.getFolderUpdate().getFolderExpiryDays();
        folderServiceType = data.getFolderUpdate().getFolderType();
        // Swipe is re-enabled on every update, but enableSwipeToDelete still switches it off for
        // folders the view model marks as not swipe-enabled.
        enableSwipeToDelete(true);
        binding.mailListEmptyView.configureEmptyLayout(folderServiceType, folderExpiryDays, this);
        if (isAdded() && adapter != null) {
            updateMailListAdapter(data);
            if (isActionModeActive()) {
                refreshActionMode();
            }
            // When the list itself carries ads, the bottom ad fragment is hidden so both ad forms
            // do not show at once.
            if (data.getContainsAds()) {
                hideAdFragment();
            }
        }
        // Runs when the adapter holds rows but the update's new item list is empty. The empty icon
        // is animated, and for folder type 3 the empty-now button is shown only when the current
        // folder has direct subfolders.
        if (adapter != null && adapter.getItemCount() != 0 && data.getNewListItems().isEmpty()) {
            binding.mailListEmptyView.animateEmptyIcon();

            if (folderServiceType == 3) {
                final List<MailFolder> directSubfolders = folderProviderClient.getDirectSubfolderList(getCurrentFolder().getFolderId());
                final boolean hasSubfolders = !directSubfolders.isEmpty();
                binding.mailListEmptyView.setEmptyNowButtonVisibility(hasSubfolders);
            }

        }
        // Restores a scroll position saved by onDestroyView. adjustLastVisibleItem resets the
        // saved position after one attempt, so later updates do not jump the list again.
        adjustLastVisibleItem();
    };

    private final Observer<EmptyViewData> emptyViewDataObserver = data -> binding.mailListEmptyView.setEmptyViewData(data);
    /**
     * The pending undoables list is reduced to its size; showUndoUi shows nothing for an empty
     * list.
     */
    private final Observer<List<? extends MailUndoable>> undoAbleObserver = data -> showUndoUi(data.size());
    private final Observer<Boolean> hasSelectionObserver = this::handleSelectionChange;
    private final Observer<Long> accountChangedObserver = this::onAccountChanged;
    private final Observer<Long> folderChangedObserver = this::onFolderChanged;
    private final Observer<AppMessage> appMessageObserver = this::onAppMessageReceived;
    private final Observer<MailSentEvent> mailSentEventObserver = this::onMailSentEventReceived;
    private final Observer<Boolean> refreshStateObserver = this::setRefreshingInUi;
    private final Observer<MailListAdConfiguration> adPlacementLocationChangedObserver = this::onAdConfigurationChanged;
    private final Observer<Long> undoableSwipeConfirmObserver = this::onUndoableSwipeConfirm;
    private final Observer<List<WorkInfo>> outboxWorkerStatusObserver = this::observeOutboxWorkerStatus;
    private final Observer<Boolean> swipeToUpsellEntryPointValidObserver = this::observeSwipeToUpsellEntryPointValid;
    private final Observer<Long> updateFolderSelectionObserver = this::observeNavDrawerSelectionUpdate;
    private final Observer<Long> selectedAccountChangedLiveDataObserver = this::selectedAccountChanged;
    /**
     * The subtitle timestamp is forced to 0 for account id -100 and when no sync time is known.
     * Otherwise it takes the synced time, and setupListTitle is rerun so the toolbar shows it.
     */
    private final Observer<Long> lastSyncObserver = lastSyncedTime -> {
        if (-100 == mailListViewModel.getAccountId()) {
            lastChecked = 0;
        } else if (lastSyncedTime == null) {
            lastChecked = 0;
        } else {
            lastChecked = lastSyncedTime;
        }
        setupListTitle();
    };

    /**
     * Timestamp passed to MailTimeFormatter.getLastSyncText for the toolbar subtitle; only
     * lastSyncObserver and the constructor write it.
     */
    private long lastChecked;
    /**
     * Registered in onCreate, because the Activity Result API requires launchers to be registered
     * before the fragment is started. onUpSellClicked launches it.
     */
    private ActivityResultLauncher<EntryPointIntentData> inAppPurchaseActivityLauncher;

    /**
     * Non-null exactly while this fragment holds an action mode; isActionModeActive is only this
     * null check.
     */
    @Nullable
    private ActionMode actionMode;

    /**
     * Lets onResume skip the resume tracking call the first time the fragment resumes.
     */
    private boolean firstStart = true;

    /**
     * Built in initFragment with the current account's swipe-to-upsell flag; onAccountChanged
     * refreshes that flag for a new account.
     */
    private Swipe2UpsellHelper swipe2UpsellHelper;

    /**
     * Created in setupRecyclerView and shared with the adapter, so PCL closes started from a swipe
     * in onSwiped go through the same delegate the adapter uses.
     */
    private PCLActionDelegate pclActionDelegate;

    public MailListFragment() {
        lastChecked = 0;
    }

    public static MailListFragment newInstance(final Bundle args) {
        final MailListFragment fragment = new MailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Skipped while the fragment is not attached, because requireContext would throw. The sync
     * observer is registered with the application context so it does not hold the activity.
     */
    private void loadNewMailsForFolder() {
        if (!isAdded()) {
            return;
        }
        getMailListViewModel().registerSyncObserver(requireContext().getApplicationContext());
        getMailListViewModel().loadMails();
    }

    /**
     * The value stored on the swipe handler is read back by hasValidEntryPoint when a row is
     * swiped.
     */
    private void observeSwipeToUpsellEntryPointValid(final boolean isSwipeToUpsellEntryPointValid) {
        Timber.d("observeSwipeToUpsellEntryPointValid: %s", isSwipeToUpsellEntryPointValid);
        swipeHandler.setSwipeToUpsellEntryPointValid(isSwipeToUpsellEntryPointValid);
    }

    /**
     * Only acts when the host's current main fragment is a MainFragment; the drawer is told to
     * mark the folder with this id.
     */
    private void observeNavDrawerSelectionUpdate(final long id) {
        if (getHostActivityApi().getCurrentMainFragment() instanceof MainFragment) {
            ((MainFragment) getHostActivityApi().getCurrentMainFragment()).updateSelectedFolder(Folder.withFolderId(id, false));
        }
    }

    /**
     * Both the active and the chosen flag must be set. An unknown account yields false instead of
     * the requireNonNull failure below.
     */
    private boolean isOneInboxEnabledForAccount(long newAccountId) {
        final Account account = preferences.getAccount(newAccountId);
        if (account == null) {
            return false;
        }
        return requireNonNull(preferences.getAccount(newAccountId)).isOneInboxActive()
                && requireNonNull(preferences.getAccount(newAccountId)).isOneInboxChosen();
    }

    /**
     * Ignored unless the fragment is resumed, so account changes seen in the background do not
     * move the drawer selection.
     */
    private void selectedAccountChanged(final long id) {
        if (getLifecycle().getCurrentState().isAtLeast(RESUMED)) {
            selectCorrectFolderInDrawer(isOneInboxEnabledForAccount(id));
        }
    }

    /**
     * Receives the value that the header's expand listener sends through
     * setCategoriesHeaderLayoutIsVisible. Expanding also scrolls to the top so the category rows
     * come into view.
     */
    private void categoriesVisibleObserver(boolean enabled) {
        adapter.setOneInboxCategoriesVisibility(enabled);
        binding.categoriesHeaderLayout.setExpanded(enabled);
        if (enabled) {
            binding.mailListView.smoothScrollToPosition(0);
        }
    }

    /**
     * The spinner is on if at least one outbox work item is RUNNING; the loop stops at the first
     * one. For states [ENQUEUED, RUNNING] it turns on, for [SUCCEEDED] or an empty list it turns
     * off.
     */
    private void observeOutboxWorkerStatus(final List<WorkInfo> workInfos) {
        if (!workInfos.isEmpty()) {
            boolean isAtLeastOneOfThemRunning = false;
            for (WorkInfo workInfo : workInfos) {
                if (workInfo.getState() == WorkInfo.State.RUNNING) {
                    isAtLeastOneOfThemRunning = true;
                    break;
                }
            }
            setRefreshingInUi(isAtLeastOneOfThemRunning);
        } else {
            setRefreshingInUi(false);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both interfaces are required because getHostActivityApi casts to HostActivityApi and
        // other methods cast the activity to HostActivity without checking.
        if (!(getActivity() instanceof HostActivityApi && getActivity() instanceof HostActivity)) {
            throw new IllegalStateException("add this fragment to an Activity which implements " +
                    "HostActivityApi only!");
        }
        // Injection must come before the autoUploadPermissionLauncher.setup call below, which uses
        // an injected field.
        ComponentProvider.getApplicationComponent().inject(this);

        inAppPurchaseActivityLauncher = registerForActivityResult(
                new InAppPurchaseActivityResultContract(),
                inAppPurchaseActivityResult -> {
                    Timber.d("Got result from InAppPurchaseActivityResultContract: %s", inAppPurchaseActivityResult);
                    switch (inAppPurchaseActivityResult) {
                        case ERROR_OBFUSCATED_USER_ID_EMPTY:
                            ColoredSnackbar.make(requireView(), R.string.iap_error_user_id_empty, LENGTH_SHORT).show();
                            break;
                        case ERROR_NO_PRODUCTS:
                            Timber.w("No products found");
                            break;
                        case ERROR_EXCEPTION_THROWN:
                            Timber.e("Exception thrown");
                            break;
                        // A successful purchase shows the success dialog and enqueues a
                        // PacsRequestWorker for the current account.
                        case PURCHASE_SUCCESS:
                            InAppPurchaseSuccessDialog.newInstance().show(getChildFragmentManager(), "InAppPurchaseSuccessDialog");
                            new PacsRequestWorker.Enqueuer(requireContext()).enqueue(getCurrentAccountId(), true);
                            break;

                        default:
                            Timber.w("Unknown result");
                    }
                });

        // The first callback runs when the permission is granted, the second when it is denied,
        // with the rationale flag. Both use binding, which is only set between onCreateView and
        // onDestroyView.
        autoUploadPermissionLauncher.setup(
                this,
                () -> {
                    ColoredSnackbar.make(binding.mailListSnackbarContainer, getString(R.string.auto_upload_resumed), LENGTH_SHORT)
                            .show();
                    trackerHelper.callTracker(mailListViewModel.getAccountId(), AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_GRANTED);
                    return Unit.INSTANCE;
                },
                (shouldShowRequestPermissionRationale) -> {
                    // With a rationale the snackbar's OK action asks for the permission again.
                    // Otherwise the request is treated as permanently denied and the action opens
                    // the app settings instead.
                    if (shouldShowRequestPermissionRationale) {
                        ColoredSnackbar.make(binding.mailListSnackbarContainer, getString(R.string.read_storage_permission_rational), LENGTH_SHORT)
                                .setAction(getString(android.R.string.ok), v -> {
                                    autoUploadPermissionLauncher.launch();
                                    trackerHelper.callTracker(mailListViewModel.getAccountId(), AUTO_UPLOAD_PERMISSIONS_SNACKBAR_PERMISSION_CLICK);
                                })
                                .show();
                        trackerHelper.callTracker(mailListViewModel.getAccountId(), AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED);
                    } else {
                        ColoredSnackbar.make(binding.mailListSnackbarContainer, getString(R.string.read_storage_permission_snackbar_goto_settings), LENGTH_SHORT)
                                .setAction(getString(R.string.login_wizard_reminder_action_text), v -> {
                                    autoUploadPermissionLauncher.openAppSettings(requireActivity());
                                    trackerHelper.callTracker(mailListViewModel.getAccountId(), AUTO_UPLOAD_PERMISSIONS_SNACKBAR_OPEN_SETTINGS_CLICK);
                                })
                                .show();
                        trackerHelper.callTracker(mailListViewModel.getAccountId(), AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED_PERMANENTLY);
                    }
                    return Unit.INSTANCE;
                });
    }

    private void initFragment(@Nullable final Bundle savedInstanceState) {
        // The view model and its observers are set up first, because handleInstanceStateBundle
        // writes account, folder and selection into the view model and may trigger a reload that
        // those observers must see.
        initializeViewModel();
        final Bundle args = getArguments();
        // Arguments take priority over saved state when both exist. Clearing them makes later
        // re-creations restore from savedInstanceState; it is skipped once state is saved because
        // setArguments throws at that point.
        if (args != null) {
            handleInstanceStateBundle(args);
            if (!isStateSaved()) {
                // Clear the arguments so they are not handled again on re-creation
                setArguments(null);
            }
        } else if (savedInstanceState != null) {
            handleInstanceStateBundle(savedInstanceState);
        }
        interstitialFactory = new InterstitialFactory();
        initializeAdFragment();

        // Needs the view lifecycle owner, which exists here because initFragment runs from
        // onActivityCreated, after onCreateView.
        observeFragmentManagerResult();

        // Uses getCurrentAccountId, so it must come after the bundle handling above has set the
        // account on the view model.
        swipe2UpsellHelper = new Swipe2UpsellHelper(
                requireContext().getApplicationContext(),
                featureManager.isFeatureActivatedForAccount(getCurrentAccountId(), FeatureEnum.SWIPE_2_UPSELL),
                swipe2UpsellConfigBlock,
                swipe2UpsellDebugPreferences);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Writes the same keys handleInstanceStateBundle reads. The folder is stored as a Folder
        // built from the folder id, and the selection only when it is non-empty.
        outState.putLong(ACCOUNT_ID_KEY, getMailListViewModel().getAccountId());
        outState.putParcelable(FOLDER_KEY, Folder.withFolderId(getMailListViewModel().getFolderId(), false));
        outState.putInt(FOLDER_TYPE_KEY, getMailListViewModel().getSelectedFolderType());
        createSelectedMailIdsBundle(outState);
        super.onSaveInstanceState(outState);
    }

    private void createSelectedMailIdsBundle(final Bundle outState) {
        final Bundle selectedIdsBundle = new Bundle();
        final Set<Long> selectedMailIds = getMailListViewModel().getSelectedMailIds();
        if (!selectedMailIds.isEmpty()) {
            // Selected ids go into a nested bundle as a primitive long array; an empty selection
            // writes nothing, so restoring falls back to a reload.
            selectedIdsBundle.putLongArray("ids", PrimitivesUtils.toPrimitiveArray(selectedMailIds));
            outState.putParcelable(SELECTED_MAIL_IDS_BUNDLE_KEY, selectedIdsBundle);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initFragment must run before setupListTitle and updateLastSync, which use the view model
        // and its observers.
        initFragment(savedInstanceState);
        setupListTitle();
        getMailListViewModel().updateLastSync();
        final String accountUuid = mailListViewModel.getAccountUuid();
        // Show the login wizard reminder Snackbar.
        if (-100 != mailListViewModel.getAccountId() && loginWizardHelper.shouldShowLoginWizardReminder(accountUuid)) {
            // The reminder time is recorded before showing, so shouldShowLoginWizardReminder can
            // account for this showing next time.
            loginWizardHelper.updateReminderShownTime();
            trackerHelper.callTracker(mailListViewModel.getAccountId(), MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN);
            ColoredSnackbar.make(binding.mailListSnackbarContainer, getString(R.string.login_wizard_reminder_text), LENGTH_INDEFINITE)
                    .setAction(getString(R.string.login_wizard_reminder_action_text), v -> {
                        trackerHelper.callTracker(mailListViewModel.getAccountId(), MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED);
                        startActivity(LoginWizardActivity.getIntent(requireActivity(), Source.SNACKBAR,
                                accountUuid));
                    })
                    .show();
        } else if (!AccountSnackbarFlag.isSnackbarDisplayed() && -100 != mailListViewModel.getAccountId()) {
            AccountSnackbarFlag.setSnackbarDisplayed(true);
            ColoredSnackbar.make(binding.mailListSnackbarContainer,
                    getString(R.string.logged_in_as) + " " + getAccountDisplayName(), LENGTH_SHORT)
                    .show();
        }
    }

    private void handleInstanceStateBundle(@NonNull final Bundle bundle) {
        // getLong returns 0 when the key is missing. The Folder parcelable must be present or the
        // cast value is dereferenced as null.
        final long accountId = bundle.getLong(ACCOUNT_ID_KEY);
        final long folderId = ((Folder) bundle.getParcelable(FOLDER_KEY)).getFolderId();
        getMailListViewModel().setAccountIdWithPreselectedFolderId(accountId, folderId);
        final int folderType = bundle.getInt(FOLDER_TYPE_KEY, INVALID_FOLDER_TYPE_KEY);
        if (folderType != INVALID_FOLDER_TYPE_KEY) {
            getMailListViewModel().setFolderType(folderType);
        }
        // A restored selection replaces the reload call; without one the view model reloads for
        // the account and folder just set.
        final Bundle selectedMailIds = bundle.getParcelable(SELECTED_MAIL_IDS_BUNDLE_KEY);
        if (selectedMailIds != null) {
            restoreSelectedMailIdsFromBundle(selectedMailIds);
        } else {
            getMailListViewModel().reload();
        }
    }

    private void restoreSelectedMailIdsFromBundle(final Bundle selectedMailIdsBundle) {
        final long[] selectedIds = selectedMailIdsBundle.getLongArray("ids");
        getMailListViewModel().setSelectedMailIds(selectedIds);
    }

    /**
     * Only the mail list LiveData uses observeForever and must be removed by hand in
     * onDestroyView. The others use the view lifecycle owner and are dropped automatically when
     * the view is destroyed, so this must run after onCreateView.
     */
    private void initializeViewModel() {
        Timber.v("Init Viewmodel current instance %s and instance of fragment %s", getMailListViewModel(), this);

        getMailListViewModel().getMailListLiveData().observeForever(mailListItemsChangeObserver);

        getMailListViewModel().getEmptyStateContentLiveData().observe(getViewLifecycleOwner(),
                emptyViewDataObserver);
        getMailListViewModel().getRefreshStateLiveData().observe(getViewLifecycleOwner(), refreshStateObserver);

        getMailListViewModel().getLastSyncedLiveData().observe(getViewLifecycleOwner(), lastSyncObserver);
        getMailListViewModel().getOnFolderSelectedLiveData().observe(getViewLifecycleOwner(),
                folderChangedObserver);
        getMailListViewModel().getOnAccountChangedLiveData().observe(getViewLifecycleOwner(),
                accountChangedObserver);
        getMailListViewModel().getHasSelectionLiveData().observe(getViewLifecycleOwner(),
                hasSelectionObserver);
        getMailListViewModel().getUndoablesLiveData().observe(getViewLifecycleOwner(),
                undoAbleObserver);
        getMailListViewModel().getAdConfigurationLiveData().observe(getViewLifecycleOwner(), adPlacementLocationChangedObserver);
        getMailListViewModel().getAppMessageLiveData().observe(getViewLifecycleOwner(),
                appMessageObserver);
        getMailListViewModel().getUndoableSwipeConfirmDialogLiveData().observe(getViewLifecycleOwner(),
                undoableSwipeConfirmObserver);
        getMailListViewModel().getOutboxWorkerLiveData().observe(getViewLifecycleOwner(),
                outboxWorkerStatusObserver);
        getMailListViewModel().getSwipeToUpsellEntryPointReadyLiveData().observe(getViewLifecycleOwner(),
                swipeToUpsellEntryPointValidObserver);
        getMailListViewModel().isCategoriesHeaderLayoutVisible().observe(getViewLifecycleOwner(),
                this::categoriesVisibleObserver);
        getMailListViewModel().getUpdateNavDrawerSelectionLivedata().observe(getViewLifecycleOwner(),
                updateFolderSelectionObserver);
        getMailListViewModel().getSelectedAccountChangedLiveData().observe(getViewLifecycleOwner(),
                selectedAccountChangedLiveDataObserver);

        // The account-change LiveData lives on the host activity and the refresh flag and
        // mail-sent events on the activity-scoped shared view model, so they connect this fragment
        // to events raised elsewhere in the activity.
        if (getActivity() != null) {
            ((HostActivity) getActivity()).isAccountChange()
                    .observe(getViewLifecycleOwner(), data -> getMailListViewModel().onReceiveAccountChange(data));
            getFragmentsSharedViewModel().isRefreshMailList().observe(getViewLifecycleOwner(), data -> {
                // A refresh request only redraws the whole adapter when the current folder's
                // service type is 14 or 10; for other folders it is ignored.
                final int folderType = folderHelperWrapper.getFolderServiceType(getCurrentFolder().getFolderId());
                if (data && (folderType == 14 || folderType == 10)) {
                    adapter.notifyDataSetChanged();
                }
            });
            getFragmentsSharedViewModel().getMailSentEventLiveData().observe(getViewLifecycleOwner(),
                    mailSentEventObserver);
        }
    }

    /**
     * Scoped to this fragment and built through MailListViewModelFactory. The first call creates
     * it, so any caller may be the one that creates it.
     */
    private MailListViewModel getMailListViewModel() {
        if (mailListViewModel == null) {
            final ViewModelProvider viewModelProvider = new ViewModelProvider(this, new MailListViewModelFactory());
            mailListViewModel = viewModelProvider.get(MailListViewModel.class);
        }
        return mailListViewModel;
    }

    /**
     * Scoped to the activity, so every fragment of the host activity shares this instance.
     */
    private FragmentsSharedViewModel getFragmentsSharedViewModel() {
        if (fragmentsSharedViewModel == null) {
            fragmentsSharedViewModel = new ViewModelProvider(requireActivity()).get(FragmentsSharedViewModel.class);
        }
        return fragmentsSharedViewModel;
    }

    /**
     * When ads are allowed the list is padded by the ad container's measured height, which is 0
     * before the first layout pass. Otherwise the ad is hidden.
     */
    private void prepareAdFragmentForFolder() {
        if (getMailListViewModel().areAdsAllowedForSelectedFolder()) {
            if (binding != null) {
                final int adFrameLayoutHeight = binding.adFragment.getMeasuredHeight();
                Timber.d("adFrameLayout height: %s", adFrameLayoutHeight);
                liftRecyclerView(adFrameLayoutHeight);
            }
        } else {
            hideAdFragment();
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The binding must exist before initViews and setupRecyclerView, which both read it.
        binding = MailListFragmentBinding.inflate(inflater, container, false);
        final View rootView = binding.getRoot();
        initViews();
        binding.mailListEmptyView.setOnEmptyButtonItemClickedCallback(this);
        binding.swipeContainer.setOnRefreshListener(this);

        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.mailListSnackbarContainer.getLayoutParams();
        binding.mailListSnackbarContainer.setLayoutParams(layoutParams);

        setupRecyclerView();
        trackAccessibilityMode();
        return rootView;
    }

    private void initViews() {
        // The compose button starts a new mail for the account the view model holds when it is
        // tapped.
        binding.newMailButton.setOnClickListener(view ->
                mailComposeStarter.startCompose(requireActivity(), getMailListViewModel().getAccountId()));

        binding.categoriesHeaderLayout.setOnClickListener(view -> binding.mailListView.smoothScrollToPosition(0));

        // Expanding or collapsing is tracked, with a new-badge variant when new mails are flagged.
        // The new state goes to the view model, which echoes it back to categoriesVisibleObserver.
        binding.categoriesHeaderLayout.setOnExpandClickListener(new CategoriesHeaderLayout.ExpandClickListener() {
            @Override
            public void onStarsClicked() {
            }

            @Override
            public void onExpandClicked(boolean isExpanded) {
                if (isExpanded) {
                    if (binding.categoriesHeaderLayout.hasNewMails()) {
                        trackerHelper.callTracker(mailListViewModel.getAccountId(),
                                SMART_INBOX_CATEGORY_NAVIGATION_OPENED,
                                "uivariant=newbadge");
                    } else {
                        trackerHelper.callTracker(mailListViewModel.getAccountId(),
                                SMART_INBOX_CATEGORY_NAVIGATION_OPENED);
                    }
                } else {
                    trackerHelper.callTracker(mailListViewModel.getAccountId(),
                            SMART_INBOX_CATEGORY_NAVIGATION_CLOSED);
                }
                getMailListViewModel().setCategoriesHeaderLayoutIsVisible(isExpanded);
            }
        });
    }

    /**
     * Builds the list machinery in dependency order: layout manager, item animator, scroll
     * listeners, PCL delegate, adapter, then the swipe handler that needs the attached
     * RecyclerView.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        binding.mailListView.setHasFixedSize(true);
        binding.mailListView.setLayoutManager(layoutManager);
        binding.mailListView.setItemAnimator(new MailListItemAnimator(this));
        binding.mailListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                // Every scroll passes the delta, the last visible position, the row count and
                // whether a refresh is running to the view model.
                mailListViewModel.listScrolled(dy,
                        layoutManager.findLastVisibleItemPosition(),
                        adapter.getItemCount(),
                        binding.swipeContainer.isRefreshing());
            }

            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
            }
        });
        // The tracker is both a scroll listener and reset or rechecked in updateMailListAdapter;
        // it reports through trackItem.
        visibleItemTracker = new VisibleItemTracker(this);
        binding.mailListView.addOnScrollListener(visibleItemTracker);
        binding.mailListView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.mailListView.setSaveEnabled(true);
        pclActionDelegate = new PCLActionDelegate(mailPclMessageProvider.getPclProvider(),
                mailPclMessageProvider.getMailPclActionExecutor(), this, this, new UriBuilderWrapper());

        adapter = new MailListAdapter(this,
                contactBadgeHelper,
                pclActionDelegate,
                mailListActionProvider,
                attachmentsPreviewMailListPreferences,
                this,
                mailTimeFormatter,
                folderHelperWrapper);
        binding.mailListView.setAdapter(adapter);
        // The swipe handler reports back through the OldMailSwipeHandlerCallback methods and needs
        // the view model's folder state, applied by enableSwipeToDelete, before ItemTouchHelper
        // starts delivering swipes.
        swipeHandler = new OldMailSwipeHandler(requireContext(), binding.mailListView, this);
        enableSwipeToDelete(true);
        new ItemTouchHelper(swipeHandler).attachToRecyclerView(binding.mailListView);
    }

    private void trackAccessibilityMode() {
        final AccessibilityManager acm = (AccessibilityManager) requireContext().getSystemService(
                ACCESSIBILITY_SERVICE);
        // Tracked once per view creation, and only when the accessibility service is enabled.
        if (acm != null && acm.isEnabled()) {
            trackerHelper.callTracker(mailListViewModel.getAccountId(), ACCESSIBILITY_USED);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1234 is handled. It arms shouldShowInterstitial for the next onResume
        // when the user is not ad-free and interstitials are enabled, and tracks the return with
        // the folder's pixel label.
        switch (requestCode) {
            case 1234:
                if (!AdController.isAdfree()) {
                    if (configHandler.isInterstitialEnabled()) {
                        shouldShowInterstitial = true;
                        trackerHelper.callTracker(mailListViewModel.getAccountId(), MAILLIST_JUMP_BACK_FROM_MAILLIST,
                                "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        final WindowManager windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);

        // When isDeviceRotation reports a change, the PCL display count is raised for next time.
        // The new rotation is stored afterwards either way so the next start compares against it.
        final int newDeviceRotation = windowManager.getDefaultDisplay().getRotation();
        if (mailListViewModel.isDeviceRotation(newDeviceRotation)) {
            mailListViewModel.increasePclDisplayCountNextTimeIfPresent();
        }

        mailListViewModel.setDeviceRotation(newDeviceRotation);
        // Re-read on every start so a change to the attachment preview preference made elsewhere
        // shows when the list comes back.
        adapter.updateShowAttachmentsInMailList(attachmentsPreviewMailListPreferences.getShowAttachmentsInMailList());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with stopUpdateSyncStateTimer in onPause.
        getMailListViewModel().startUpdateSyncStateTimer();
        if (!getMailListViewModel().isNoneOfMailsSelected()) {
            refreshActionMode();
        }
        // If the last persistent command matches 4, its record is cleared and no refresh is
        // started. Otherwise a refresh starts unless pull-to-refresh is already running.
        if (persistentCommandEnqueuer.lastCommandEquals(4)) {
            persistentCommandEnqueuer.resetLastCommandInfo();
        } else if (!binding.swipeContainer.isRefreshing()) {
            mailRefresherProvider.getRefresher(
                    getMailListViewModel().getAccountId(),
                    getMailListViewModel().getFolderId(),
                    getMailListViewModel().getSelectedFolderType(),
                    false,
                    true).refresh();
        }
        // Consumes shouldShowInterstitial if it was armed by onActivityResult.
        showInterstitial();

        configUpdater.updateConfig(false, null);
        EmigDomainsModule.getEmigDomainsComponent().getDomainRepo().updateTrustedDomains();

        mailListViewModel.cancelActiveNotifications();
        // The resume call is not tracked for the first resume or when the host's current main
        // fragment is not a MainFragment.
        if (getHostActivityApi().getCurrentMainFragment() instanceof MainFragment && !firstStart) {
            trackerHelper.onResumeMailList();
        }

        firstStart = false;
        setupListTitle();
        setupCategoriesHeader();
        loadNewMailsForFolder();

        // Google inbox ads are preloaded for the current account on every resume.
        googleInboxAdLoader.preloadGoogleAds(getMailListViewModel().getAccountId());
    }

    @Override
    public void onPCLClosed() {
        // The current list value is replayed with its PCL message cleared through the same
        // observer, so the adapter drops the teaser without waiting for a new emission. The
        // observer's STARTED check still applies.
        final MailListAdapterUpdate data = mailListViewModel.getMailListLiveData().getValue();
        if (data != null) {
            data.setPclMessage(null);
            mailListItemsChangeObserver.onChanged(data);
        }

        mailListViewModel.onPclClosed();
    }

    @Override
    public void onPclActionExecuted() {
        onPCLClosed();
    }

    private AdFragment getAdFragment() {
        // The tag "Ads/AdFragment" is shared with initializeAdFragment, so a child ad fragment
        // restored after re-creation is found again instead of being duplicated.
        return (AdFragment) getChildFragmentManager().findFragmentByTag("Ads/AdFragment");
    }

    private void initializeAdFragment() {
        // A new ad fragment is added only when none is found. commit is asynchronous, so the
        // fragment may not exist yet when prepareAdFragmentForFolder runs; that method only
        // measures the container.
        if (getAdFragment() == null) {
            final AdFragment fragment = AdFragment.newInstance();
            final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.ad_fragment, fragment, "Ads/AdFragment");
            transaction.commit();
        }
        prepareAdFragmentForFolder();
    }

    /**
     * Shows the interstitial if it is allowed for the current account and one was requested.
     */
    private void showInterstitial() {
        if (interstitialFactory.isInterstitialAllowed(getMailListViewModel().getAccountId())) {
            if (shouldShowInterstitial) {
                final DoubleClickInterstitialManager interstitialManagerForIdString = interstitialFactory.getInterstitial();
                // The request flag is cleared only when a manager was returned, so a null manager
                // leaves the interstitial pending for the next resume.
                if (interstitialManagerForIdString != null) {
                    interstitialManagerForIdString.displayInterstitial(
                            this,
                            adPlacementProvider.getAdPlacement(AdPlacementLocation.MAILLIST_INTERSTITIAL),
                            getMailListViewModel().getAccountId());
                    shouldShowInterstitial = false;
                }
            }
        }
    }

    @Override
    public void onInterstitialDisplay() {
        // The bottom ad is hidden while the interstitial shows. The shown count and time are
        // recorded in the static InterstitialController.
        hideAdFragment();
        trackerHelper.callTracker(mailListViewModel.getAccountId(), ADVERTISEMENT_SHOWN, "Source=" + TAG);
        InterstitialController.incrementInterstitialShownCount();
        InterstitialController.setInterstitialShownTimestamp(System.currentTimeMillis());
    }

    @Override
    public void onInterstitialFailedToLoad() {
        // Do nothing
    }

    @Override
    public void onInterstitialDismiss() {
        trackerHelper.callTracker(mailListViewModel.getAccountId(), INTERSTITIAL_CLOSE);
    }

    @Override
    public void onPause() {
        // Stops the sync timer, records the folder's last visit and removes the ad padding so the
        // list is full size when the fragment comes back.
        super.onPause();
        getMailListViewModel().stopUpdateSyncStateTimer();
        getMailListViewModel().updateFolderLastVisitDate();
        hideAdFragment();
        setListFullSize();
    }

    @Override
    public void onDestroyView() {
        // The forever observer must be removed before the views are cleared; otherwise it would
        // keep running against a null binding and adapter.
        getMailListViewModel().getMailListLiveData().removeObserver(mailListItemsChangeObserver);
        if (layoutManager != null) {
            // Remember the top visible item and its offset
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            final int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int topOffset = 0;
            // An offset is taken only when the first visible row is cut off. For example, row 3
            // shown partly with its top at -40 and row 4 as first full row saves offset -40; a
            // fully visible row 3 saves 0.
            if (layoutManager.getChildCount() > 0 && firstCompletelyVisibleItemPosition != firstVisibleItemPosition) {
                topOffset = layoutManager.getChildAt(0).getTop();
            }

            // An empty list reports position -1, and nothing is saved.
            if (firstVisibleItemPosition >= 0) {
                mailListViewModel.saveTopMailItem(firstVisibleItemPosition,
                        adapter.getMailList().get(firstVisibleItemPosition).getId(),
                        topOffset);
            }
        }

        super.onDestroyView();
        clearViews();
    }

    /**
     * Called after super.onDestroyView; every field set from the view lifecycle is nulled, so code
     * running after this point must check binding or adapter first.
     */
    private void clearViews() {
        // Setting views to null removes the instances that are tied to the layout of the fragment.
        // By the time of calling this method all views are destroyed.
        binding = null;
        undoSnackbar = null;
        layoutManager = null;
        adapter = null;
        swipeHandler = null;
        filterMenu = null;
    }

    @Override
    public void onAdDisplayed(@NonNull final Network network) {
        final Fragment adFragment = getAdFragment();
        // Padding and tracking apply only while the ad fragment has a view and no action mode is
        // open. A displayed bottom ad cancels any pending interstitial, and the list is padded by
        // the network's ad height.
        if (adFragment != null && adFragment.getView() != null && actionMode == null) {
            trackerHelper.callTracker(mailListViewModel.getAccountId(), ADVERTISEMENT_SHOWN);
            shouldShowInterstitial = false;
            liftRecyclerView(network.getAdHeight());
        }
    }

    @Override
    public void onAdHidden() {
        // The padding is removed only while attached; liftRecyclerView checks this as well.
        if (isAdded()) {
            liftRecyclerView(0);
        }
    }

    @Override
    public void onAdClosed() {
    }

    private void updateMailListAdapter(final MailListAdapterUpdate update) {
        Timber.i("Adapter got an update");
        // The scroll state is saved before the update. If updateMails returns true the list jumps
        // to the top and the tracker starts over. Otherwise the old position is restored and only
        // new rows are checked for tracking.
        final Parcelable state = binding.mailListView.getLayoutManager().onSaveInstanceState();
        if (adapter.updateMails(update)) {
            binding.mailListView.scrollToPosition(0);
            visibleItemTracker.resetState();
        } else {
            binding.mailListView.getLayoutManager().onRestoreInstanceState(state);
            visibleItemTracker.checkForNewItems(binding.mailListView);
        }

        // These run after the adapter change because both read its new row count.
        showNoMoreMailsToastIfRequired();
        showListOrEmptyLayout();
        PCLMessage pclMessage = update.getPclMessage();
        if (pclMessage != null) {
            // Only PCL messages of type 1 open the big teaser dialog; other types are left to the
            // adapter.
            if (pclMessage.getType() == 1) {
                displayBigPclMessage(pclMessage);
            }
        }
        binding.categoriesHeaderLayout.setNewOneInboxMails(update.newOneInboxMails());
    }

    private void adjustLastVisibleItem() {
        // Restores the position saved in onDestroyView: index, mail id and pixel offset. An index
        // of -1 or less means nothing was saved.
        final int topMailItemIndex = mailListViewModel
                .getSavedTopVisibleMailIndex();
        if (topMailItemIndex <= -1) {
            return;
        }
        final long topListItemId = mailListViewModel
                .getSavedTopVisibleMailId();
        if (adapter.getItemCount() > topMailItemIndex) {
            // If the same mail still sits at the saved index, its exact pixel offset is restored.
            // Otherwise the mail is searched near the old index and scrolled to without offset.
            // For example, saved index 5 with id 77, where 77 now sits at 7, scrolls to 7.
            if (adapter.getMailList().get(topMailItemIndex).getId() == topListItemId) {
                final int topVisibleItemIndexOffset = mailListViewModel
                        .getSavedTopVisibleMailIndexOffset();

                layoutManager.scrollToPositionWithOffset(topMailItemIndex,
                        topVisibleItemIndexOffset);
            } else {
                final int index = getCurrentIndexForMailId(topMailItemIndex, topListItemId);
                if (index >= 0) {
                    binding.mailListView.scrollToPosition(index);
                }
            }
        }
        // Reset runs even if the list became shorter than the saved index, so each saved position
        // is tried at most once.
        mailListViewModel.resetTopMailItem();
    }

    private int getCurrentIndexForMailId(final int lastSavedIndex, final long lastSavedId) {

        // Search outward from the last saved index; at each step i the item above
        // is checked before the item below
        final int stepsFromAllEnds = Math.max(lastSavedIndex, adapter.getItemCount() - lastSavedIndex - 1);
        for (int i = 1; i <= stepsFromAllEnds; i++) {
            final int indexDownFromCenter = lastSavedIndex - i;
            final int indexUpFromCenter = lastSavedIndex + i;
            if (indexDownFromCenter >= 0) {
                if (adapter.getMailList().get(indexDownFromCenter).getId() == lastSavedId) {
                    return indexDownFromCenter;
                }
            }
            if (indexUpFromCenter < adapter.getItemCount()) {
                if (adapter.getMailList().get(indexUpFromCenter).getId() == lastSavedId) {
                    return indexUpFromCenter;
                }
            }
        }
        return -1; // not found
    }

    private void displayBigPclMessage(final PCLMessage pclMessage) {
        // The tag check keeps a second big teaser from opening while one is shown, as updates can
        // repeat the same message.
        if (getChildFragmentManager().findFragmentByTag("PCLBigTeaserFragment") == null) {
            final PCLBigTeaserFragment bigTeaserFragment = PCLBigTeaserFragment.newInstance(pclMessage,
                    "mail_pcl.db",
                    R.drawable.default_bg_teaser_big,
                    android.R.color.black,
                    android.R.color.white,
                    android.R.color.black
            );
            bigTeaserFragment.show(getChildFragmentManager(), "PCLBigTeaserFragment");
        }
    }

    private void showListOrEmptyLayout() {
        final boolean listIsEmpty = adapter.isListEmptyOfMails();
        // INVISIBLE rather than GONE keeps the RecyclerView laid out while the empty view is
        // shown.
        binding.mailListEmptyView.setVisibility(listIsEmpty ? VISIBLE : GONE);
        binding.mailListView.setVisibility(listIsEmpty ? INVISIBLE : VISIBLE);
    }

    private void showNoMoreMailsToastIfRequired() {
        Timber.d("showNoMoreMailsToastIfRequired is called, isLoadMoreMailsButtonPressed - %s", mailListViewModel.isLoadMoreMailsButtonPressed());
        Timber.d("localNumberOfMails: %s", adapter.getItemCount());
        Timber.d("totalNumberOfMails: %s", getRemoteNumberOfMailsInFolder());
        // The toast is considered only after the load-more button was pressed. The flag is cleared
        // only when the toast shows, that is when the adapter's row count, which counts every row
        // type, reaches the folder's remote message count. For 50 rows against a remote count of
        // 48 the toast shows.
        if (mailListViewModel.isLoadMoreMailsButtonPressed()) {
            final Long numberOfMails = getRemoteNumberOfMailsInFolder();
            if (numberOfMails != null && adapter.getItemCount() >= numberOfMails) {
                Toast.makeText(requireContext().getApplicationContext(),
                        R.string.toast_no_more_mails,
                        LENGTH_SHORT).show();
                mailListViewModel.resetLoadMoreMailsButtonPressed();
            }
        }
    }

    private Long getRemoteNumberOfMailsInFolder() {
        Long result;
        // Account id -100 reads the unified inbox count. Otherwise the current folder's message
        // count is used, or null for an unknown folder, which suppresses the no-more-mails toast.
        if (getMailListViewModel().getAccountId() == -100) {
            result = folderProviderClient.getUnifiedInboxMailCount();
        } else {

            final MailFolder currentFolder = folderProviderClient
                    .getMailFolder(getCurrentFolder().getFolderId());
            result =
                    (currentFolder != null ? currentFolder.getMessageCount() : null);
        }
        return result;
    }

    @Override
    public void onRefresh() {
        // The spinner is set at once. The virtual folder limit is reset and the folder is marked
        // as refreshing before the refresher starts, so state observers see the refresh from its
        // start.
        setRefreshingInUi(true);
        getMailListViewModel().resetVirtualFolderLimit();
        getMailListViewModel().setCurrentFolderIntoRefreshState();
        mailRefresherProvider.getRefresher(getMailListViewModel().getAccountId(),
                getMailListViewModel().getFolderId(),
                getMailListViewModel().getSelectedFolderType(),
                false,
                true
        ).refresh();
        trackerHelper.onPullToRefresh();
    }

    private void moveSelectedMessages(final long targetFolderId) {
        // The toast count comes from mailSelector after enqueuing the move, so it reflects
        // whatever the view model still reports as selected at that moment.
        persistentCommandEnqueuer.moveMessages(
                getMailListViewModel().getSelectedMailIds(),
                targetFolderId);
        Toast.makeText(requireActivity().getApplicationContext(),
                getResources().getQuantityString(R.plurals.messages_moved_toast,
                        mailSelector.getSelectedCount()), LENGTH_LONG).show();
    }

    @Override
    public Activity getInterstitialActivity() {
        return getActivity();
    }

    static class RefreshRunnable implements Runnable {
        /**
         * A weak reference lets a posted retry run after the fragment is gone without keeping it
         * alive; run does nothing once it has been collected.
         */
        private final WeakReference<MailListFragment> mailListFragmentWeakReference;
        private final boolean refreshing;

        public RefreshRunnable(final MailListFragment fragment, final boolean refreshing) {
            mailListFragmentWeakReference = new WeakReference<>(fragment);
            this.refreshing = refreshing;
        }

        @Override
        public void run() {
            if (mailListFragmentWeakReference.get() != null) {
                mailListFragmentWeakReference.get().doRefreshingUIWorkSafe(refreshing);
            }
        }
    }

    /**
     * Package-private so RefreshRunnable can call it. Below STARTED it does nothing, so spinner
     * and adapter loading state change only while the fragment is visible.
     */
    void doRefreshingUIWorkSafe(final boolean refreshing) {
        if (getLifecycle().getCurrentState().isAtLeast(STARTED)) {
            binding.swipeContainer.setRefreshing(refreshing);
            adapter.setLoading(refreshing);
        }
    }

    private void setRefreshingInUi(final boolean refreshing) {
        // On IllegalStateException one retry is posted 1 ms later on the coordinator view, if the
        // binding still exists. The retry calls doRefreshingUIWorkSafe directly, outside this
        // catch.
        try {
            doRefreshingUIWorkSafe(refreshing);
        } catch (final IllegalStateException e) {
            Timber.e(e, "Error when setting layout to refreshing, try again after a delay.");
            if (binding != null) {
                // Try again after a short delay
                binding.coordinator.postDelayed(new RefreshRunnable(this, refreshing), 1);
            }
        }
    }

    private void handleSelectionChange(final boolean selected) {
        // A selection opens or refreshes the action mode and disables swiping. Clearing it
        // finishes the mode and lets enableSwipeToDelete apply the folder's swipe rule again.
        if (selected) {
            refreshActionMode();
            enableSwipeToDelete(false);
        } else {
            closeActionModeIfOpen(true);
            enableSwipeToDelete(true);
        }
    }

    @Override
    public void closeActionModeIfOpen(final boolean finish) {
        // When the fragment is not attached the reference is kept. Otherwise it is cleared even
        // when finish is false, for callers whose mode is already ending.
        if (!isAdded()) {
            return;
        }

        if (isActionModeActive() && finish) {
            actionMode.finish();
        }
        actionMode = null;
    }

    @Override
    public void refreshActionMode() {
        // Without a support action bar no action mode can start, so the method returns without
        // changing anything.
        if (!isAdded() || ((AppCompatActivity) requireActivity()).getSupportActionBar() == null) {
            return;
        }

        MailListActionModeCallback mailListActionModeCallback;

        // A new mode is started only when none exists; the callback gets a flag for folder type 5.
        // Starting the mode also hides the ad, bottom navigation and FAB, which onActionModeClosed
        // brings back.
        if (this.actionMode == null) {
            mailListActionModeCallback =
                    new MailListActionModeCallback(requireActivity(), mailSelector,
                            this, this, mailListViewModel.getSelectedFolderType() == 5);
            this.actionMode =
                    ((AppCompatActivity) requireActivity()).startSupportActionMode(
                            mailListActionModeCallback);
            // Hide the ad, bottom navigation and FAB when the action mode starts.
            animateBottomComponentsOut();
        }

        if (this.actionMode != null) {
            // Refresh the action mode for the current selection.
            this.actionMode.invalidate();
            final Menu menu = this.actionMode.getMenu();
            // The menu is prepared only when it holds items, after invalidate has rebuilt it for
            // the current selection.
            if (menu != null && menu.size() >= 1) {
                actionModeMenuActions.prepareMenu(mailSelector,
                        getMailListViewModel().getAccountId(),
                        getMailListViewModel().getSelectedFolderType(),
                        menu);
            }
        }
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        // Item handling lives in ActionModeMenuActions; the fragment supplies the selector,
        // account, folder and folder type from the view model.
        return actionModeMenuActions.onActionItemClicked(
                this,
                mailSelector,
                mailListViewModel.getAccountId(),
                Folder.withFolderId(mailListViewModel.getFolderId(), false),
                mailListViewModel.getSelectedFolderType(),
                item);
    }

    private boolean isActionModeActive() {
        return actionMode != null;
    }

    @Override
    public void onActionModeClosed() {
        // Bottom navigation always comes back, but the FAB only for folders isFolderWithFab
        // accepts, matching the check in onFolderChanged.
        getHostActivityApi().showBottomNavigation();
        if (isFolderWithFab()) {
            binding.newMailButton.show();
        }
    }

    private boolean isFolderWithFab() {
        // Trash and spam folders have no compose button.
        return !FolderHelper.isTrashFolder(getMailListViewModel().getFolderId()) &&
                !FolderHelper.isSpamFolder(getMailListViewModel().getFolderId());
    }

    private void animateBottomComponentsOut() {
        hideAdFragment();
        getHostActivityApi().hideBottomNavigation();
        binding.newMailButton.hide();
    }

    private HostActivityApi getHostActivityApi() {
        return (HostActivityApi) requireActivity();
    }

    private void displayAdFragment(final AdPlacementLocation adPlacementLocation) {
        final AdFragment adFragment = getAdFragment();
        // No bottom ad is requested while an action mode is open. A missing account gives a null
        // uuid to AdvertisementHelper.
        if (adFragment != null && actionMode == null) {
            final Account account = preferences.getAccount(getMailListViewModel().getAccountId());
            final String accountUuid = (account != null ? account.getUuid() : null);
            final AdvertisementHelper advertisementHelper = new AdvertisementHelper(accountUuid);
            final AdPlacement adPlacement = adPlacementProvider.getAdPlacement(adPlacementLocation);
            adFragment.displayAd(advertisementHelper.createAdConfiguration(requireActivity(), adPlacement),
                    advertisementHelper.getAdTargeting("app_and/inbox", "bottom", "list"));
        }
    }

    private void hideAdFragment() {
        Timber.d("lets hide the Ad Fragment");
        final AdFragment adFragment = getAdFragment();
        if (adFragment != null) {
            adFragment.hideAd();
        }
    }

    private void liftRecyclerView(final int padding) {
        // Bottom padding on the swipe container keeps the last rows clear of the bottom ad; 0
        // removes it.
        if (binding != null && isAdded()) {
            binding.swipeContainer.setPadding(0, 0, 0, padding);
        }
    }

    private void setListFullSize() {
        if (binding != null) {
            binding.swipeContainer.setPadding(0, 0, 0, 0);
        }
    }

    private boolean checkIfPGPMail(final String pgpTypeRAW) {
        // A null type is not PGP. Any type containing either substring counts, so longer values
        // that contain them also match.
        return pgpTypeRAW != null &&
                (pgpTypeRAW.contains("pgp/inline") || pgpTypeRAW.contains("pgp/mime"));
    }

    private void enableSwipeToDelete(final boolean enabled) {
        // The folder rule overrides the requested state: non-swipe folders stay disabled even when
        // enabled is true.
        if (getMailListViewModel().isSwipeEnabledFolder()) {
            swipeHandler.setEnabled(enabled);
        } else {
            swipeHandler.setEnabled(false);
        }
    }

    /**
     * Every call goes to the view model, which owns the selection; this class only adapts it to
     * MailSelectorInterface for the action-mode code.
     */
    private class MailListActionModeMenuActions implements MailSelectorInterface {
        @Override
        public void setSelected(final long mailId, final boolean isSelected) {
            getMailListViewModel().setMailSelected(mailId, isSelected);
        }

        @Override
        public boolean isSelected(final long mailId) {
            return getMailListViewModel().isMailSelected(mailId);

        }

        @Override
        public boolean noneSelected() {
            return getMailListViewModel().isNoneOfMailsSelected();
        }

        @Override
        public boolean allSelected() {
            return getMailListViewModel().areAllMailsSelected();
        }

        @Override
        public void setAllSelected(final boolean isSelected) {
            // Only visible rows of view type 0 whose selection differs from the target state get a
            // badge animation; off-screen rows change without it. The bounds check skips positions
            // past the mail list, and the view model then updates the whole selection.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
                while (firstVisibleItem <= lastVisibleItem) {
                    if (firstVisibleItem <= adapter.getMailList().size() - 1) {
                        final MailListItem item = adapter.getMailList().get(firstVisibleItem);
                        final int type = adapter.getItemViewType(firstVisibleItem);
                        if (type == 0 && item.isSelected() != isSelected) {
                            adapter.animateContactBadge(firstVisibleItem, isSelected);
                        }
                    }

                    firstVisibleItem++;
                }
            }
            getMailListViewModel().setAllSelected(isSelected);
        }

        @Override
        public int getSelectedCount() {
            return getMailListViewModel().getSelectedMailsCount();
        }

        @Override
        public Set<Long> getSelectedIds() {
            return getMailListViewModel().getSelectedMailIds();
        }

        @Override
        public boolean isSelectionUnread() {
            return getMailListViewModel().isAnySelectedMailUnread();
        }

        @Override
        public boolean isEverySelectionInSpam() {
            // The folder type is checked first, before looking at every selected mail.
            return (getMailListViewModel().getSelectedFolderType() == 5 ||
                    getMailListViewModel().isAllSelectedMailsSpam());
        }

        @Override
        public boolean isSelectionStarred() {
            return getMailListViewModel().isAnySelectedMailStarred();
        }

        @Override
        public void deleteSelected() {
            MailListFragment.this.deleteSelected();
        }
    }

    private void onUndoableSwipeConfirm(final Long mailId) {
        // Added to the back stack so back closes the confirmation dialog. Its never-show-again
        // action turns on direct deletion of not-undoable swipes.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        final DialogFragment dialog = ConfirmNotUndoableSwipe2DeleteDialog.newInstance(
                requireContext(),
                mailId,
                createNeverShowAgainCallback(getMailListViewModel()));
        fragmentTransaction.addToBackStack(null);
        dialog.show(fragmentTransaction, "ConfirmNotUndoableSwipe2DeleteDialog");
    }

    /**
     * Static so the callback captures only the view model, not the fragment that might be
     * recreated while the dialog is shown.
     */
    private static Runnable createNeverShowAgainCallback(final MailListViewModel mailListViewModel) {
        return () -> mailListViewModel.setDirectlyDeleteNotUndoableSwipes(true);
    }

    @Override
    public void swipeConfirmed(final long mailId) {
        // Confirmed swipes delete the single mail directly.
        getMailListViewModel().deleteMail(mailId);
    }

    @Override
    public void abortDeletion(final long mailId) {
        // The aborted swipe's row is brought back by a full refresh and a complete adapter redraw,
        // since ItemTouchHelper has already moved it off screen.
        onRefresh();
        adapter.notifyDataSetChanged();
    }

    private void deleteSelected() {

        // With confirmation on, the dialog's OnDeleteDialogListener calls
        // directlyDeleteSelectedMails later; the last flag tells it whether more than one mail is
        // selected.
        if (confirmDeletePreferences.getShowDeleteConfirmation()) {
            final FragmentTransaction fragmentTransaction = getChildFragmentManager()
                    .beginTransaction();
            final DialogFragment dialog = ConfirmDeleteMessageDialogFragment.newInstance(false,
                    getContext(), mailListViewModel.getSelectedMailsCount() > 1);
            fragmentTransaction.addToBackStack(null);
            dialog.show(fragmentTransaction, "ConfirmDeleteMessageDialogFragment");
        } else {
            directlyDeleteSelectedMails();
        }
    }

    @Override
    public void directlyDeleteSelectedMails() {
        getMailListViewModel().deleteMails();
        // The toast is worded using the selection count the view model reports after deleteMails
        // has run.
        Toast.makeText(
                requireContext().getApplicationContext(),
                getResources().getQuantityString(R.plurals.messages_deleted_toast,
                        getMailListViewModel().getSelectedMailsCount()),
                LENGTH_LONG
        ).show();
    }

    @Override
    public void onSwiped(@NonNull final RecyclerView.ViewHolder viewHolder) {
        // Swiping the PCL row closes the teaser through the delegate. Every other row is tracked,
        // removed and possibly followed by the upsell sheet.
        if (viewHolder instanceof MailPCLListItemViewHolder) {
            final PCLMessage pclMessage = adapter.extractPclMessage();
            if (pclMessage != null) {
                pclActionDelegate.executeClose(pclMessage);
                mailListViewModel.onPclClosed();
            }
        } else {
            // The layout position is used as an index into the adapter's mail list.
            final int adapterPosition = viewHolder.getLayoutPosition();
            final MailListItem mailListItem = adapter.getMailList().get(adapterPosition);

            // Inbox ads are tracked as ad deletions, all other rows as a mail deleted by swipe.
            if (shouldSendInboxAdTrackingPixel(mailListItem)) {
                mailListViewModel.trackInboxAd(mailListItem, TrackerType.DELETE);
            } else {
                trackerHelper.trackMailAction(MAILLIST_DELETE_BY_SWIPE,
                        mailListViewModel.getSelectedFolderType(),
                        Collections.singleton(mailListItem.getId()),
                        mailListViewModel.getAccountId());
            }

            // Swiping an inbox ad starts an insertion timeout for that account.
            if (mailListItem instanceof MailListInboxAdItem || mailListItem instanceof MailListGoogleInboxAdItem) {
                Timber.d("User swiped an inbox ad - start the 'no refresh' timer");
                inboxAdPreferences.enableListInsertionTimeout(((MailListContentItem) mailListItem).getAccountId());
            }

            // The upsell sheet needs three things: an upsell-capable view type, an upsell view
            // configured for the mail type, and a valid entry point for an inbox ad row. In both
            // branches upsell-capable rows are recorded so the helper is told after the removal
            // animation.
            if (swipeHandler.isViewTypeUpsellCapable(viewHolder.getItemViewType()) && shouldShowUpsell(mailListItem) && hasValidEntryPoint(mailListItem)) {
                showSwipeToUpsellBottomSheetDialogFragment();
                getMailListViewModel().mailListItemSwiped(mailListItem);
                swipedAdsToBeDeletedAfterAnimation.add(viewHolder.getItemId());
            } else {
                getMailListViewModel().mailListItemSwiped(mailListItem);
                if (swipeHandler.isViewTypeUpsellCapable(viewHolder.getItemViewType())) {
                    swipedAdsToBeDeletedAfterAnimation.add(viewHolder.getItemId());
                }
            }
        }
    }

    private boolean shouldShowUpsell(final MailListItem mailListItem) {
        // Only content items have a mail type; any other row never shows the upsell.
        return mailListItem instanceof MailListContentItem && swipe2UpsellHelper.getUpsellConfig(((MailListContentItem) mailListItem).getMailType()).getShouldShowUpsellingView();
    }

    private boolean hasValidEntryPoint(final MailListItem mailListItem) {
        // Uses the flag set by observeSwipeToUpsellEntryPointValid, and only inbox ad rows
        // qualify.
        return swipeHandler.isSwipeToUpsellEntryPointValid() && (mailListItem instanceof MailListGoogleInboxAdItem || mailListItem instanceof MailListInboxAdItem);
    }

    private boolean shouldSendInboxAdTrackingPixel(MailListItem mailListItem) {
        return mailListItem instanceof MailListInboxAdItem || mailListItem instanceof MailListGoogleInboxAdItem;
    }

    @Override
    public void onSwipeStarted() {
        // Pull-to-refresh is locked during a horizontal swipe; onSwipeAbortedOrFinished releases
        // it and clears any spinner the gesture started.
        binding.swipeContainer.lockSwipeToRefreshUntilNextTouchEvent(1);
    }

    @Override
    public void onSwipeAbortedOrFinished() {
        binding.swipeContainer.releaseLock();
        binding.swipeContainer.setRefreshing(false);

    }

    private void showSwipeToUpsellBottomSheetDialogFragment() {
        // The tag check prevents a second bottom sheet when several ads are swiped quickly.
        final boolean bottomSheetExists = getChildFragmentManager().findFragmentByTag("SwipeToUpsellBottomSheetDialogFragment") != null;
        if (!bottomSheetExists) {
            SwipeToUpsellBottomSheetDialogFragment bottomSheetFragment = SwipeToUpsellBottomSheetDialogFragment.newInstance();
            bottomSheetFragment.show(getChildFragmentManager(), "SwipeToUpsellBottomSheetDialogFragment");
        }
    }

    @Override
    public void onSwipeToUpsellBottomSheetAction() {
        // The action is tracked first; the purchase flow opens only when IAP upselling is active
        // for the account.
        getMailListViewModel().trackPixelsForUpsellBottomSheet(BOTTOM_TEASER_UPSELL_ACTION, getString(R.string.iap_media_code));
        if (featureManager.isFeatureActivatedForAccount(getCurrentAccountId(), FeatureEnum.IAP_UPSELLING)) {
            this.onUpSellClicked();
        }
    }

    @Override
    public void onSwipeToUpsellBottomSheetDismiss() {
        getMailListViewModel().trackPixelsForUpsellBottomSheet(BOTTOM_TEASER_UPSELL_CLOSE, getString(R.string.iap_media_code));
    }

    @Override
    public void onSwipeToUpsellBottomSheetView() {
        getMailListViewModel().trackPixelsForUpsellBottomSheet(BOTTOM_TEASER_UPSELL_VIEW, getString(R.string.iap_media_code));
    }

    @Override
    public void onSwipeToUpsellBottomSheetUserCancel() {
        getMailListViewModel().trackPixelsForUpsellBottomSheet(BOTTOM_TEASER_UPSELL_CANCEL, getString(R.string.iap_media_code));
    }

    private void showUndoUi(final int pendingUndoablesCount) {
        // Nothing is shown for zero pending actions. For 3 pending undoables the plural text
        // receives 3 as both count and argument.
        if (pendingUndoablesCount > 0) {
            final String text = getResources().getQuantityString(R.plurals.mail_list_swipe_deleted,
                    pendingUndoablesCount, pendingUndoablesCount);
            final String actionText = getResources().getString(R.string.mail_list_swipe_restore);
            // A shown or queued snackbar is reused and only its text changes, so several swipes in
            // a row share one bar.
            if (undoSnackbar == null || !undoSnackbar.isShownOrQueued()) {
                undoSnackbar = ColoredSnackbar.make(binding.mailListSnackbarContainer, text, LENGTH_SHORT);
            }

            undoSnackbar.setText(text);
            // The action listener is empty; the dismiss callback checks whether the action caused
            // the dismissal.
            undoSnackbar.setAction(actionText, v -> {
                // action is handled by callback dismiss method
            });
            undoSnackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                @Override
                public void onDismissed(Snackbar transientBottomBar, int event) {
                    // Tapping the action executes the undoables, that is it restores the mails.
                    // Any other dismissal resets them, but only while the fragment is attached.
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        if (isAdded()) {
                            getMailListViewModel().resetUndoableActions();
                        }
                    } else {
                        getMailListViewModel().executeUndoableActions();
                    }
                }
            });
            undoSnackbar.show();
        }
    }

    private void handleComingFrom(final int folderType) {
        // Smart inbox folder types hide the hamburger, and the host records which kind of folder
        // the navigation came from.
        final boolean isOneInboxFolder = FolderTypes.isSmartInboxFolderType(folderType);

        String comingFrom = (
                isOneInboxFolder ? "HostActivity.COMING_FROM_ONE_INBOX" : "HostActivity.COMING_FROM_OTHER"
        );

        if (isOneInboxFolder) {
            getHostActivityApi().showHamburger(false);
        }

        if (getHostActivityApi() instanceof HostActivity) {
            ((HostActivity) getHostActivityApi()).setComingFrom(comingFrom);
        }
    }

    @Override
    public void itemClicked(@NonNull final MailListItem mailListUIItem, final int adapterPosition) {
        // With no selection a tap opens the item by its type. During a selection only mail rows
        // respond, toggling their selection with a badge animation.
        if (getMailListViewModel().isNoneOfMailsSelected()) {
            if (mailListUIItem instanceof MailListMailItem) {
                handleMailListMailItemClick((MailListMailItem) mailListUIItem);
            } else if (mailListUIItem instanceof MailListInboxAdItem) {
                MailListContentItem mailListItem = (MailListContentItem) mailListUIItem;
                mailListActionProvider.executeMailItemClickAction(
                        mailListItem,
                        mailListViewModel.getSelectedFolderType(),
                        this.requireActivity(),
                        binding.mailListSnackbarContainer,
                        mailListViewModel.getMailFilterLiveData().getValue());
                // The ad padding is removed before leaving the list, as
                // handleMailListMailItemClick does.
                setListFullSize();
                mailListViewModel.trackInboxAd(mailListUIItem, TrackerType.CLICK);
            } else if (mailListUIItem instanceof MailListFolderItem) {
                MailListFolderItem folderItem = (MailListFolderItem) mailListUIItem;
                // The cast assumes the host's current main fragment is a MainFragment or null;
                // navigation and tracking happen only when it is non-null.
                final MainFragment mainFragment = (MainFragment) getHostActivityApi().getCurrentMainFragment();
                handleComingFrom(folderItem.getFolderType());
                if (mainFragment != null) {
                    newsletterOriginTracker.setOrigin(NewsletterTrackerSections.NewsletterEntryPaths.ONE_INBOX_HEADER_NAVIGATION);
                    trackerHelper.trackMailListSmartCategory(OneInboxTrackerSections.MAIL_LIST_SMART_CATEGORY_CLICK, getCurrentAccountId(), folderItem.getFolderType(), folderItem.getNewMailsSenders().size());
                    mainFragment.getFolderSelectedListener().onFolderSelected(getCurrentAccountId(), Folder.withFolderId(folderItem.getFolderId(), false), folderItem.getFolderType());
                }
            }
        } else if (mailListUIItem instanceof MailListMailItem) {
            // We always want to enable the checked animation
            adapter.animateContactBadge(adapterPosition, !getMailListViewModel().isMailSelected(mailListUIItem.getId()));
            getMailListViewModel().setMailSelected(mailListUIItem.getId(), !getMailListViewModel().isMailSelected(mailListUIItem.getId()));
        }
    }

    private void handleMailListMailItemClick(MailListMailItem mailListMailItem) {
        // The PGP checks come first: the activate dialog, then the drafts-not-supported notice,
        // and only then the normal open action.
        final boolean isPGPMail = checkIfPGPMail(mailListMailItem.getPgpType());
        if (shouldShowActivatePgpDialog(mailListMailItem, isPGPMail)) {
            ActivatePGPOnMobileDialogFragment.newInstance(mailListMailItem.getAccountId(),
                    mailListMailItem.getId(),
                    mailListViewModel.getFolderId(),
                    getContext()).show(getParentFragmentManager(), "ActivatePGPOnMobileDialogFragment");
        } else if (shouldShowPgpOnDraftsNotSupported(isPGPMail)) {
            GenericDialogFragment.newInstance(
                    R.string.pgp_draft_message_edit_dialog_title,
                    R.string.pgp_draft_message_edit_dialog_message,
                    android.R.string.ok,
                    0,
                    true,
                    getContext())
                    .show(getParentFragmentManager(), "GenericDialogFragment");
        } else {
            mailListActionProvider.executeMailItemClickAction(
                    mailListMailItem,
                    mailListViewModel.getSelectedFolderType(),
                    this.requireActivity(),
                    binding.mailListSnackbarContainer,
                    mailListViewModel.getMailFilterLiveData().getValue());
            setListFullSize();
        }
    }

    @Override
    public void changeExpireDaysClicked() {
        trackerHelper.callTracker(mailListViewModel.getAccountId(), MAILLIST_FOLDER_MANAGEMENT_CLICK);
        // Opens folder management for the current folder so its expiry days can be changed.
        Interactions.startFolderManagementForExpireDayChange(requireActivity(),
                mailListViewModel.getAccountId(),
                mailListViewModel.getFolderId());
    }

    private void onUpSellClicked() {
        final Account account = preferences.getAccount(mailListViewModel.getAccountId());
        if (account != null && account.getEmail() != null && account.getObfuscatedUserIdForIAP() != null) {
            payMailManager.setAdvertisementStatus(2, account);
            final EntryPointIntentData entryPointIntentData = new EntryPointIntentData(
                    account.getEmail(),
                    EntryPoint.getEntryPointForAccount(account.isGMXCom(), EntryPoint.MAIL_SWIPE_TO_DELETE),
                    account.getObfuscatedUserIdForIAP(),
                    getString(R.string.brand),
                    "freeMail");
            inAppPurchaseActivityLauncher.launch(entryPointIntentData);
        }
    }

    private boolean shouldShowPgpOnDraftsNotSupported(final boolean isPGPMail) {
        // Compares the folder type from the last list update, not the view model's selected type.
        return isPGPMail && folderServiceType == 1;
    }

    private boolean shouldShowActivatePgpDialog(final MailListMailItem mailItem, final boolean isPGPMail) {
        // The dialog is offered for PGP mails on accounts where PGP is possible but not yet
        // enabled.
        final Account account = preferences.getAccount(mailItem.getAccountId());
        return isPGPMail && !account.isPgpEnabled() && account.isPgpPossible();
    }

    @Override
    public void itemLongPressed(@NonNull final MailListMailItem mailListUIItem,
            final int adapterPosition) {
        // Long presses toggle selection for every mail row except inbox ads.
        if (!MailListItemTypeHelper.isInboxAd(mailListUIItem)) {
            // We always want to enable the checked animation
            adapter.animateContactBadge(adapterPosition, !getMailListViewModel().isMailSelected(mailListUIItem.getId()));
            getMailListViewModel().setMailSelected(mailListUIItem.getId(), !getMailListViewModel().isMailSelected(mailListUIItem.getId()));
        }
    }

    @Override
    public void itemStarredClicked(@NonNull final MailListMailItem mailListUIItem,
            final boolean isStarred) {
        // The toggle is tracked and then queued as a persistent command for the mail's own
        // account.
        trackerHelper.trackMailAction(MAILLIST_TOGGLE_STAR_INLINE,
                getMailListViewModel().getSelectedFolderType(),
                Collections.singleton(mailListUIItem.getId()),
                getMailListViewModel().getAccountId());

        persistentCommandEnqueuer.toggleStar(mailListUIItem.getAccountId(), mailListUIItem.getId(), isStarred);
    }

    @Override
    public void itemChecked(@NonNull final MailListMailItem mailListUIItem,
            final boolean isChecked, final int adapterPosition) {
        adapter.animateContactBadge(adapterPosition, isChecked);
        // Checkbox taps set an explicit state instead of toggling.
        getMailListViewModel().setMailSelected(mailListUIItem.getId(), isChecked);
    }

    @Override
    public void inboxAdTrustedBrandClicked(@NonNull final MailListInboxAdItem mailListInboxAdItem) {
        final String optOutUri = mailListInboxAdItem.getOptOutUri();
        // Ads without an opt-out URI ignore the tap; otherwise the URI opens in a viewer activity.
        if (!TextUtils.isEmpty(optOutUri)) {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(optOutUri));
            requireContext().startActivity(intent);
        }
    }

    @Override
    public void loadMoreClicked() {
        trackerHelper.callTracker(mailListViewModel.getAccountId(), LOAD_MORE_MAILS_CLICKED, "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
        // More mails load only with a connection; offline a toast is shown, if a context is still
        // available.
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            mailListViewModel.loadMoreMails(true);
        } else if (getContext() != null) {
            Toast.makeText(getContext().getApplicationContext(),
                    getString(R.string.toast_no_connection), LENGTH_SHORT).show();
        }
    }

    @Override
    public void inboxAdDisplayed(@NonNull final MailListItem adItem) {
        mailListViewModel.trackInboxAdDisplayed(adItem);
    }

    @Override
    public void emptyFolderItemClicked() {
        if (isAdded()) {
            // The dialog receives the folder type from the last list update.
            final EmptyFolderConfirmationDialog dialog = EmptyFolderConfirmationDialog
                    .newInstance(getMailListViewModel().getAccountId(), folderServiceType, getContext());
            dialog.show(getChildFragmentManager(), "dialog_empty_trash");
        }
    }

    @Override
    public Folder getCurrentFolder() {
        return Folder.withFolderId(getMailListViewModel().getFolderId(), false);
    }

    @Override
    public long getCurrentAccountId() {
        return getMailListViewModel().getAccountId();
    }

    @Override
    public void onFolderChosen(final long targetFolderId) {
        // Tracking runs before the move so it sees the selection the move will act on.
        trackerHelper.trackMailAction(MOVE_CLICK_TARGET_FOLDER,
                mailListViewModel.getSelectedFolderType(),
                mailListViewModel.getSelectedMailIds(),
                mailListViewModel.getAccountId());

        moveSelectedMessages(targetFolderId);
    }

    private void onAdConfigurationChanged(MailListAdConfiguration mailListAdConfiguration) {
        Timber.d("onAdConfigurationChanged %s", mailListAdConfiguration);
        // The bottom ad is shown only when the list has no inbox ads and the folder allows ads;
        // otherwise this change is ignored.
        if (!mailListAdConfiguration.getContainsInboxAds() && getMailListViewModel().areAdsAllowedForSelectedFolder()) {
            displayAdFragment(mailListAdConfiguration.getAdPlacementLocation());
        }
    }

    private void onFolderChanged(final long newFolderId) {
        // Order matters: mails load first, then the toolbar and header are updated, the action
        // mode is refreshed for an existing selection, and a refresh is attempted.
        loadNewMailsForFolder();
        final ActionBar actionBar = ((HostActivity) requireActivity()).getSupportActionBar();
        updateActionBarState(actionBar);
        setupCategoriesHeader();

        if (!getMailListViewModel().isNoneOfMailsSelected()) {
            refreshActionMode();
        }
        // The folder is marked as refreshing only when refresh returns true.
        if (mailRefresherProvider.getRefresher(
                getMailListViewModel().getAccountId(),
                newFolderId,
                getMailListViewModel().getSelectedFolderType(),
                false,
                true)
                .refresh()) {
            getMailListViewModel().setCurrentFolderIntoRefreshState();
        }
        // The options menu is rebuilt so onPrepareOptionsMenu can apply the new folder type to the
        // filter item.
        requireActivity().invalidateOptionsMenu();
        prepareAdFragmentForFolder();
        // The FAB is hidden during an action mode and in trash or spam folders.
        if (isFolderWithFab() && !isActionModeActive()) {
            binding.newMailButton.show();
        } else {
            binding.newMailButton.hide();
        }
    }

    public void onAccountFolderSelected(final long uniqueAccountId, final long uniqueFolderId) {
        // Public entry point that sets account and folder together, then reloads.
        getMailListViewModel().setAccountIdWithPreselectedFolderId(uniqueAccountId, uniqueFolderId);
        getMailListViewModel().reload();

    }

    public void onFolderSelected(final Folder newFolderId) {
        // The ad is hidden before the folder switch; prepareAdFragmentForFolder decides again when
        // onFolderChanged runs.
        hideAdFragment();
        getMailListViewModel().setFolderId(newFolderId.getFolderId());
        getMailListViewModel().reload();
    }

    private void onAppMessageReceived(final AppMessage eventMessage) {
        // Messages are dropped when the fragment has no view.
        if (getView() != null) {
            ColoredSnackbar.make(binding.mailListSnackbarContainer, eventMessage.getMessage(), LENGTH_SHORT).show();
        }
    }

    private void onMailSentEventReceived(final MailSentEvent eventMessage) {
        if (getView() != null) {
            ColoredSnackbar.make(binding.mailListSnackbarContainer, eventMessage.getMessage(), LENGTH_SHORT).show();
            // The review flow starts only for successful sends and when the rating config allows
            // it.
            if (ratingTypeConfigBlock.shouldStartInAppFlow() && eventMessage.isSuccess()) {
                launchInAppReviewFlow();
            }
        }
    }

    private void launchInAppReviewFlow() {
        Timber.v("launchInAppReviewFlow");
        trackerHelper.callTracker(mailListViewModel.getAccountId(),
                MAILLIST_START_IN_APP_REVIEW_FLOW,
                "source=sendmail");
        // Uses the Play in-app review API. The flow is requested asynchronously, so the completion
        // checks isAdded before requireActivity.
        final ReviewManager manager = ReviewManagerFactory.create(requireContext());

        final Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful() && isAdded()) {
                ReviewInfo reviewInfo = task.getResult();
                final Task<Void> flow = manager.launchReviewFlow(requireActivity(), reviewInfo);
                flow.addOnCompleteListener(task1 -> Timber.v("In-App-Review flow finished"));
            } else {
                Timber.w("Could not get the ReviewInfo or fragment is no longer attached to an Activity");
            }
        });
    }

    private void updateActionBarState(final ActionBar actionBar) {
        if (actionBar != null) {
            // Show the title
            actionBar.setDisplayShowTitleEnabled(true);
        }
        this.setupListTitle();
    }

    private void setupListTitle() {
        // Lifecycle callbacks can reach this before the view model exists; the title is then left
        // as it is.
        if (mailListViewModel == null) {
            return;
        }

        final HostActivityApi hostActivity = getHostActivityApi();

        // Only the fragment shown as a MainFragment updates the shared toolbar.
        if (!isCurrentMainFragment(hostActivity)) {
            return;
        }

        // An empty subtitle is used for account id -100 and folder type 4.
        final String subtitle = shouldDisplayToolbarSubtitle() ? mailTimeFormatter.getLastSyncText(lastChecked) : "";

        hostActivity.updateToolbarTitle(getFolderDisplayName(), subtitle);
    }

    private void setupCategoriesHeader() {
        // Hidden by default and shown only for folder ids above -1, with the ONE_INBOX feature
        // active, on folder type 12.
        binding.categoriesHeaderLayout.setVisibility(GONE);
        if (getMailListViewModel().getFolderId() > -1 &&
                featureManager.isFeatureActivatedForAccount(getMailListViewModel().getAccountId(), FeatureEnum.ONE_INBOX) &&
                getMailListViewModel().getSelectedFolderType() == 12) {
            binding.categoriesHeaderLayout.setVisibility(VISIBLE);
        }
    }

    private boolean shouldDisplayToolbarSubtitle() {
        return -100 != mailListViewModel.getAccountId() && mailListViewModel.getSelectedFolderType() != 4;
    }

    private boolean isCurrentMainFragment(final HostActivityApi hostActivity) {
        if (hostActivity == null || !(hostActivity.getCurrentMainFragment() instanceof MainFragment)) {
            return false;
        }
        return true;
    }

    private String getFolderDisplayName() {
        // Branches in order: account id -100 gives the inbox name; a folder id of -1 or less also
        // gives the inbox name; ONE_INBOX with folder type 12 gives its own title; anything else
        // gives the folder name, prefixed for smart inbox types and formatted for the action bar.
        return -100 == getMailListViewModel().getAccountId()
                ? getResources().getString(R.string.special_mailbox_name_inbox)
                : getMailListViewModel().getFolderId() > -1
                ? featureManager.isFeatureActivatedForAccount(getMailListViewModel().getAccountId(), FeatureEnum.ONE_INBOX) &&
                getMailListViewModel().getSelectedFolderType() == 12
                ? getResources().getString(R.string.navigation_drawer_one_inbox_title)
                : FolderHelper.formatFolderNameForActionBar(
                CategoriesPrefixerKt.addHashtagIfSmartInboxType(
                        FolderHelper.getFolderName(getMailListViewModel().getFolderId()),
                        getMailListViewModel().getSelectedFolderType()))
                : getResources().getString(R.string.special_mailbox_name_inbox);
    }

    private String getAccountDisplayName() {
        if (-100 == getMailListViewModel().getAccountId()) {
            return getString(R.string.integrated_inbox_title);
        }
        final Account account = preferences.getAccount(getMailListViewModel().getAccountId());
        // A missing account gives an empty login name.
        return (account == null ? "" : account.getLoginName());
    }

    private void checkForNewInboxDialogs() {
        final Account account = preferences.getAccount(mailListViewModel.getAccountId());
        if (account != null && account.getUuid() != null) {
            final String uuid = account.getUuid();
            // The off-boarding dialog shows when the one inbox is inactive, on-boarding was shown
            // and off-boarding was not. The tag check prevents a second dialog while one is open.
            if (!account.isOneInboxActive() && account.isOneInboxOnBoardingDialogShown()
                    && !account.isOneInboxOffBoardingDialogShown()) {
                if (getChildFragmentManager().findFragmentByTag("OneInboxOffBoardingDialogFragment") == null) {
                    OneInboxOffBoardingDialogFragment.newInstance(uuid).show(getChildFragmentManager(), "OneInboxOffBoardingDialogFragment");
                    trackerHelper.callTracker(account.getId(), OFFBOARDING_DIALOG_IS_SHOWN);
                }
            }
        }
    }

    @Override
    public void onThisTabSelected() {
        setupListTitle();
        trackerHelper.onTabSelected();

        // Switching to this tab may show the storage permission dialog;
        // showAutoBackupPermissionDialog adds its own checks.
        if (autoUploadPermissionLauncher.shouldRequestAutoBackupPermissions()) {
            showAutoBackupPermissionDialog();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes back by switching to the account's default folder. This happens
        // when the folder id is not -200 and the last list update's type differs from the default
        // type; for a folder of type 5 with default type 0 it switches, already in the default
        // type it returns false.
        if (getMailListViewModel().getFolderId() != -200L
                && mailListViewModel.getDefaultFolderTypeForAccount() != folderServiceType) {
            onFolderSelected(FolderHelper.getDefaultFolder(getCurrentAccountId()));
            return true;
        } else {
            return false;
        }
    }

    public void onAccountSelected(final long accountId) {
        // The drawer selection is tracked for the new account before the view model switches and
        // reloads.
        trackerHelper.callTracker(accountId, FOLDER_LIST_DRAWER);
        getMailListViewModel().setAccountId(accountId);
        getMailListViewModel().reload();
    }

    private void onAccountChanged(final long newAccountId) {
        // The swipe-to-upsell flag is refreshed for the new account, and the title and one-inbox
        // dialogs are checked again.
        swipe2UpsellHelper.setFeatureActiveForCurrentAccount(featureManager.isFeatureActivatedForAccount(newAccountId, FeatureEnum.SWIPE_2_UPSELL));
        setupListTitle();
        checkForNewInboxDialogs();
    }

    @Override
    public void inflateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // These three methods forward the parent's ChildFragmentWithMenu calls to the ordinary
        // menu callbacks.
        this.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void prepareOptionsMenu(final Menu menu) {
        this.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean optionItemSelected(final MenuItem item) {
        return this.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The filter item exists only after onCreateOptionsMenu, and its visibility is updated
        // only once the filter popup has been created.
        if (filterMenuItem != null && filterMenu != null) {
            final int folderType = mailListViewModel.getSelectedFolderType();
            filterMenuItem.setVisible(FolderTypes.shouldFilterButtonBeVisible(folderType));
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The filter item is kept so setFilterMenuIcon and onPrepareOptionsMenu can change it
        // later. The observers below use the view lifecycle owner.
        menuInflater.inflate(R.menu.mail_list_menu, menu);
        this.filterMenuItem = menu.findItem(R.id.mail_list_menu_filter);
        this.filterMenuItem.setVisible(FolderTypes.shouldFilterButtonBeVisible(mailListViewModel.getSelectedFolderType()));

        getMailListViewModel().getMailFilterLiveData().observe(getViewLifecycleOwner(), activeFilters -> {
            final boolean areThereActiveFilters = !activeFilters.isEmpty();
            setFilterMenuIcon(areThereActiveFilters);
        });

        // The view model's popup state drives the menu. A false state dismisses a showing menu and
        // records it as closed.
        getMailListViewModel().getFilterPopUpState().observe(getViewLifecycleOwner(), shouldShowFilterMenu -> {
            if (shouldShowFilterMenu) {
                showFilterPopup();
            } else {
                if (filterMenu != null && filterMenu.isShowing()) {
                    filterMenu.dismiss();
                    getMailListViewModel().setFilterMenuStatus(false);
                }
            }
        });

        getMailListViewModel().getFilterSortState().observe(getViewLifecycleOwner(), shouldResetSortState -> {
            // A sort reset switches to the account's default folder and clears the reset flag so
            // it runs once.
            if (shouldResetSortState) {
                onFolderSelected(FolderHelper.getDefaultFolder(getCurrentAccountId()));
                getMailListViewModel().setSortState(false);

            }

        });
    }

    private void showFilterPopup() {
        // The popup is created once and reused; its state is set from the view model's filters
        // each time it opens.
        if (filterMenu == null) {
            filterMenu = new MailListFilterMenu(requireContext());
        }

        filterMenu.setState(
                mailListViewModel.isFilterOneInbox(),
                mailListViewModel.isFilterUnread(),
                mailListViewModel.isFilterAttachment(),
                mailListViewModel.isFilterFavorites(),
                getMailListViewModel().getSelectedFolderType() == 9
        );

        // One-inbox items appear only when PACS is configured and the folder type is 12 or 0.
        final boolean shouldShowOneInboxPopupMenuItems =
                (
                        this.getMailListViewModel().isOneInboxPacsConfigured()

                ) &&
                        (
                                this.getMailListViewModel().getSelectedFolderType() == 12 ||
                                        this.getMailListViewModel().getSelectedFolderType() == 0
                        );

        filterMenu.show(requireView(), shouldShowOneInboxPopupMenuItems, this);
        // Recording the open state lets the popup-state observer close it later; onDismiss clears
        // it.
        getMailListViewModel().setFilterMenuStatus(true);
    }

    private void selectCorrectFolderInDrawer(final boolean shouldSelectOneInbox) {
        // Uses the parent fragment, unlike observeNavDrawerSelectionUpdate, which goes through the
        // host's current main fragment. The drawer gets the folder of type 12 or 0 for the current
        // account.
        final Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof MainFragment) {
            final int folderType = shouldSelectOneInbox ? 12 : 0;
            ((MainFragment) parentFragment).updateSelectedFolder(FolderHelper.getFolderIdForType(folderType, getCurrentAccountId()));
        }
    }

    public void onOneInboxChangedFromOutside(Boolean isChecked) {
        onOneInboxChangedInternal(isChecked);
    }

    private void onOneInboxChangedInternal(final boolean isChecked) {
        // After the view model applies the change, the drawer is aligned with the account's stored
        // one-inbox flags.
        mailListViewModel.onOneInboxChange(isChecked);
        selectCorrectFolderInDrawer(isOneInboxEnabledForAccount(getCurrentAccountId()));
    }

    @Override
    public void onOneInboxToggled(final boolean isChecked) {
        // Acts only on a real change of state, so repeated callbacks with the same value neither
        // track nor change anything; the filter toggles below do the same.
        if (mailListViewModel.isFilterOneInbox() != isChecked) {
            onOneInboxChangedInternal(isChecked);
            trackerHelper.callTracker(mailListViewModel.getAccountId(),
                    isChecked ? SELECT_ONEINBOX_FILTER_EVENT : DESELECT_ONEINBOX_FILTER_EVENT);
        }
    }

    @Override
    public void onFeedbackClicked() {
        // Feedback opens only when the host provides a feedback provider, but the click is tracked
        // either way.
        final FragmentActivity activity = getActivity();
        if (activity instanceof HostActivity) {
            HostActivity hostActivity = (HostActivity) activity;
            if (hostActivity.getFeedbackProvider() != null) {
                hostActivity.getFeedbackProvider().onGiveFeedback(FeedbackType.ONE_INBOX);
            }

        }
        trackerHelper.callTracker(mailListViewModel.getAccountId(), CLICK_GIVE_FEEDBACK_EVENT);
    }

    @Override
    public void onFaqClicked() {
        final Uri uri = Uri.parse(getString(R.string.faqUrl));

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // The toolbar color comes from a theme attribute and is set only for the light color
        // scheme.
        int colorInt = LazyBindingKt.resolveColorAttribute(requireContext(), R.attr.colorCustomTabToolbar);
        CustomTabColorSchemeParams colorSchemeParams = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(colorInt)
                .build();

        builder.setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, colorSchemeParams);

        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(requireActivity(), uri);
    }

    @Override
    public void onUnreadToggled(final boolean isChecked) {
        if (mailListViewModel.isFilterUnread() != isChecked) {
            trackerHelper.callTracker(mailListViewModel.getAccountId(),
                    isChecked ? SELECT_UNREAD_FILTER_EVENT : DESELECT_UNREAD_FILTER_EVENT,
                    "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
            mailListViewModel.changeFilter(MailFilter.UNREAD, isChecked);
        }
    }

    @Override
    public void onAttachmentsToggled(final boolean isChecked) {
        if (mailListViewModel.isFilterAttachment() != isChecked) {
            trackerHelper.callTracker(mailListViewModel.getAccountId(),
                    isChecked ? SELECT_ATTACHMENT_FILTER_EVENT : DESELECT_ATTACHMENT_FILTER_EVENT,
                    "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
            mailListViewModel.changeFilter(MailFilter.ATTACHMENTS, isChecked);
        }
    }

    @Override
    public void onFavouritesToggled(final boolean isChecked) {

        if (mailListViewModel.isFilterFavorites() != isChecked) {
            trackerHelper.callTracker(mailListViewModel.getAccountId(),
                    isChecked ? SELECT_FAVORITES_FILTER_EVENT : DESELECT_FAVORITES_FILTER_EVENT,
                    "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
            mailListViewModel.changeFilter(MailFilter.FAVORITE, isChecked);
        }
    }

    @Override
    public void onDismiss() {
        // Keeps the view model's popup state in step when the menu closes by itself.
        getMailListViewModel().setFilterMenuStatus(false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Search and filter are handled here; other items go to the superclass.
        switch (item.getItemId()) {
            case R.id.mail_list_menu_search:
                final Intent intent = SearchMailActivity.newInstance(requireContext(), mailListViewModel.getAccountId());
                startActivity(intent);
                return true;

            case R.id.mail_list_menu_filter:
                openFilterMenu();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void openFilterMenu() {
        // Opening is tracked with the folder label before the popup shows.
        trackerHelper.callTracker(mailListViewModel.getAccountId(),
                OPEN_FILTER_MENU_EVENT,
                "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
        showFilterPopup();
    }

    private void setFilterMenuIcon(final boolean filterActive) {
        if (filterActive) {
            filterMenuItem.setIcon(R.drawable.ic_filter_active);
        } else {
            filterMenuItem.setIcon(R.drawable.ic_filter_flat);
        }
    }

    @Override
    public void onInboxAdRemoveAnimationFinished(final long itemId) {
        Timber.v("onInboxAdRemoveAnimationFinished");
        // Only ids recorded in onSwiped notify the helper, each once, since the id is removed
        // first.
        if (swipedAdsToBeDeletedAfterAnimation.contains(itemId)) {
            swipedAdsToBeDeletedAfterAnimation.remove(itemId);
            swipe2UpsellHelper.onInboxAdSwiped();
        }
    }

    @Override
    public void onAttachmentItemClicked(long attachmentId, long mailId) {
        trackerHelper.callTracker(mailListViewModel.getAccountId(), MAILLIST_ATTACHMENT_CLICK, "foldername=" + MailTrackerHelper.folderTypeToPixelLabel(getMailListViewModel().getSelectedFolderType(), getMailListViewModel().getAccountId()));
        // The gallery gets mail, account and attachment ids; from the list the mail is always
        // passed as not encrypted.
        final Bundle bundle = new Bundle();
        bundle.putLong("mail_id", mailId);
        bundle.putLong("account_id", getCurrentAccountId());
        bundle.putLong("selected_attachment_id", attachmentId);
        bundle.putBoolean("is_mail_encrypted", false);

        final Intent intent = new Intent(getActivity(), AttachmentGalleryActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDrawerClosed() {
        // A selection that survived the drawer opening gets its action mode back.
        if (getMailListViewModel().getSelectedMailsCount() > 0) {
            refreshActionMode();
        }
    }

    @Override
    public void onDrawerOpening() {
        // The mode is finished and cleared directly, without the isAdded check in
        // closeActionModeIfOpen; onDrawerClosed restores it.
        if (isActionModeActive()) {
            actionMode.finish();
            actionMode = null;
        }
    }

    private void observeFragmentManagerResult() {
        // The spotlight result comes from the parent manager and is bound to the view lifecycle,
        // the storage dialog result from the child manager bound to the fragment. A click on the
        // category expand icon opens the filter menu.
        getParentFragmentManager().setFragmentResultListener(
                "REQUEST_KEY_MAIL_SPOTLIGHT_DIALOG",
                getViewLifecycleOwner(),
                (key, bundle) -> {
                    final boolean isClicked = bundle.getBoolean("is_expand_category_icon_clicked");
                    if (isClicked) {
                        openFilterMenu();
                    }
                }
        );

        getChildFragmentManager().setFragmentResultListener(
                "StoragePermissionRevokedDialogRequestKey",
                this,
                (requestKey, result) -> {
                    if (requestKey.equals("StoragePermissionRevokedDialogRequestKey")) {
                        // The positive button asks for the permission again; any other result is
                        // tracked as ignored.
                        if (result.getBoolean("result_positive_click")) {
                            autoUploadPermissionLauncher.launch();
                            trackerHelper.callTracker(mailListViewModel.getAccountId(),
                                    AUTO_UPLOAD_PERMISSIONS_DIALOG_GRANT_CLICK);
                        } else {
                            trackerHelper.callTracker(mailListViewModel.getAccountId(),
                                    AUTO_UPLOAD_PERMISSIONS_DIALOG_IGNORE_CLICK);
                        }
                    }
                }
        );
    }

    private void showAutoBackupPermissionDialog() {
        // The dialog is shown only when state is not yet saved, none is already showing and this
        // fragment is the host's main fragment. The launcher is told so it can record the showing.
        boolean shouldShowDialog = !getParentFragmentManager().isStateSaved()
                && getChildFragmentManager().findFragmentByTag("StoragePermissionRevokedDialog") == null
                && getHostActivityApi().getCurrentMainFragment() instanceof MainFragment;

        if (shouldShowDialog) {
            StoragePermissionRevokedDialog.newInstance()
                    .show(getChildFragmentManager(), "StoragePermissionRevokedDialog");
            autoUploadPermissionLauncher.onPermissionDialogShown();
            trackerHelper.callTracker(mailListViewModel.getAccountId(), AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN);
        }
    }

    @Override
    public void trackItem(TrackingData trackingData) {
        // Only trusted-mail data is forwarded for tracking; other TrackingData kinds are ignored.
        if (trackingData instanceof TrackingData.TrustedMailData) {
            mailListViewModel.trackVisibleTrustedMail((TrackingData.TrustedMailData) trackingData);
        }
    }

    public Fragment getFragment() {
        return this;
    }
}

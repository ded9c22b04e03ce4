/*
 * Builds the mail list ViewModel for the lifecycle library's ViewModelProvider, which calls create
 * when it holds no instance for the requested class. The no-argument constructor first has the
 * application component fill the @Inject fields, then starts a two-thread scheduler. create then
 * passes those fields, the scheduler, a DAO taken from the ad database and a boolean resource to
 * the MailListViewModel constructor. Because create reads the fields, the injection in the
 * constructor has to complete before any ViewModel is requested.
 */
package com.meltarix.portal.ui.maillist.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mail.mobile.android.mail.R;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.GoogleInboxAdLoader;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.util.TimeHelper;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.core.restmail.sync.MailSyncer;
import com.meltarix.portal.database.providers.clients.FolderProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.event.stream.AppMessageDispatcher;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.oneinbox.FolderLastVisitDateUpdater;
import com.meltarix.portal.service.UserActionServiceHelper;
import com.meltarix.portal.tracking.InboxAdTrackerHelper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.DeleteNotUndoableSwipesPreferences;
import com.meltarix.portal.ui.maillist.MailListActionProvider;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Supplies a factory to ViewModelProvider so that a MailListViewModel, whose constructor needs
 * arguments, can be built by the provider.
 */
public class MailListViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    Context context;

    @Inject
    FolderProviderClient folderProviderClient;

    @Inject
    MailListProcessor mailListProcessor;

    @Inject
    MailProviderClient mailProviderClient;

    @Inject
    Preferences preferences;

    @Inject
    UserActionServiceHelper userActionServiceHelper;

    @Inject
    EndlessScrollDecider endlessScrollDecider;

    @Inject
    MailModuleTracker tracker;

    @Inject
    RxCommandExecutor rxCommandExecutor;

    @Inject
    MailSyncer mailSyncer;

    @Inject
    AppMessageDispatcher messageDispatcher;

    @Inject
    FolderHelperWrapper folderHelperWrapper;

    /**
     * Not injected: it is built once per factory in the constructor and handed to every ViewModel
     * this factory creates, so those ViewModels share the same worker threads.
     */
    private final Scheduler throttleScheduler;

    @Inject
    GoogleInboxAdLoader googleInboxAdLoader;

    @Inject
    InboxAdTrackerHelper inboxAdTrackerHelper;

    @Inject
    DraftRepo draftRepo;

    @Inject
    MailListActionProvider mailListActionProvider;

    @Inject
    DeleteNotUndoableSwipesPreferences deleteNotUndoableSwipesPreferences;

    @Inject
    CrashManager crashManager;

    @Inject
    NotificationCanceler notificationCanceler;

    @Inject
    InboxAdRoomDatabase inboxAdRoomDatabase;

    @Inject
    FeatureManager featureManager;

    @Inject
    FolderLastVisitDateUpdater folderLastVisitDateUpdater;

    @Inject
    IapWrapper inAppPurchaseApi;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailRefresherProvider refresherProvider;

    @Inject
    TimeHelper timeHelper;

    public MailListViewModelFactory() {
        // Fills the @Inject fields from the application component. This must come first because
        // create dereferences context and inboxAdRoomDatabase and passes the other fields on
        // unchecked.
        ComponentProvider.getApplicationComponent().inject(this);
        // Backs the scheduler with a fixed pool of two threads, so at most two tasks scheduled on
        // it run at once. Each new factory object creates its own pool.
        throttleScheduler = Schedulers.from(Executors.newFixedThreadPool(2));
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom succeeds when modelClass is MailListViewModel or one of its supertypes.
        // A request for ViewModel.class therefore also receives a MailListViewModel, while a
        // request for a subclass of MailListViewModel falls through to the exception.
        if (modelClass.isAssignableFrom(MailListViewModel.class)) {
            // Read from resources on each create call, so a resource qualifier can give a
            // different value per device configuration.
            boolean adsInSpmAndTrash = context.getResources().getBoolean(R.bool.ads_in_spam_and_trash);

            // The arguments are positional and must follow the order of the MailListViewModel
            // constructor. The DAO is taken from the ad database here, so the ViewModel never
            // receives the database itself.
            MailListViewModel model = new MailListViewModel(folderProviderClient,
                    folderRepository,
                    folderLastVisitDateUpdater,
                    mailProviderClient,
                    mailListProcessor,
                    preferences,
                    userActionServiceHelper,
                    endlessScrollDecider,
                    tracker,
                    mailSyncer,
                    messageDispatcher,
                    folderHelperWrapper,
                    throttleScheduler,
                    googleInboxAdLoader,
                    inboxAdRoomDatabase.inboxAdDao(),
                    inboxAdTrackerHelper,
                    draftRepo,
                    mailListActionProvider,
                    deleteNotUndoableSwipesPreferences,
                    crashManager,
                    notificationCanceler,
                    featureManager,
                    inAppPurchaseApi,
                    timeHelper,
                    adsInSpmAndTrash,
                    refresherProvider);

            // Logs each creation at info level using the instance's string form.
            Timber.i("Created new ViewModel %s", model);

            // The unchecked cast holds because the check above guarantees that T is
            // MailListViewModel or a supertype of it.
            return (T) model;
        }

        // Any class that fails the check is rejected with an exception, never with a null result.
        // This includes every other ViewModel type.
        throw new IllegalArgumentException("Only MailListViewModel can be created by this factory");
    }
}

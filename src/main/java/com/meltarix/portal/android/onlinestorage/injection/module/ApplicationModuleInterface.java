/*
 * Lists the bindings an application module offers: app-wide Android handles such as the context,
 * shared preferences, main-thread handler and content resolver, plus account, network, transfer,
 * notification, crash-reporting and purchase services. Several methods take parameters of types
 * that other methods here return, so an implementation forms a small dependency graph. A Context
 * goes into many providers, an OnlineStorageAccountManager goes into the MobileServiceInterceptor,
 * and a CancellableExecutor goes into the TransferQueueHelper.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.meltarix.portal.android.inapppurchase.api.InAppPurchaseApi;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.lib.moduleintegrator.host.Directories;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.retrofit.interceptor.MobileServiceInterceptor;
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderNotifier;
import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadStore;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderCache;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.modules.FileModule;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.CancellableExecutor;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPreferences;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

public interface ApplicationModuleInterface {

    /**
     * Returns the Context type that eight other methods here take as a parameter, among them the
     * account manager, network utils, content resolver and file notification manager providers.
     */
    Context provideApplicationContext();
    /**
     * Needs the context, the traffic control config, an OkHttpClient and both documents-provider
     * helpers, so an implementation can only build the account manager once all five inputs are
     * available.
     */
    OnlineStorageAccountManager provideOnlineStorageAccountManager(Context applicationContext, TrafficControlConfig trafficControlConfig, OkHttpClient okHttpClient, CloudDocumentsProviderNotifier cloudDocumentsProviderNotifier, CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler);
    Directories provideDirectories();
    FileModule provideFileModule();
    NetworkUtils provideNetworkUtils(Context applicationContext);
    AccountPickerStateManager provideAccountPickerStateManager(Context applicationContext);
    SharedPreferences provideSharedPreferences();
    Handler provideMainThreadHandler();
    RxCommandExecutor provideCommandExecutor();
    ContentResolver provideContentResolver(Context applicationContext);
    CustomTabsLauncher provideCustomTubsLauncher();
    BackupFolderCache provideBackupFolderCache();
    UpsellingPreferences provideUpsellingPreferences();
    /**
     * Takes a CancellableExecutor, the same type provideTransferServiceExecutor returns, together
     * with the transfer database helper, the context and the AutoUploadStore.
     */
    TransferQueueHelper providerTransferQueueHelper(TransferDatabaseHelper transferDatabaseHelper, Context applicationContext, AutoUploadStore autoUploadStore, CancellableExecutor executor);
    CancellableExecutor provideTransferServiceExecutor();
    FileNotificationManager provideFileNotificationManager(Context applicationContext);
    CoroutineDispatcher provideBackgroundDispatcher();
    EventBusNotifications provideEventBusNotifications();
    ResourceHelper provideResourceHelper(Context applicationContext);
    /**
     * Depends on OnlineStorageAccountManager, so the interceptor can only be created once an
     * account manager exists.
     */
    MobileServiceInterceptor provideMobileServiceInterceptor(OnlineStorageAccountManager onlineStorageAccountManager);
    LocaleUseCase provideLocaleUseCase();
    InAppPurchaseApi provideInAppPurchaseApi();
    CrashReporter provideCrashReporter();
    PresenterProvider providePresenterProvider();
    HostApi provideHostApi();
    /**
     * Takes an OkHttpClient named hianHttpClient plus a context and returns an OkHttpClient. The
     * declaration alone does not fix whether the result is the same object or a different one.
     */
    OkHttpClient provideOkHttpClient(Context context, OkHttpClient hianHttpClient);
}

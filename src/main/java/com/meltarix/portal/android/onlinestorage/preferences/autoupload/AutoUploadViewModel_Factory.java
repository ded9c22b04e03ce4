/*
 * Builds AutoUploadViewModel instances for Dagger from twelve providers, one per constructor
 * parameter. create or the constructor only store the providers. Each get call resolves all twelve
 * and passes them to newInstance. newInstance is the one place that calls the view model
 * constructor, so callers holding ready dependencies can build a view model without providers. The
 * class caches nothing, so every get returns a new view model.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import androidx.lifecycle.SavedStateHandle;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.LocaleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Factory is a Provider of AutoUploadViewModel, so other bindings can take this object wherever a
 * Provider of the view model is expected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AutoUploadViewModel_Factory implements Factory<AutoUploadViewModel> {

    // The saved-state handle comes from a provider like every other dependency, so each get call
    // obtains it anew rather than reusing one captured at construction.
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<AutoUploadManager> uploadManagerProvider;

    private final Provider<AndroidPermissions> permissionsProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<OnlineStorageAccountManager> accountManagerProvider;

    private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

    private final Provider<BackupFolderHelperTools> backupFolderHelperProvider;

    private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

    private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

    private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

    private final Provider<LocaleUseCase> localeUseCaseProvider;

    // Passed last to the view model. The dispatcher it uses is whatever this binding supplies,
    // because it is not fixed inside the view model.
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    // Fields are assigned in parameter order. All twelve parameter types differ, so swapping two
    // arguments fails to compile instead of miswiring a dependency.
    public AutoUploadViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<AutoUploadManager> uploadManagerProvider,
            Provider<AndroidPermissions> permissionsProvider, Provider<Tracker> trackerProvider,
            Provider<OnlineStorageAccountManager> accountManagerProvider,
            Provider<AutoUploadEnabler> autoUploadEnablerProvider,
            Provider<BackupFolderHelperTools> backupFolderHelperProvider,
            Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
            Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
            Provider<BackupNotificationManager> backupNotificationManagerProvider,
            Provider<LocaleUseCase> localeUseCaseProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.uploadManagerProvider = uploadManagerProvider;
        this.permissionsProvider = permissionsProvider;
        this.trackerProvider = trackerProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.autoUploadEnablerProvider = autoUploadEnablerProvider;
        this.backupFolderHelperProvider = backupFolderHelperProvider;
        this.localPclEnqueuerProvider = localPclEnqueuerProvider;
        this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
        this.backupNotificationManagerProvider = backupNotificationManagerProvider;
        this.localeUseCaseProvider = localeUseCaseProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public AutoUploadViewModel get() {
        // Queries the providers in parameter order, saved-state handle first and dispatcher last.
        // A provider that throws aborts the build after the ones before it were already queried,
        // and no view model is returned.
        return newInstance(savedStateHandleProvider.get(), uploadManagerProvider.get(), permissionsProvider.get(), trackerProvider.get(), accountManagerProvider.get(), autoUploadEnablerProvider.get(), backupFolderHelperProvider.get(), localPclEnqueuerProvider.get(), autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(), localeUseCaseProvider.get(), ioDispatcherProvider.get());
    }

    // Static entry point that does the same as the constructor and keeps the same parameter order.
    public static AutoUploadViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<AutoUploadManager> uploadManagerProvider,
            Provider<AndroidPermissions> permissionsProvider, Provider<Tracker> trackerProvider,
            Provider<OnlineStorageAccountManager> accountManagerProvider,
            Provider<AutoUploadEnabler> autoUploadEnablerProvider,
            Provider<BackupFolderHelperTools> backupFolderHelperProvider,
            Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
            Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
            Provider<BackupNotificationManager> backupNotificationManagerProvider,
            Provider<LocaleUseCase> localeUseCaseProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new AutoUploadViewModel_Factory(savedStateHandleProvider, uploadManagerProvider, permissionsProvider, trackerProvider, accountManagerProvider, autoUploadEnablerProvider, backupFolderHelperProvider, localPclEnqueuerProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider, localeUseCaseProvider, ioDispatcherProvider);
    }

    // Uses no providers. get delegates here, so any change to the view model constructor needs
    // only this method and the provider list updated.
    public static AutoUploadViewModel newInstance(SavedStateHandle savedStateHandle,
            AutoUploadManager uploadManager, AndroidPermissions permissions, Tracker tracker,
            OnlineStorageAccountManager accountManager, AutoUploadEnabler autoUploadEnabler,
            BackupFolderHelperTools backupFolderHelper, LocalPclEnqueuer localPclEnqueuer,
            AutoBackupAdvertising autoBackupAdvertising,
            BackupNotificationManager backupNotificationManager, LocaleUseCase localeUseCase,
            CoroutineDispatcher ioDispatcher) {
        // Arguments go to the view model constructor in the same positional order as the fields
        // and the parameters of get.
        return new AutoUploadViewModel(savedStateHandle, uploadManager, permissions, tracker, accountManager, autoUploadEnabler, backupFolderHelper, localPclEnqueuer, autoBackupAdvertising, backupNotificationManager, localeUseCase, ioDispatcher);
    }
}

/*
 * Assembles a MailModuleTracker from six dependency providers. The constructor or the static
 * create stores them, and each get() asks every provider for an instance and passes them on in a
 * fixed order. The factory keeps no tracker itself. Whether two get() calls share a tracker, or
 * share its dependencies, rests with the component and the providers it supplies.
 */
package com.meltarix.portal.android.mail.tracking;

import com.meltarix.portal.android.database.repository.MailRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.helper.FolderManager;
import com.meltarix.portal.mail.maillist.OneInboxRepository;
import com.meltarix.portal.tracking.TrackingModulePlugin;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new MailModuleTracker on every get(); the component decides whether it is shared.
 */
public final class MailModuleTracker_Factory implements Factory<MailModuleTracker> {
  /**
   * Each field keeps a provider rather than its value, so nothing is fetched until get() runs, and
   * every get() fetches again.
   */
  private final Provider<Tracker> delegateTrackerProvider;

  private final Provider<TrackingModulePlugin> trackerModulePluginProvider;

  private final Provider<FolderManager> folderManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<OneInboxRepository> oneInboxRepositoryProvider;

  public MailModuleTracker_Factory(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FolderManager> folderManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    this.delegateTrackerProvider = delegateTrackerProvider;
    this.trackerModulePluginProvider = trackerModulePluginProvider;
    this.folderManagerProvider = folderManagerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.oneInboxRepositoryProvider = oneInboxRepositoryProvider;
  }

  @Override
  public MailModuleTracker get() {
    // The arguments follow MailModuleTracker's constructor order: delegate tracker, plugin, folder
    // manager, virtual folder repository, mail repository, one inbox repository. Since all six
    // types differ, a swapped pair would not compile, but this call must be kept in step with that
    // constructor.
    return new MailModuleTracker(delegateTrackerProvider.get(), trackerModulePluginProvider.get(), folderManagerProvider.get(), virtualFolderRepositoryProvider.get(), mailRepositoryProvider.get(), oneInboxRepositoryProvider.get());
  }

  public static MailModuleTracker_Factory create(Provider<Tracker> delegateTrackerProvider,
      Provider<TrackingModulePlugin> trackerModulePluginProvider,
      Provider<FolderManager> folderManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<OneInboxRepository> oneInboxRepositoryProvider) {
    // Does the same as the constructor and builds a new factory on each call, so callers that want
    // one shared factory must keep the result.
    return new MailModuleTracker_Factory(delegateTrackerProvider, trackerModulePluginProvider, folderManagerProvider, virtualFolderRepositoryProvider, mailRepositoryProvider, oneInboxRepositoryProvider);
  }
}

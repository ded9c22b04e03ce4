/*
 * Builds MailOutboxSyncModuleAdapter instances from ten injected providers. The constructor only
 * stores the providers and resolves nothing. Each get() call resolves eight dependencies at once.
 * It wraps the draft and outbox repository providers in new Lazy handles, then passes all ten
 * values to the adapter constructor.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.repository.FolderRepository;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.injection.modules.DraftSyncDaggerModule_ProvideDraftRepoFactory;
import com.meltarix.portal.injection.modules.OutboxSyncDaggerModule_ProvideOutboxRepoFactory;
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.repository.SelectedStateRepository;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MailOutboxSyncModuleAdapter_Factory implements Factory<MailOutboxSyncModuleAdapter> {
  /**
   * Each provider field is assigned once in the constructor and never replaced, so the factory
   * keeps no other state.
   */
  public final Provider<Context> contextProvider;

  public final Provider<Preferences> preferencesProvider;

  public final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public final Provider<DraftRepo> draftRepoProvider;

  public final Provider<OutboxItemConverter> outboxItemConverterProvider;

  public final Provider<FolderRepository> folderRepositoryProvider;

  public final Provider<MailAppMonProxy> appMonProxyProvider;

  public final Provider<CrashManager> crashManagerProvider;

  public final Provider<SelectedStateRepository> selectedStateRepositoryProvider;

  public final Provider<OutboxRepo> outboxRepoProvider;

  /**
   * The draft and outbox repository factories arrive as concrete types but are stored as Provider,
   * so get() handles them like the others. The mail communicator is a DelegateFactory, whose get()
   * throws IllegalStateException until its delegate is set. The graph must wire it before this
   * factory's get() runs.
   */
  public MailOutboxSyncModuleAdapter_Factory(Provider<Context> contextProvider,
                                             Provider<Preferences> preferencesProvider,
                                             DelegateFactory<MailCommunicatorProvider> mailCommunicatorProvider,
                                             DraftSyncDaggerModule_ProvideDraftRepoFactory draftRepoProvider,
                                             Provider<OutboxItemConverter> outboxItemConverterProvider,
                                             Provider<FolderRepository> folderRepositoryProvider,
                                             Provider<MailAppMonProxy> appMonProxyProvider,
                                             Provider<CrashManager> crashManagerProvider,
                                             Provider<SelectedStateRepository> selectedStateRepositoryProvider,
                                             OutboxSyncDaggerModule_ProvideOutboxRepoFactory outboxRepoProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.draftRepoProvider = draftRepoProvider;
    this.outboxItemConverterProvider = outboxItemConverterProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.selectedStateRepositoryProvider = selectedStateRepositoryProvider;
    this.outboxRepoProvider = outboxRepoProvider;
  }

  /**
   * Returns a new adapter on every call, because this factory caches nothing.
   */
  @Override
  public final MailOutboxSyncModuleAdapter get() {
    // Arguments are passed by position and must follow the adapter constructor's order. Each
    // DoubleCheck.lazy handle calls its repository provider at most once, on its first Lazy.get(),
    // so DraftRepo and OutboxRepo are not built when the adapter is created. That caching holds
    // per adapter.
    return new MailOutboxSyncModuleAdapter(contextProvider.get(), preferencesProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(draftRepoProvider), outboxItemConverterProvider.get(), folderRepositoryProvider.get(), appMonProxyProvider.get(), crashManagerProvider.get(), selectedStateRepositoryProvider.get(), DoubleCheck.lazy(outboxRepoProvider));
  }
}

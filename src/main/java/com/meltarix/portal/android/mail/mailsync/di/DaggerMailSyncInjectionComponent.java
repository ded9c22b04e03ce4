/*
 * Builds the mail-sync object graph from one MailSyncInjectionModule. The Builder checks that a
 * module was supplied, and the private component implementation turns the module's provider
 * methods and the classes' factories into a chain of Provider objects. Those providers are created
 * once in initialize, in dependency order, and the getters only call get() on them. Most providers
 * are memoized with SingleCheck, so repeated getter calls on one component share the adapter,
 * operation and persister instances; the database, mail-sync repository and virtual-folder
 * repository factories are left uncached.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository;
import com.meltarix.portal.android.mail.mailsync.data.MailSyncRepository_Factory;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter;
import com.meltarix.portal.android.mail.mailsync.data.RestMessageHeaderResponseConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter;
import com.meltarix.portal.android.mail.mailsync.data.TrinityAttachmentConverter_Factory;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.network.MailSyncNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister_Factory;
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector;
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector_Factory;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMailSyncInjectionComponent {
  private DaggerMailSyncInjectionComponent() {
  }

  // Entry point; the returned Builder must receive a module before build() succeeds.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private MailSyncInjectionModule mailSyncInjectionModule;

    private Builder() {
    }

    public Builder mailSyncInjectionModule(MailSyncInjectionModule mailSyncInjectionModule) {
      // Rejects null at once with NullPointerException, so a missing module is caught at the
      // setter rather than deep inside a provider.
      this.mailSyncInjectionModule = Preconditions.checkNotNull(mailSyncInjectionModule);
      return this;
    }

    public MailSyncInjectionComponent build() {
      // Throws IllegalStateException when mailSyncInjectionModule() was never called, since every
      // provider below reads from that module.
      Preconditions.checkBuilderRequirement(mailSyncInjectionModule, MailSyncInjectionModule.class);
      // Each build() yields a separate component, so the SingleCheck caches belong to that
      // component and are not shared across builds.
      return new MailSyncInjectionComponentImpl(mailSyncInjectionModule);
    }
  }

  private static final class MailSyncInjectionComponentImpl implements MailSyncInjectionComponent {
    private final MailSyncInjectionComponentImpl mailSyncInjectionComponentImpl = this;

    private Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

    private Provider<RestMessageHeaderPersister> restMessageHeaderPersisterProvider;

    /**
     * Kept as the concrete factory type and not memoized, so each get() goes back to the factory.
     */
    private MailSyncRepository_Factory mailSyncRepositoryProvider;

    private Provider<MailSyncModuleAdapter> provideMailSyncModulesAdapterProvider;

    private Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

    private Provider<SpecialFolderDetector> specialFolderDetectorProvider;

    private Provider<RestMessageHeaderResponseConverter> restMessageHeaderResponseConverterProvider;

    private Provider<TrinityAttachmentConverter> trinityAttachmentConverterProvider;

    private Provider<Context> provideContextProvider;

    /**
     * Not wrapped in a caching provider: each get() goes back to the factory, and the two
     * repository factories below share this one reference.
     */
    private MailSyncInjectionModule_ProvideMailDatabaseFactory provideMailDatabaseProvider;

    private MailSyncInjectionComponentImpl(MailSyncInjectionModule mailSyncInjectionModule) {

      initialize(mailSyncInjectionModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MailSyncInjectionModule mailSyncInjectionModule) {
      // Assigned first because the list operation, header converter and persister below all take
      // this same provider, so they share one memoized adapter.
      this.provideMailSyncModulesAdapterProvider = SingleCheck.provider(new MailSyncInjectionModule_ProvideMailSyncModulesAdapterFactory(mailSyncInjectionModule));
      // Must be set before the repository factories below, which capture the reference when
      // constructed; assigning it later would hand them null.
      this.provideMailDatabaseProvider = new MailSyncInjectionModule_ProvideMailDatabaseFactory(mailSyncInjectionModule);
      this.virtualFolderRepositoryProvider = new VirtualFolderRepository_Factory(provideMailDatabaseProvider);
      this.specialFolderDetectorProvider = SingleCheck.provider(new SpecialFolderDetector_Factory());
      // The network communicator provider is assembled inline from fresh module factories for
      // communicator, OkHttp client and context; this context factory is separate from the
      // memoized provideContextProvider assigned afterwards and does not share its cache.
      this.listSmartFolderOperationProvider = SingleCheck.provider(new ListSmartFolderOperation_Factory(provideMailSyncModulesAdapterProvider, new MailSyncNetworkCommunicatorProvider_Factory(new MailSyncInjectionModule_ProvideNetworkCommunicatorProviderFactory(mailSyncInjectionModule), new MailSyncInjectionModule_ProvideOkHttpClientFactory(mailSyncInjectionModule), new MailSyncInjectionModule_ProvideContextFactory(mailSyncInjectionModule)), virtualFolderRepositoryProvider, specialFolderDetectorProvider));
      this.restMessageHeaderResponseConverterProvider = SingleCheck.provider(new RestMessageHeaderResponseConverter_Factory(provideMailSyncModulesAdapterProvider));
      this.provideContextProvider = SingleCheck.provider(new MailSyncInjectionModule_ProvideContextFactory(mailSyncInjectionModule));
      this.trinityAttachmentConverterProvider = SingleCheck.provider(new TrinityAttachmentConverter_Factory());
      this.mailSyncRepositoryProvider = new MailSyncRepository_Factory(provideMailDatabaseProvider);
      // Assigned last because it needs the converter, context, attachment converter, repository
      // and adapter providers created above.
      this.restMessageHeaderPersisterProvider = SingleCheck.provider(new RestMessageHeaderPersister_Factory(restMessageHeaderResponseConverterProvider, provideContextProvider, trinityAttachmentConverterProvider, mailSyncRepositoryProvider, provideMailSyncModulesAdapterProvider));
    }

    @Override
    public ListSmartFolderOperation getListSmartFolderOperation() {
      // After the first call, SingleCheck returns the instance it already built for this
      // component.
      return listSmartFolderOperationProvider.get();
    }

    @Override
    public RestMessageHeaderPersister getRestMessageHeaderPersister() {
      return restMessageHeaderPersisterProvider.get();
    }

    @Override
    public MailSyncModuleAdapter getMailSyncModuleAdapter() {
      return provideMailSyncModulesAdapterProvider.get();
    }

    @Override
    public SyncPreferences getSyncPreferences() {
      // Unlike the other getters, a new SyncPreferences is created on every call; only the Context
      // underneath comes from the memoized provider.
      return new SyncPreferences(provideContextProvider.get());
    }
  }
}

/*
 * Wires InboxAdDeleter for Dagger from four collaborators: the mail provider client, the UIM ad
 * loader, the delete tracker and the Room database for inbox ads. The factory holds only
 * providers, so nothing is resolved until get is called. Each get then resolves all four and
 * builds a new deleter. newInstance is public, so code outside the graph can build a deleter from
 * collaborators it already has.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InboxAdDeleter_Factory implements Factory<InboxAdDeleter> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<UimInboxAdLoader> uimInboxAdLoaderProvider;

  private final Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  public InboxAdDeleter_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.uimInboxAdLoaderProvider = uimInboxAdLoaderProvider;
    this.inboxAdDeleteTrackerProvider = inboxAdDeleteTrackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
  }

  @Override
  public InboxAdDeleter get() {
    // Providers are called left to right in constructor order. The four arguments have distinct
    // types, so passing them in the wrong order would fail to compile rather than silently swap
    // dependencies.
    return newInstance(mailProviderClientProvider.get(), uimInboxAdLoaderProvider.get(),
        inboxAdDeleteTrackerProvider.get(), inboxAdRoomDatabaseProvider.get());
  }

  public static InboxAdDeleter_Factory create(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<UimInboxAdLoader> uimInboxAdLoaderProvider,
      Provider<InboxAdDeleteTracker> inboxAdDeleteTrackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider) {
    return new InboxAdDeleter_Factory(mailProviderClientProvider, uimInboxAdLoaderProvider,
        inboxAdDeleteTrackerProvider, inboxAdRoomDatabaseProvider);
  }

  public static InboxAdDeleter newInstance(MailProviderClient mailProviderClient,
      UimInboxAdLoader uimInboxAdLoader, InboxAdDeleteTracker inboxAdDeleteTracker,
      InboxAdRoomDatabase inboxAdRoomDatabase) {
    return new InboxAdDeleter(mailProviderClient, uimInboxAdLoader, inboxAdDeleteTracker, inboxAdRoomDatabase);
  }
}

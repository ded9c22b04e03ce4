/*
 * Supplies GoogleInboxAdLoaderHelper instances to Dagger from four providers: a context, the inbox
 * ad Room database, the mail list module adapter and a background coroutine dispatcher. get
 * resolves all four on each call and hands them to newInstance, which calls the helper's
 * constructor. The factory keeps no helper between calls.
 */
package com.meltarix.portal.mail.maillist.ads;

import android.content.Context;

import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * This is Reusable scope metadata only; get below still constructs a new helper every time it
 * runs.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GoogleInboxAdLoaderHelper_Factory implements Factory<GoogleInboxAdLoaderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  // Whichever CoroutineDispatcher this provider yields is passed on as the helper's
  // backgroundDispatcher; the factory neither chooses nor checks the dispatcher.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public GoogleInboxAdLoaderHelper_Factory(Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public GoogleInboxAdLoaderHelper get() {
    // Each provider is asked once per call, in parameter order, so a provider that throws stops
    // construction before the helper is built.
    return newInstance(contextProvider.get(), inboxAdRoomDatabaseProvider.get(), moduleAdapterProvider.get(), backgroundDispatcherProvider.get());
  }

  public static GoogleInboxAdLoaderHelper_Factory create(Provider<Context> contextProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new GoogleInboxAdLoaderHelper_Factory(contextProvider, inboxAdRoomDatabaseProvider, moduleAdapterProvider, backgroundDispatcherProvider);
  }

  public static GoogleInboxAdLoaderHelper newInstance(Context context,
      InboxAdRoomDatabase inboxAdRoomDatabase, MailListModuleAdapter moduleAdapter,
      CoroutineDispatcher backgroundDispatcher) {
    // The arguments pass unchanged into the helper's constructor.
    return new GoogleInboxAdLoaderHelper(context, inboxAdRoomDatabase, moduleAdapter, backgroundDispatcher);
  }
}

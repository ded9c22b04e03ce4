package com.meltarix.portal.android.database.room;

import android.content.Context;
import com.meltarix.portal.database.MailDatabaseModuleAdapter;
import dagger.internal.Provider;

/**
 * The room database component. MailApplication fills its providers from MailDatabaseInjectionModule
 * when the app starts and hands it on through DatabaseModule.
 */
public final class DaggerRoomDatabaseInjectionComponent {
  private DaggerRoomDatabaseInjectionComponent() {
  }

  public static final class RoomDatabaseInjectionComponentImpl {
    public Provider<Context> provideContextProvider;

    public Provider<MailDatabase> provideMailDatabaseProvider;

    public Provider<MailDatabaseModuleAdapter> provideDatabaseModuleAdapterProvider;

    public MailDatabase getMailDatabase() {
      return provideMailDatabaseProvider.get();
    }
  }
}

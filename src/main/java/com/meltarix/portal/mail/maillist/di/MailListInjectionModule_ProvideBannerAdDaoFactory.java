/*
 * Supplies the BannerAdDao by asking the InboxAdRoomDatabase factory for the database and calling
 * bannerAdDao() on it. The endless, inbox and positioning DAO factories follow the same path
 * through that one database factory.
 */
package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.android.mail.advertising.data.local.dao.banner.BannerAdDao;
import com.meltarix.portal.android.mail.advertising.data.local.database.inboxad.InboxAdRoomDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideBannerAdDaoFactory implements Factory {
    public final MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory inboxAdRoomDatabaseProvider;

    public MailListInjectionModule_ProvideBannerAdDaoFactory(MailListInjectionModule mailListInjectionModule, MailListInjectionModule_ProvideInboxAdRoomDatabaseFactory provider) {
        this.inboxAdRoomDatabaseProvider = provider;
    }

    @Override
    public final Object get() {
        // Each get() goes back through the database factory, and that factory asks the module
        // adapter's provider again, so the DAO comes from whatever database that provider returns
        // at that moment.
        BannerAdDao bannerAdDao = ((InboxAdRoomDatabase) this.inboxAdRoomDatabaseProvider.get()).bannerAdDao();
        Preconditions.checkNotNullFromProvides(bannerAdDao);
        return bannerAdDao;
    }
}

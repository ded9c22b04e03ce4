/*
 * Wires the maildrop module's Dagger graph. The caller must supply the app context, a
 * PayMailAdapter and a StorageAdapter to the component builder. The module maps the module's
 * interfaces to their internal implementations and derives the DataStore and NotificationManager
 * from that same context.
 */
package com.meltarix.portal.android.mail.maildrop.di

import android.app.NotificationManager
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepo
import com.meltarix.portal.android.mail.maildrop.config.MailDropEligibilityRepoImpl
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfig
import com.meltarix.portal.android.mail.maildrop.config.MailDropFeatureConfigDataStore
import com.meltarix.portal.android.mail.maildrop.config.PayMailAdapter
import com.meltarix.portal.android.mail.maildrop.config.StorageAdapter
import com.meltarix.portal.android.mail.maildrop.notification.MailDropNotificationHandler
import com.meltarix.portal.android.mail.maildrop.notification.MailDropNotificationHandlerFactory
import dagger.Binds
import dagger.BindsInstance
import dagger.Provides
import kotlin.jvm.JvmStatic

private val Context.datastore: DataStore<Preferences> by preferencesDataStore(name = "maildrop")

/**
 * Dependency injection for the public module: "maildrop".
 */
object MailDrop {

    /**
     * Component exposes no accessors of its own, so it only builds the graph from Module and the
     * three bound instances.
     */
    @dagger.Component(modules = [Module::class])
    interface Component {

        /**
         * build() can only succeed after all three instance setters have been called, because none
         * of them are declared nullable.
         */
        @dagger.Component.Builder
        interface Builder {

            @BindsInstance
            fun context(appContext: Context): Builder

            @BindsInstance
            fun bindPayMailAdapter(adapter: PayMailAdapter): Builder

            @BindsInstance
            fun bindStorageAdapter(adapter: StorageAdapter): Builder

            fun build(): Component
        }
    }

    @dagger.Module
    abstract class Module {

        /**
         * Any request for MailDropFeatureConfig receives the DataStore-backed implementation.
         */
        @Binds
        internal abstract fun bindMailDropFeatureFlag(impl: MailDropFeatureConfigDataStore): MailDropFeatureConfig

        @Binds
        internal abstract fun bindMailDropEligibilityRepo(
            impl: MailDropEligibilityRepoImpl
        ): MailDropEligibilityRepo

        /**
         * Hands out the factory rather than a handler, because each handler needs an Intent that
         * is only known at runtime.
         */
        @Binds
        internal abstract fun bindMailDropLiveNotificationFactory(
            impl: MailDropNotificationHandlerFactory
        ): MailDropNotificationHandler.Factory

        companion object {

            @Provides
            @JvmStatic
            @MailDropDataStore
            fun provideDataStore(context: Context): DataStore<Preferences> {
                return context.datastore
            }

            @Provides
            @JvmStatic
            fun provideNotificationManager(context: Context): NotificationManager {
                return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
        }
    }
}

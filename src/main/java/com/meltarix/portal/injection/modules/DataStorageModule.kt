/*
 * Provides a preferences DataStore backed by a file named for the newsletter jump configuration.
 * Provides the NewsletterJumpConfigDataStore built on it as well, and both bindings are
 * singletons.
 */
package com.meltarix.portal.injection.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore
import com.meltarix.portal.mailview.newsletter.domain.NewsletterJumpConfigDataStoreImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * The preferencesDataStore delegate builds the store on first access and returns that same
 * instance after. DataStore does not allow two active instances on one file in a process, so every
 * reader has to share this one.
 */
private val Context.newsletterJumpDataStore: DataStore<Preferences> by preferencesDataStore(name = "newsletterJumpConfig")

/**
 * Binds the preferences data store that keeps the newsletter jump configuration.
 */
@Module
class DataStorageModule {

    @Provides
    @Singleton
    fun provideDataStore(context: Context): DataStore<Preferences> = context.newsletterJumpDataStore

    // The implementation gets Dispatchers.IO as its dispatcher, alongside the single DataStore.
    @Provides
    @Singleton
    fun provideNewsletterJumpsDataStore(dataStore: DataStore<Preferences>): NewsletterJumpConfigDataStore =
        NewsletterJumpConfigDataStoreImpl(dataStore, Dispatchers.IO)
}

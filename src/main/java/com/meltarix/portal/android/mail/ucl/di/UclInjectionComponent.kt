/*
 * Dagger component that hands out a UclRepository backed by a Room database. The builder takes the
 * application Context as a bound instance. UclInjectionModule opens the database named
 * "ucl_database" from that Context and takes the DAO from it. UclBindingModule maps the repository
 * interface to UclRepositoryImpl.
 */
package com.meltarix.portal.android.mail.ucl.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.android.mail.ucl.data.UclRepository
import com.meltarix.portal.android.mail.ucl.data.UclRepositoryImpl
import com.meltarix.portal.android.mail.ucl.database.UclDao
import com.meltarix.portal.android.mail.ucl.database.UclDatabase

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

@Component(modules = [UclInjectionComponent.UclInjectionModule::class])
interface UclInjectionComponent {

    fun provideRepository(): UclRepository

    @Component.Builder
    interface Builder {
        fun build(): UclInjectionComponent

        /**
         * This must be called before build(), because the Context is the only input the graph's
         * providers depend on.
         */
        @BindsInstance
        fun appContext(appContext: Context): Builder
    }

    @Module(includes = [UclBindingModule::class])
    class UclInjectionModule {

        /**
         * This provider has no scope annotation, so every request for the database or the DAO runs
         * the Room builder again.
         */
        @Provides
        fun provideUclDatabase(appContext: Context): UclDatabase =
            Room.databaseBuilder(appContext, UclDatabase::class.java, "ucl_database")
                .build()

        @Provides
        fun provideUclDao(uclDatabase: UclDatabase): UclDao = uclDatabase.uclDao()
    }

    @Module
    abstract class UclBindingModule {
        @Binds
        internal abstract fun bindUclRepository(uclRepositoryImpl: UclRepositoryImpl): UclRepository
    }
}

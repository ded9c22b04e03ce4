/*
 * Supplies the FAQ feature's Room DAO and its config block to the Dagger graph, fulfilling
 * FAQCocosModuleInterface.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Room

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.db.FAQDatabase
import com.meltarix.portal.manager.FAQConfigBlock

import dagger.Module
import dagger.Provides

/**
 * Module providing the FAQ database access and the FAQ config block.
 */
@Module
@StabilityInferred(parameters = 1)
class FAQCocosModule : FAQCocosModuleInterface {
    /**
     * This binding is unscoped, so each request opens a new Room database named faq.db. The
     * application context is used so the database does not hold the injected Context itself.
     */
    @Provides
    override fun provideFAQDao(context: Context): FAQDao =
        Room.databaseBuilder(context.applicationContext, FAQDatabase::class.java, FAQ_DB).build().faqDao()

    /**
     * Exposes the concrete FAQConfigBlock under its generic ConfigBlock<FAQConfigDocument> type.
     */
    @Provides
    override fun provideFAQConfigBlock(faqConfigBlock: FAQConfigBlock): ConfigBlock<FAQConfigDocument> {
        return faqConfigBlock
    }

    companion object {
        private const val FAQ_DB = "faq.db"
    }
}

package com.meltarix.portal.injection.modules

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.cleaning.AccountDeletionHelper
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences
import dagger.Module
import dagger.Provides

/**
 * Module bound to one account through the UUID it carries.
 */
@Module
class AccountCleanupModule(val accountUuid: String) {

    @Provides
    fun provideAccountUuid(): String = accountUuid

    @Provides
    fun provideMailQuotaPreferences(mailQuotaUpsellPreferences: MailQuotaUpsellPreferences): AccountDataHolder =
        mailQuotaUpsellPreferences

    @Provides
    fun provideTracoConsentStorage(tracoUserConsentStorage: TracoUserConsentStorage): AccountDataHolder =
        tracoUserConsentStorage

    @Provides
    fun provideNotificationManager(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    @Provides
    fun provideAccountDeletionHelper(): AccountDeletionHelper = AccountDeletionHelper()
}

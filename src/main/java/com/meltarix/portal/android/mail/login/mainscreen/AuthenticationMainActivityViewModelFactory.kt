/*
 * Builds the main authentication screen's view model from injected services plus values derived on
 * each create call: the device's primary locale and an app brand resolved from the package name
 * form an AuthenticationConfig, and a tracking source is read from the saved state. Only
 * AuthenticationMainActivityViewModel or a supertype of it can be requested, and these values are
 * computed before that check.
 */
package com.meltarix.portal.android.mail.login.mainscreen

import android.content.Context
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.mainscreen.models.AuthenticationConfig
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.utils.connection.InternetConnectionService
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.authentication.login.AppBrand
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class AuthenticationMainActivityViewModelFactory(
    private val tracker: Tracker,
    private val context: Context,
    private val accountManager: AccountManager,
    private val loginModuleAdapter: LoginModuleAdapter,
    private val connectivityService: InternetConnectionService,
    private val backgroundDispatcher: CoroutineContext
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The first locale in the configuration's list is taken, and the !! throws a
        // NullPointerException if that position yields none.
        val currentLocale: Locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]!!
        val packageName = context.packageName
        val appBrand = AppBrand.of(packageName)
        val authenticationConfig = AuthenticationConfig(locale = currentLocale, appBrand = appBrand)

        val state = extras.createSavedStateHandle()
        // The stored integer is an ordinal into Source.entries: a missing "source" key falls back
        // to 0, the first entry, while an out-of-range value throws IndexOutOfBoundsException.
        val trackingSource = Source.entries[state.get<Int>("source") ?: 0]

        if (modelClass.isAssignableFrom(AuthenticationMainActivityViewModel::class.java)) {
            // The background context is cast to CoroutineDispatcher, so a context that is not a
            // dispatcher fails here with ClassCastException.
            return AuthenticationMainActivityViewModel(
                tracker = tracker,
                source = trackingSource,
                authenticationConfig = authenticationConfig,
                accountManager = accountManager,
                loginModuleAdapter = loginModuleAdapter,
                connectivityService = connectivityService,
                backgroundDispatcher = backgroundDispatcher as CoroutineDispatcher
            )
                    as T
        } else {
            throw IllegalArgumentException("Only ${modelClass.name} can be created by this factory")
        }
    }
}

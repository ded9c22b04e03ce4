/*
 * Keeps the process-wide Dagger graph for login, built by init from a Context and a
 * LoginModuleAdapter plus a ConnectionModule, and exposes it through two accessors.
 */
package com.meltarix.portal.android.mail.login

import android.content.Context
import com.meltarix.portal.android.mail.login.di.ConnectionModule
import com.meltarix.portal.android.mail.login.di.DaggerLoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionComponent
import com.meltarix.portal.android.mail.login.di.LoginInjectionModule
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic

object LoginModule {

    private lateinit var loginInjectionComponent: LoginInjectionComponent

    @JvmStatic
    fun init(context: Context, loginModuleAdapter: LoginModuleAdapter) {
        // A second init call replaces the graph, while callers that already fetched the old
        // component keep using it.
        loginInjectionComponent = DaggerLoginInjectionComponent.builder()
            .loginInjectionModule(LoginInjectionModule(context, loginModuleAdapter))
            .connectionModule(ConnectionModule(context))
            .build()
    }

    @JvmStatic
    @get:JvmName("getLoginInjectionComponent")
    val injectionComponent: LoginInjectionComponent
        get() = loginInjectionComponent

    /**
     * Returns the same stored component viewed as LoginComponent; like injectionComponent, it
     * throws UninitializedPropertyAccessException until init has run.
     */
    @JvmStatic
    fun getLoginComponent(): LoginComponent = loginInjectionComponent
}

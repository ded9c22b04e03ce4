/*
 * Dagger factory whose get builds an EncryptHelper through getInstance with the module's
 * appContext, typed as Any.
 */
package com.meltarix.portal.authentication.di

import com.meltarix.portal.android.lib.authenticator.EncryptHelper

import dagger.internal.Factory

public class AuthenticationInjectionModule_ProvideEncryptHelperFactory(
    public val module: AuthenticationInjectionModule
) : Factory<Any> {

  public override fun get(): Any = EncryptHelper.getInstance(module.appContext)
}

/*
 * Dagger component that builds the Smadi2Component bindings from Smadi2InjectionModule, scoped as
 * Smadi2Scope.
 */
package com.meltarix.portal.android.mail.smadi2.di

import com.meltarix.portal.android.mail.smadi2.data.network.Smadi2Scope

import dagger.Component

@Smadi2Scope
@Component(modules = [Smadi2InjectionModule::class])
internal interface Smadi2InjectionComponent : Smadi2Component

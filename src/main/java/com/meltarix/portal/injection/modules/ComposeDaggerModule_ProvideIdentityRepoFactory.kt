/*
 * Dagger factory for IdentityRepo that asks the compose module's static component on each get. The
 * static provideIdentityRepo lets code that has no factory instance use the same lookup.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo

import dagger.internal.Factory

class ComposeDaggerModule_ProvideIdentityRepoFactory(
  val module: ComposeDaggerModule,
) : Factory<IdentityRepo> {
  override fun `get`(): IdentityRepo {
    return provideIdentityRepo(module)
  }

  companion object {
    /**
     * The cast requires the stored component to be the generated ComposeInjectionComponentImpl.
     * Any other implementation throws ClassCastException.
     */
    @JvmStatic
    fun provideIdentityRepo(instance: ComposeDaggerModule): IdentityRepo {
      // The compose component is set by the module initializer; a missing one throws.
      return (ComposeModule.composeInjectionComponent as DaggerComposeInjectionComponent.ComposeInjectionComponentImpl).provideIdentityRepo()
    }
  }
}

package com.meltarix.portal.injection

import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.injection.modules.AccountCleanupModule
import dagger.Subcomponent

/**
 * Per-account subcomponent of the application graph: it builds the AccountDataCleaner for the
 * account that its AccountCleanupModule carries.
 */
@Subcomponent(modules = [AccountCleanupModule::class])
interface AccountCleanupComponent {

    fun accountDataCleaner(): AccountDataCleaner

    @Subcomponent.Builder
    interface Builder {
        fun accountCleanupModule(module: AccountCleanupModule): Builder

        fun build(): AccountCleanupComponent
    }

    /**
     * First step of builder(): the parent application component hands out the subcomponent's
     * builder.
     */
    class ParentStep {
        fun setParent(parent: ApplicationComponent): Builder = parent.accountCleanupBuilder()
    }

    companion object {
        @JvmStatic
        fun builder(): ParentStep = ParentStep()
    }
}

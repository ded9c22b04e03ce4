/*
 * Fetches the onboarding wizard config document and, on success, persists it into the handler's
 * onboarding wizard config block. Nothing is reported back to the caller, and request errors
 * reaching onError are only logged as warnings.
 */
package com.meltarix.portal.cocosconfig

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.cocos.DefaultCocosRequestExecutor
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.remoteconfig.cocosconfig.CocosOnboardingWizardConfigHandler
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument

import timber.log.Timber

class DownloadOnboardingWizardConfigCommand(
    val cocosConfigHandlerCocos: CocosOnboardingWizardConfigHandler,
    val requestExecutor: DefaultCocosRequestExecutor<OnboardingWizardConfigDocument>) : CompletableCommand {

    @Throws(CommandException::class)
    override fun doCommand() {
        requestExecutor.executeCocosRequest(object : CocosCallback<OnboardingWizardConfigDocument> {

            // Unlike the main config command, no monitoring event is sent and nothing is rethrown,
            // so a failed download leaves the block without a new configuration.
            override fun onError(error: CocosException) {
                Timber.w(error, "CoCoS config request failed.")
            }

            override fun onSuccess(response: OnboardingWizardConfigDocument) {
                val result = response

                Timber.d("DownloadOnboardingWizardConfigCommand Got result: %s", result)

                val block = cocosConfigHandlerCocos.onBoardingWizardConfigBlock
                block.persistConfiguration(result)
                Timber.d("Persisted config block: %s", block)
            }
        })
    }
}

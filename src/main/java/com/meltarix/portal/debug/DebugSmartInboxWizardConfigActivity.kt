/*
 * Debug screen for editing the onboarding wizard config as JSON. On create it reads the stored
 * OnboardingWizardConfigDocument and pretty-prints it with Jackson into an edit text. Done parses
 * the edited text back into that document type and persists it through the shared-preferences
 * wrapper. Reload discards edits by re-reading the stored value, and Cancel leaves without saving.
 * Injection runs in onCreate before the first load, which needs the wrapper.
 */
package com.meltarix.portal.debug

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.mail.mobile.android.mail.R
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.android.remoteconfig.cocosconfig.configblock.OnboardingWizardConfigSharedPrefWrapper
import java.io.IOException
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class DebugSmartInboxWizardConfigActivity : AppCompatActivity() {
    @Inject
    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    /**
     * NONE skips synchronization because the view is only looked up from UI callbacks; the first
     * access must come after setContentView, or findViewById finds nothing.
     */
    private val smartInboxWizardConfigEditText: EditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.smartInboxWizardConfigEditText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_smart_inbox_wizard_config)

        ComponentProvider.getApplicationComponent().inject(this)

        loadConfigDocumentInUi()
    }

    private fun loadConfigDocumentInUi() {
        val config = onboardingWizardConfigSharedPrefWrapper.getOnBoardingWizardConfigDocument()
        val mapper = ObjectMapper()
        val json = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(config)
        smartInboxWizardConfigEditText.setText(json)
    }

    private fun persistJsonString() {
        val mapper = ObjectMapper()
        val jsonConfig =
            mapper.readValue(
                smartInboxWizardConfigEditText.text.toString(),
                OnboardingWizardConfigDocument::class.java,
            )
        onboardingWizardConfigSharedPrefWrapper.persistConfiguration(jsonConfig)
    }

    fun onDoneClicked(applyButtonView: View) {
        // Jackson reports malformed or mismatched JSON as IOException subclasses, so the message
        // is shown on the field and the screen stays open for the text to be corrected.
        try {
            persistJsonString()
        } catch (e: IOException) {
            smartInboxWizardConfigEditText.error = e.message
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    fun onReloadClicked(cancelButtonView: View) {
        loadConfigDocumentInUi()
    }

    fun onCancelClicked(cancelButtonView: View) {
        onBackPressedDispatcher.onBackPressed()
    }
}

/*
 * Builds the advertisement section of a debug drawer and keeps each control in sync with one of
 * two stores: a private SharedPreferences file named by ADVERTISEMENT_DEBUG_PREFERENCES, or
 * suspend setters and flows on Smadi2ModuleAdapter and InboxAdsRepository. onCreateActionView
 * inflates the binding and then runs each init step. Each step reads the current value into a
 * widget and attaches a listener that writes changes back. Adapter calls run in a CoroutineScope
 * on the background dispatcher and switch to the main dispatcher before touching views. The
 * timeout and forced-layer text fields are not saved on edit; storeSettings writes them when the
 * drawer closes or stops.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.android.gms.ads.MobileAds
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import com.meltarix.portal.mail.databinding.AdvertismentDebugModuleBinding
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.PermissionPlayOutBackButtonMode
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutMode
import com.meltarix.portal.repository.InboxAdsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * context is used only during construction, for the preferences file and the two spinner adapters,
 * and is not kept as a field; backgroundDispatcher defaults to Dispatchers.IO.
 */
class AdvertisementModule(
    context: Context,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val inboxAdsRepository: InboxAdsRepository,
    private val smadi2ModuleAdapter: Smadi2ModuleAdapter,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DebugDrawerActionAdapter() {
    /**
     * Holds every coroutine this module starts, including the long-running flow collectors; view
     * updates inside it hop to Dispatchers.Main with withContext.
     */
    private val scope: CoroutineScope = CoroutineScope(backgroundDispatcher)
    /**
     * Set only by onCreateActionView; the init steps and storeSettings, reached through onClosed
     * and onStop, all read it, and reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AdvertismentDebugModuleBinding
    private val preferences = context.getSharedPreferences(ADVERTISEMENT_DEBUG_PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Tail of the chain of excluded-folder writes: each new write waits on the job stored here,
     * and the flow collector checks isActive on it to tell whether a local write is still pending.
     */
    private var excludedFolderWriteJob: Job? = null

    /**
     * The same array backs pppModeAdapter, so a spinner position indexes straight into it; because
     * values() is in declaration order, an enum's ordinal equals its position.
     */
    private val pppModeItems: Array<PermissionPlayOutMode> = PermissionPlayOutMode.values()
    private val pppBackButtonModeItems: Array<PermissionPlayOutBackButtonMode> = PermissionPlayOutBackButtonMode.values()

    private val pppModeAdapter: ArrayAdapter<PermissionPlayOutMode> =
        ArrayAdapter(context, android.R.layout.simple_spinner_item, pppModeItems)

    private val pppBackButtonModeAdapter: ArrayAdapter<PermissionPlayOutBackButtonMode> =
        ArrayAdapter(context, android.R.layout.simple_spinner_item, pppBackButtonModeItems)

    /**
     * Sets the layout for the open drop-down list, separate from the closed spinner's
     * simple_spinner_item.
     */
    init {
        pppModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        pppBackButtonModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    /**
     * Two-way binds the excluded-folders text field to Smadi2ModuleAdapter: keystrokes become
     * queued writes, and values from excludedAdPlacementFoldersFlow are copied into the field on
     * the main thread.
     */
    private fun initAdPlacementExcludedFolder() {
        binding.debugExcludedAdPlacementFolder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Writes run one after another in typing order.
                val text = s.toString()
                // Example: typing a then b starts job1 writing a and job2 writing ab; job2 joins
                // job1 first, so ab is the last value stored.
                val previous = excludedFolderWriteJob
                excludedFolderWriteJob = scope.launch {
                    previous?.join()
                    smadi2ModuleAdapter.setExcludedAdPlacementFolders(text)
                }
            }
        })
        // collectLatest cancels an unfinished main-thread update when a newer value arrives, so
        // only the latest value reaches the field.
        scope.launch {
            smadi2ModuleAdapter.excludedAdPlacementFoldersFlow().collectLatest {
                withContext(Dispatchers.Main) {
                    // Skipping equal values breaks the loop where setText fires afterTextChanged,
                    // which writes the same text back to the adapter and makes the flow emit
                    // again. Moving the cursor to the end keeps typing position after an external
                    // update.
                    // Emissions are ignored while local writes are still pending.
                    if (excludedFolderWriteJob?.isActive != true &&
                        binding.debugExcludedAdPlacementFolder.text.toString() != it
                    ) {
                        binding.debugExcludedAdPlacementFolder.setText(it)
                        binding.debugExcludedAdPlacementFolder.setSelection(it.length)
                    }
                }
            }
        }
    }

    /**
     * Restores the IBA on-demand switch and test-group text from preferences and saves each change
     * immediately; the binding is returned only because of the apply expression.
     */
    private fun initDebugIbaOnDemand(): AdvertismentDebugModuleBinding = binding.apply {
        binding.debugIbaOnDemand.isChecked = preferences.getBoolean(DEBUG_IBA_ON_DEMAND, false)
        binding.debugIbaOnDemand.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean(DEBUG_IBA_ON_DEMAND, isChecked).apply()
        }
        // The watcher is attached before the stored text is set below, so that setText also runs
        // afterTextChanged and writes the same stored value back.
        binding.debugIbaOnDemandTestGroup.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is saved as an empty string, matching the default used when the
                // value is read back.
                val testGroup = s?.toString() ?: ""
                preferences.edit().putString(DEBUG_IBA_ON_DEMAND_TEST_GROUP, testGroup).apply()
            }

        })
        binding.debugIbaOnDemandTestGroup.setText(preferences.getString(DEBUG_IBA_ON_DEMAND_TEST_GROUP, ""))
    }

    /**
     * Inflation must come first, because every init step dereferences the lateinit binding;
     * attachToRoot is false, so the root is returned unattached to parent.
     */
    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = AdvertismentDebugModuleBinding.inflate(inflater, parent, false)

        // The field starts from the config block's inboxAdTimeout, not from the stored
        // IBA_DEBUG_TIMEOUT_DEBUG value; storeSettings later saves whatever the field holds under
        // that key.
        binding.debugIbaTimeout.setText(advertisementConfigBlock.inboxAdTimeout.toString())
        initSmadi2X()
        initAdditionBanner()
        initGoogleBanner()
        initCriteoBanner()
        initAdPlacementExcludedFolder()
        initPPPDebugSettings()
        initDebugInterstitialAdCheckBox()
        initDebugIbaOnDemand()
        initAdInspectionButton()
        initIsSetIBAsExpiryDateEnabled()
        initDebugExpiryDateForAds()

        return binding.root
    }

    /**
     * Unlike the three banner switches, the state is read once with first() instead of collected,
     * so later changes made elsewhere do not move the switch while it is shown.
     */
    private fun initSmadi2X() {
        binding.debugEnableSmadi2X.setOnCheckedChangeListener { _, isChecked ->
            scope.launch {
                smadi2ModuleAdapter.setDebugDrawerSmadi2XFeatureEnabled(isChecked)
            }
        }
        scope.launch {
            smadi2ModuleAdapter.isSmadi2XFromDebugDrawerFeatureEnabled().first().let { isEnabled ->
                withContext(Dispatchers.Main) {
                    binding.debugEnableSmadi2X.isChecked = isEnabled
                }
            }
        }
    }

    /**
     * The switch follows isHTMLBannerFeatureEnabledByDebugDrawerFlow for as long as the scope
     * runs, and user toggles go to setHTMLBannerFeatureEnabled on the background dispatcher.
     */
    private fun initAdditionBanner() {
        binding.debugEnableHtmlBanner.setOnCheckedChangeListener { _, isChecked ->
            scope.launch {
                smadi2ModuleAdapter.setHTMLBannerFeatureEnabled(isChecked)
            }
        }
        scope.launch {
            smadi2ModuleAdapter.isHTMLBannerFeatureEnabledByDebugDrawerFlow().collectLatest { isEnabled ->
                withContext(Dispatchers.Main) {
                    binding.debugEnableHtmlBanner.isChecked = isEnabled
                }
            }
        }
    }

    /**
     * Same pattern as initAdditionBanner, using the Google banner setter and flow.
     */
    private fun initGoogleBanner() {
        binding.debugEnableGoogleBanner.setOnCheckedChangeListener { _, isChecked ->
            scope.launch {
                smadi2ModuleAdapter.setGoogleBannerFeatureEnabled(isChecked)
            }
        }
        scope.launch {
            smadi2ModuleAdapter.isGoogleBannerFeatureEnabledByDebugDrawerFlow().collectLatest { isEnabled ->
                withContext(Dispatchers.Main) {
                    binding.debugEnableGoogleBanner.isChecked = isEnabled
                }
            }
        }
    }

    /**
     * Same pattern as initAdditionBanner, using the Criteo banner setter and flow.
     */
    private fun initCriteoBanner() {
        binding.debugEnableCriteoBanner.setOnCheckedChangeListener { _, isChecked ->
            scope.launch {
                smadi2ModuleAdapter.setCriteoBannerFeatureEnabled(isChecked)
            }
        }
        scope.launch {
            smadi2ModuleAdapter.isCriteoBannerFeatureEnabledByDebugDrawerFlow().collectLatest { isEnabled ->
                withContext(Dispatchers.Main) {
                    binding.debugEnableCriteoBanner.isChecked = isEnabled
                }
            }
        }
    }

    /**
     * Restores the expiry checkbox, then applies its state once right away so the expire-at field
     * and save button start enabled or disabled to match, before the listener takes over.
     */
    private fun initIsSetIBAsExpiryDateEnabled(): AdvertismentDebugModuleBinding = binding.apply {
        binding.chkEnableSetIbaExpiryDate.isChecked =
            preferences.getBoolean(IS_SET_IBA_EXPIRY_DATE_ENABLE, false)
        enableIBAsExpiryWhenChecked(binding.chkEnableSetIbaExpiryDate.isChecked)

        binding.chkEnableSetIbaExpiryDate.setOnCheckedChangeListener { _, isChecked ->
            enableIBAsExpiryWhenChecked(isChecked)
        }
    }

    /**
     * Besides enabling the two controls, this persists the flag, so the call from
     * initIsSetIBAsExpiryDateEnabled rewrites the value it just read.
     */
    private fun enableIBAsExpiryWhenChecked(isEnabled: Boolean): AdvertismentDebugModuleBinding =
        binding.apply {
            binding.edDebugIbaExpireAt.isEnabled = isEnabled
            binding.btnSaveNewExpireAt.isEnabled = isEnabled
            preferences.edit().putBoolean(IS_SET_IBA_EXPIRY_DATE_ENABLE, isEnabled)
                .apply()
        }

    /**
     * Shows the stored offset, or 0 if none was saved; new values are saved only when the save
     * button is pressed, not while typing.
     */
    private fun initDebugExpiryDateForAds(): AdvertismentDebugModuleBinding = binding.apply {
        binding.edDebugIbaExpireAt.hint = "Milliseconds to add to current time"
        binding.edDebugIbaExpireAt.setText(
            preferences.getLong(DEBUG_IBA_EXPIRE_AT, 0).toString()
        )
        binding.btnSaveNewExpireAt.setOnClickListener {
            var message = "Saved successfully!"
            try {
                // Any failure here lands in the catch: 60000 is stored as 60000, while an empty
                // field or 1.5 throws NumberFormatException and the toast shows its message
                // instead of the success text.
                val expireAt = binding.edDebugIbaExpireAt.text?.toString()!!.toLong()
                preferences.edit().putLong(DEBUG_IBA_EXPIRE_AT, expireAt).apply()
            } catch (e: Exception) {
                message = "couldn't save iba expire at, ${e.message}"
                Timber.d(e, "couldn't save iba expire at")
            }
            Toast.makeText(binding.root.context, message, Toast.LENGTH_LONG).show()
        }
        // Runs expireAllInboxAds in the background scope, with no feedback shown when it finishes.
        binding.btnAdIbaExpireAllAds.setOnClickListener {
            scope.launch {
                inboxAdsRepository.expireAllInboxAds()
            }
        }
    }

    /**
     * The listener stores the chosen item's toString() under PPP_DEBUG_MODE, the string that
     * parseValue reads back below; the parsed enum's ordinal is used as the spinner position.
     */
    private fun setupPPPModeSpinner(): AdvertismentDebugModuleBinding = binding.apply {
        binding.debugPppMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                preferences
                    .edit()
                    .putString(PPP_DEBUG_MODE, pppModeItems[position].toString())
                    .apply()
            }
        }
        binding.debugPppMode.adapter = pppModeAdapter

        // An absent key reads as an empty string, so the !! cannot fire; whatever parseValue
        // returns for the stored string decides the initial position.
        val debugMode = PermissionPlayOutMode.Companion.parseValue(
            preferences.getString(PPP_DEBUG_MODE, "")!!
        )
        binding.debugPppMode.setSelection(debugMode.ordinal)
    }

    /**
     * Mirrors setupPPPModeSpinner for PermissionPlayOutBackButtonMode, under the
     * PPP_BACK_BUTTON_ALLOWED key.
     */
    private fun setupPPPBackButtonSpinner(): AdvertismentDebugModuleBinding = binding.apply {
        binding.pppBackButtonAllowed.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    preferences
                        .edit()
                        .putString(PPP_BACK_BUTTON_ALLOWED, pppBackButtonModeItems[position].toString())
                        .apply()
                }
            }
        binding.pppBackButtonAllowed.adapter = pppBackButtonModeAdapter
        val debugBackButtonMode = PermissionPlayOutBackButtonMode.Companion.parseValue(
            preferences.getString(PPP_BACK_BUTTON_ALLOWED, "")!!
        )
        binding.pppBackButtonAllowed.setSelection(debugBackButtonMode.ordinal)
    }

    /**
     * The forced-layer field is only filled here, and its edits reach preferences through
     * storeSettings, while the bypass switch saves on every toggle.
     */
    private fun initPPPDebugSettings(): AdvertismentDebugModuleBinding = binding.apply {
        setupPPPModeSpinner()
        setupPPPBackButtonSpinner()
        binding.bypassPppTimeout.isChecked =
            preferences.getBoolean(PPP_DEBUG_TIMEOUT_BYPASS, false)
        binding.bypassPppTimeout.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean(PPP_DEBUG_TIMEOUT_BYPASS, isChecked).apply()
        }
        binding.pppForcedLayer.setText(
            preferences.getString(
                PPP_DEBUG_FORCED_LAYER_OVERRIDE,
                ""
            )
        )
    }

    /**
     * The value saved here is what isDebugInterstitialToggleOn reports.
     */
    private fun initDebugInterstitialAdCheckBox(): AdvertismentDebugModuleBinding = binding.apply {
        binding.debugInterstitialAd.isChecked =
            preferences.getBoolean(DEBUG_INTERSTITIAL_AD, false)
        binding.debugInterstitialAd.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean(DEBUG_INTERSTITIAL_AD, isChecked).apply()
        }
    }

    /**
     * onClosed and onStop both save the text fields, so edits are kept whichever of the two
     * happens first.
     */
    override fun onClosed() {
        storeSettings()
    }

    override fun onStop() {
        storeSettings()
    }

    /**
     * Saves the two text fields that have no change listeners. The timeout must parse as a Long:
     * 5000 is saved as 5000, while an empty or non-numeric field only logs and shows a toast with
     * the exception message, leaving the old stored timeout in place. The forced layer is saved in
     * either case, as raw text, including an empty string.
     */
    private fun storeSettings(): AdvertismentDebugModuleBinding = binding.apply {
        try {
            binding.debugIbaTimeout
                .text
                .toString()
                .toLong().let {
                    preferences.edit().putLong(IBA_DEBUG_TIMEOUT_DEBUG, it).apply()
                }
        } catch (e: Exception) {
            Timber.d(e, "couldn't save timeout")
            Toast.makeText(
                binding.debugIbaTimeout.context.applicationContext,
                e.message,
                Toast.LENGTH_LONG
            )
                .show()
        }

        preferences.edit()
            .putString(PPP_DEBUG_FORCED_LAYER_OVERRIDE, binding.pppForcedLayer.text.toString())
            .apply()
    }

    /**
     * Reads preferences directly rather than the checkbox, so it works whether or not the view was
     * ever created.
     */
    fun isDebugInterstitialToggleOn(): Boolean {
        return preferences.getBoolean(DEBUG_INTERSTITIAL_AD, false)
    }

    /**
     * Opens the Mobile Ads ad inspector; the callback gets a non-null error only when the
     * inspector fails, and the error is then logged and its message shown in a toast.
     */
    private fun initAdInspectionButton(): AdvertismentDebugModuleBinding = binding.apply {
        binding.adInspection.setOnClickListener {
            MobileAds.openAdInspector(binding.adInspection.context) { adInspectorError ->
                if (adInspectorError != null) {
                    Timber.e(adInspectorError.toString())
                    Toast.makeText(
                        binding.adInspection.context.applicationContext,
                        adInspectorError.message,
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Keys in the ADVERTISEMENT_DEBUG_PREFERENCES file; they are public so code outside this
     * module can read the same entries.
     */
    companion object {
        const val ADVERTISEMENT_DEBUG_PREFERENCES = "debug.advertisement"
        const val IBA_DEBUG_TIMEOUT_DEBUG = "iba_debug_timeout"
        const val PPP_DEBUG_MODE = "ppp_debug_mode"
        const val PPP_BACK_BUTTON_ALLOWED = "ppp_back_button"
        const val PPP_DEBUG_FORCED_LAYER_OVERRIDE = "ppp_debug_forced_override"
        const val PPP_DEBUG_TIMEOUT_BYPASS = "ppp_debug_timeout_bypass"
        const val DEBUG_INTERSTITIAL_AD = "debug_interstitial_ad"
        const val DEBUG_IBA_ON_DEMAND = "iba_on_demand"
        const val DEBUG_IBA_ON_DEMAND_TEST_GROUP = "iba_on_demand_test_group"
        const val IS_SET_IBA_EXPIRY_DATE_ENABLE = "is_set_iba_expiry_date_enabled"
        const val DEBUG_IBA_EXPIRE_AT = "iba_debug_expire_at"
    }
}

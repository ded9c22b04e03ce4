/*
 * Shows and edits the settings of one mail account as a preference screen, finding the account by
 * the UUID in the fragment arguments. onCreate pulls its collaborators from the injection
 * component, loads the XML preferences and wires listeners for signature, remote content, contact
 * and calendar sync, default account and push. onViewCreated then creates the two view models and
 * observes their LiveData for the mail category switches, alert center, account name and
 * one-time-token jump results. Contact and calendar sync share one flow: check the runtime
 * permissions, else show a rationale snackbar or ask, then enable or wipe the sync authority in
 * onRequestPermissionsResult or in the dialog callbacks. onPause copies the edited state back into
 * the account, reschedules push or polling and saves it. When no account matches, the fragment
 * navigates up to its parent activity instead.
 */
package com.meltarix.portal.ui.preferences

import android.Manifest
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CALENDAR
import android.Manifest.permission.WRITE_CONTACTS
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.MainThread
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.Preference.OnPreferenceChangeListener
import androidx.preference.Preference.OnPreferenceClickListener
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.multiprocess.RemoteWorkManager
import androidx.work.workDataOf
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
import com.google.android.material.snackbar.Snackbar.LENGTH_LONG
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Editor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.alertcenter.ui.activity.AlertCenterAccountNotificationsActivity
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.premium.provision.PremiumProvisionNavigationFactory
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.EventType
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.authorities.EnableAuthorityAsyncTask
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import com.meltarix.portal.authorities.WipeAuthorityAsyncTask
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.injection.modules.ApplicationModule_ProvideCustomTabsLauncherFactory
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys
import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import com.meltarix.portal.notifications.NotificationSetting
import com.meltarix.portal.poll.ReschedulePollWorker
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.push.RestartPushWorker
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import com.meltarix.portal.ui.preferences.accountdeletion.AccountDeletionActivity
import com.meltarix.portal.ui.preferences.alert_center.AlertCenterPreference
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModel
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsAvatarViewModelFactory
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements both dialog callbacks so the remove-contacts and remove-calendar dialogs can hand the
 * wipe decision back to removeContacts and removeCalendar.
 */
class AccountSettingsFragment : PreferenceFragmentCompat(),
    DisableContactSyncRemoveContactsDialog.Callback,
    DisableContactSyncRemoveCalendarDialog.Callback {

    /**
     * Used in onPause to request push initialization or instance id removal; set in onCreate and
     * dereferenced with !! from then on.
     */
    private var hostApi: HostApi? = null
    private var trackerHelper: Tracker? = null

    /**
     * Source of the account list, the default account and the storage that Editor writes to. It is
     * set in onCreate before the account lookup, and every later use dereferences it with !!.
     */
    internal var preferences: Preferences? = null

    /**
     * The account this UI is editing.
     */
    internal var account: Account? = null
    /**
     * The contact sync checkbox. It is removed from the sync category when the brand has no
     * contacts authority or the account cannot use contact sync; the field keeps pointing at the
     * detached preference afterwards.
     */
    internal var contactSyncPreference: CheckBoxPreference? = null
    internal var calendarSyncPreference: CheckBoxPreference? = null
    /**
     * Shown in place of a working sync checkbox when the authority is active but the contact or
     * calendar permissions are missing; tapping it re-enables sync once the permissions are back.
     */
    internal var contactPermissionRevokedPreferences: Preference? = null
    internal var calendarPermissionRevokedPreferences: Preference? = null
    /**
     * The push toggle. Its checked state alone decides account.isUsingPush when onPause runs.
     */
    private var accountSyncPreference: CheckBoxPreference? = null
    private var accountSyncCategory: PreferenceCategory? = null
    private var servicesCategory: PreferenceCategory? = null
    internal var alertCenterPreference: AlertCenterPreference? = null
    /**
     * Mail category switches. Their visibility follows
     * shouldShowMailCategoryNotificationTogglesLiveData, and their checked state changes only
     * through updatePreferenceState, because handleToggle rejects the user's direct change.
     */
    internal var preferenceNotificationGeneral: SwitchPreferenceCompat? = null
    internal var preferenceNotificationNewsletter: SwitchPreferenceCompat? = null
    internal var preferenceNotificationOrders: SwitchPreferenceCompat? = null
    internal var preferenceNotificationContractAndSubscriptions: SwitchPreferenceCompat? = null
    internal var preferenceNotificationSocialMedia: SwitchPreferenceCompat? = null

    /**
     * Assigned in onCreate only after an account is found. onPause reads it only behind an account
     * null check, which keeps the uninitialised case from being touched.
     */
    private lateinit var notificationSetting: NotificationSetting
    /**
     * Dismissed when the in-app purchase screen returns and when an account deletion jump result
     * arrives.
     */
    internal var progressDialogFragment: ProgressDialogFragment? = null
    private lateinit var smartInboxPermissionStore: SmartInboxPermissionStore
    /**
     * Filled by the smart inbox permission download in onStart. The smart inbox click listener
     * checks isInitialized first, so taps before the download finishes do nothing.
     */
    internal lateinit var permissionDataList: ArrayList<PermissionData>
    private lateinit var smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher
    private var viewModelFactory: AccountSettingsViewModelFactory? = null
    private var avatarViewModelFactory: AccountSettingsAvatarViewModelFactory? = null
    /**
     * Created in onViewCreated. Everything that reads it, including onResume and the toggle
     * listeners, relies on the view having been created first.
     */
    internal lateinit var viewModel: AccountSettingsViewModel
    internal lateinit var applicationHelper: ApplicationHelper
    internal lateinit var profileAvatarViewModel: AccountSettingsAvatarViewModel
    internal lateinit var navigationFactory: PremiumProvisionNavigationFactory
    /**
     * Holds the smart inbox download subscriptions added in each onStart. onDestroy disposes it,
     * which also cancels a download still in flight.
     */
    private val compositeDisposable = CompositeDisposable()
    internal lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper
    internal lateinit var anaDispatcher: AnaDispatcher
    private var jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory? = null
    internal var iapEntryPointDataCreator: IAPEntryPointDataCreator? = null
    internal lateinit var avatarAndroidPermissions: AvatarAndroidPermissions

    internal lateinit var upsellFeature: UpsellFeature

    internal lateinit var inAppPurchaseActivityLauncher: ActivityResultLauncher<Intent>
    /**
     * Mirrors getIsPayMailOrBypassedLiveData. It stays false until that LiveData emits true, so
     * until then a tap on the alert center opens the upsell flow.
     */
    internal var isPayMailOrBypassed: Boolean = false
    /**
     * Registered in onCreate only when an account is found, so it is uninitialised on the
     * no-account path.
     */
    internal lateinit var accountDeletionActivityLauncher: ActivityResultLauncher<Intent>

    /**
     * When set, onStart sends the mail quota expose event again with this value each time the
     * screen returns.
     */
    internal var lastAccountStorageInfo: AccountStorageInfo? = null
    /**
     * Set by the alert center observer while the feature is enabled, and replayed as an expose
     * event in onStart.
     */
    internal var lastUnreadCount: Int? = null

    /**
     * The contract's result is true once the camera has written to the URI given at launch. The
     * callback then saves the avatar from the view model's avatarUri, not from the launch URI. If
     * that value is null, it shows an error snackbar instead.
     */
    internal val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        if (result) {
            val cameraImageUri = profileAvatarViewModel.avatarUri.value
            if (cameraImageUri == null) {
                Snackbar.make(
                    requireView(),
                    getString(R.string.account_settings_avatar_snackbar_error_no_image_captured),
                    Snackbar.LENGTH_SHORT
                ).show()
                return@registerForActivityResult
            }
            saveAvatarAndShowSnackbar(cameraImageUri)
        }
    }

    /**
     * GetContent passes null when the user cancels the picker; saveAvatarAndShowSnackbar ignores
     * null.
     */
    internal val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ActivityResultCallback { uri -> saveAvatarAndShowSnackbar(uri) }
    )

    /**
     * When the permission is granted, the camera opens at once with the view model's current
     * avatarUri, and only if it is non-null. When it is denied, the snackbar may offer to ask
     * again through this same launcher.
     */
    internal val requestCameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            profileAvatarViewModel.avatarUri.value?.let { takePictureLauncher.launch(it) }
        } else {
            applicationHelper.buildPermissionErrorToggleAvatarSnackbar(
                requestCameraPermissionLauncher,
                R.string.no_camera_permission,
                R.string.settings
            ).show()
        }
    }

    /**
     * Shared by the Android notification settings row and by handleToggle. A grant opens the
     * system notification settings; a category that handleToggle set aside in pendingCategory is
     * applied later in onResume.
     */
    internal val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            navigateToAndroidNotificationSetting()
            return@registerForActivityResult
        }
        applicationHelper.buildPermissionErrorSettingsSnackbar(
            R.string.android_notifications_permission_denied,
            R.string.settings
        ).show()
    }

    /**
     * The mail category whose enable request waits for notifications to be allowed. handleToggle
     * sets it, and onResume turns it on and clears it once NotificationManagerCompat reports
     * notifications enabled.
     */
    internal var pendingCategory: MailCategoryNotificationKeys? = null

    init {
        isPayMailOrBypassed = false
    }

    /**
     * The XML is loaded in onCreate only after an account has been found, so on the no-account
     * path no preferences are ever inflated.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Nothing to do here
    }

    /**
     * Order matters here: the dependencies come first, then the account lookup. The early returns
     * leave notificationSetting, inAppPurchaseActivityLauncher and accountDeletionActivityLauncher
     * uninitialised, so onStart, onResume and onViewCreated check account for null before doing
     * anything.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every collaborator is taken from one component instance, so they all share the same
        // application-scoped graph.
        MailHostApiComponentProvider.mailHostApiComponent.also { mailHostApiComponent ->
            val appComponent = mailHostApiComponent.liveApplicationComponentImpl
            trackerHelper = appComponent.provideTrackerProvider.get()
            preferences = appComponent.providePreferencesProvider.get()
            hostApi = mailHostApiComponent.provideHostApiProvider.get()
            val featureManager = appComponent.provideFeatureManagerProvider.get()
            smartInboxPermissionStore = appComponent.smartInboxPermissionStoreProvider.get()
            viewModelFactory = appComponent.accountSettingsViewModelFactoryProvider.get()
            avatarViewModelFactory = mailHostApiComponent.accountSettingsAvatarViewModelFactoryProvider.get()
            anaDispatcher = AnaDispatcher
            playStoreAvailabilityHelper = appComponent.playStoreAvailabilityHelper()
            jsonAuthorityConfigFactoryFactory = JsonAuthorityConfigFactoryFactory(appComponent.provideApplicationContextProvider.get())
            ApplicationModule_ProvideCustomTabsLauncherFactory.provideCustomTabsLauncher(appComponent.applicationModule)
            iapEntryPointDataCreator = appComponent.iAPEntryPointDataCreator()
            avatarAndroidPermissions = mailHostApiComponent.avatarAndroidPermissionsProvider.get()
            applicationHelper = appComponent.applicationHelperProvider.get()
            smartInboxAccountBrandMatcher = appComponent.smartInboxAccountBrandMatcherProvider.get()
            navigationFactory = appComponent.premiumProvisionNavigationFactoryImplProvider.get() as PremiumProvisionNavigationFactory
            upsellFeature = appComponent.bindUpsellFeatureProvider.get()
        }
        if (arguments != null) {
            // A missing argument reads as an empty UUID and is looked up through getAccount like
            // any other value.
            val uuidBuilder = arguments!!.getString(ARG_ACCOUNT_UUID, "")
            account = preferences!!.getAccount(uuidBuilder)
            // With no matching account the screen navigates up and stops here, before any
            // preference exists.
            if (account == null) {
                handleNoAccountFound()
                return
            }
            notificationSetting = account!!.getNotificationSetting()
            // Load the preferences from an XML resource
            addPreferencesFromResource(R.xml.account_settings)
            val accounts = preferences!!.accounts
            // findPreference returns null for a key that the XML does not define, and the !! uses
            // further down would then throw.
            accountSyncCategory = findPreference(ACCOUNT_SETTINGS_SYNC)
            contactSyncPreference = findPreference(CREATE_SYNC_SERVICE)
            calendarSyncPreference = findPreference(ACTIVATE_CAL_DAV)
            contactPermissionRevokedPreferences = findPreference(CONTACT_SYNC_PERMISSION_REVOKED)
            calendarPermissionRevokedPreferences = findPreference(CALENDAR_SYNC_PERMISSION_REVOKED)
            accountSyncPreference = findPreference(ACCOUNT_REST_PUSH)
            servicesCategory = findPreference(SERVICES_SETTINGS_CATEGORY)
            alertCenterPreference = findPreference(PREF_KEY_ALERT_CENTER_ACCOUNT_NOTIFICATION)
            preferenceNotificationGeneral = findPreference(MAIL_CATEGORY_NOTIFICATION_GENERAL)
            preferenceNotificationNewsletter = findPreference(MAIL_CATEGORY_NOTIFICATION_NEWSLETTER)
            preferenceNotificationOrders = findPreference(MAIL_CATEGORY_NOTIFICATION_ORDERS)
            preferenceNotificationContractAndSubscriptions = findPreference(MAIL_CATEGORY_NOTIFICATION_CONTRACT_N_SUBSCRIPTIONS)
            preferenceNotificationSocialMedia = findPreference(MAIL_CATEGORY_NOTIFICATION_SOCIAL_MEDIA)
            val storagePref = findPreference<StoragePreferenceScreen>(PREF_KEY_STORAGE)!!
            // Gives the storage row a reference back to this fragment as its listener.
            storagePref.listener = this@AccountSettingsFragment
            val signaturePref = findPreference<EditTextPreference>(SIGNATURE)!!
            // Text and summary both start with the stored signature; SignatureChangeListener
            // receives the preference so it can update them after an edit.
            signaturePref.text = account!!.signature
            signaturePref.summary = account!!.signature
            signaturePref.onPreferenceChangeListener = SignatureChangeListener(this@AccountSettingsFragment, signaturePref)
            val personal = findPreference<PreferenceCategory>(ACCOUNT_SETTINGS_PERSONAL)
            val emailSettings = findPreference<Preference>(MY_EMAIL_SETTINGS)
            // The "my email settings" row stays only when at least one of the five brand flags is
            // set. For any other account it is removed from the personal category.
            if (!(account!!.isGMXNet || account!!.isGMXCom || account!!.isMailcom || account!!.isWEBDE || account!!.isEue)) {
                personal!!.removePreference(emailSettings!!)
            } else {
                // Set title and summary according to the brand
                emailSettings!!.title = if (account!!.isGMXNet) {
                    getString(R.string.account_settings_my_mail_title_gmx)
                } else if (account!!.isGMXCom) {
                    getString(R.string.account_settings_my_mail_title_gmx)
                } else {
                    if (account!!.isWEBDE) {
                        getString(R.string.account_settings_my_mail_title_webde)
                    } else if (account!!.isEue) {
                        getString(R.string.account_settings_my_mail_title_eue)
                    } else {
                        getString(R.string.account_settings_my_mail_title_mailcom)
                    }
                }
                emailSettings.summary = getString(R.string.account_settings_my_mail_summary)
                // The click opens the same URL resource whatever the brand, through openBrowser,
                // which falls back to a snackbar when no browser resolves.
                emailSettings.onPreferenceClickListener = Preference.OnPreferenceClickListener { preference: Preference ->
                    openBrowser(getString(R.string.gmx_my_account_url))
                    true
                }
            }
            val accountNotifyPreference = findPreference<CheckBoxPreference>(ACCOUNT_NOTIFY)!!
            val accountVibratePreference = findPreference<CheckBoxPreference>(ACCOUNT_VIBRATE)!!
            val accountRingtonePreference = findPreference<MaterialRingtonePreference?>(ACCOUNT_RINGTONE)!!

            val androidNotificationSettings = findPreference<Preference>(ANDROID_NOTIFICATION_SETTINGS)!!
            // If notifications are fully enabled, the tap opens the system settings page. If
            // notifications are off at app level, it asks for POST_NOTIFICATIONS instead, and a
            // grant then opens the settings page through notificationPermissionLauncher. In every
            // case the click is consumed.
            androidNotificationSettings.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                if (areAndroidNotificationsEnabled()) {
                    navigateToAndroidNotificationSetting()
                } else if (!NotificationManagerCompat.from(
                        requireContext()
                    ).areNotificationsEnabled()
                ) {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                true
            }

            // These three stay in the XML but are never shown here. onPause still reads their
            // stored state.
            accountNotifyPreference.isVisible = false
            accountVibratePreference.isVisible = false
            accountRingtonePreference.isVisible = false

            val preventLoadingRemoteContent = findPreference<CheckBoxPreference>(PREVENT_LOADING_REMOTE_CONTENT)!!
            // The checkbox means "prevent", so the account flag is its negation. Checking the box
            // stores isLoadExternalContentEnabled = false, and unchecking it stores true.
            preventLoadingRemoteContent.isChecked = !account!!.isLoadExternalContentEnabled
            preventLoadingRemoteContent.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any ->
                val checkBoxState = (newValue as Boolean)
                account!!.isLoadExternalContentEnabled = !checkBoxState
                true
            }
            // This also sets up the check frequency list, which depends on the same Play Services
            // state.
            initPushPreference()
            // Returning true lets the framework apply newValue. Unchecking therefore clears the
            // box at once, even though the decision to wipe contacts is left to the dialog or to
            // the permission flow.
            contactSyncPreference!!.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any ->
                if ((newValue as Boolean)) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            WRITE_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The box is checked before the authority is enabled for the account's sync
                        // account.
                        contactSyncPreference!!.isChecked = true
                        // The contacts provider authority is enabled for the account's Android
                        // sync account, which AndroidAccountLazy supplies.
                        EnableAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.contacts")
                        contactPermissionRevokedPreferences!!.isVisible = false
                        contactSyncPreference!!.isEnabled = true
                    } else if (shouldShowRequestPermissionRationale(READ_CONTACTS) || shouldShowRequestPermissionRationale(
                            WRITE_CONTACTS
                        )
                    ) {
                        // When the system wants a rationale, a snackbar with an OK action asks
                        // again with the same request code. Otherwise the request goes straight to
                        // the system dialog.
                        showContactPermissionRequestSnackBar(REQUEST_MANAGE_CONTACTS)
                    } else {
                        requestPermissions(PERMISSIONS_CONTACT, REQUEST_MANAGE_CONTACTS)
                    }
                } else { // Let the user decide if contacts must be wiped from the external contacts store or not
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            READ_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            WRITE_CONTACTS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Shown on the child fragment manager under a fixed tag. The actual wipe
                        // happens only if the dialog reaches removeContacts.
                        val fragmentManager = childFragmentManager
                        DisableContactSyncRemoveContactsDialog().show(fragmentManager, "remove_contacts_dialog")
                    } else if (shouldShowRequestPermissionRationale(READ_CONTACTS) || shouldShowRequestPermissionRationale(
                            WRITE_CONTACTS
                        )
                    ) {
                        showContactPermissionRequestSnackBar(REQUEST_MANAGE_CONTACTS_FOR_DISABLE_SYNC)
                    } else {
                        requestPermissions(PERMISSIONS_CONTACT, REQUEST_MANAGE_CONTACTS_FOR_DISABLE_SYNC)
                    }
                }
                true
            }
            // The revoked row recovers sync when the permissions have been granted in the
            // meantime, for example in system settings. Otherwise it runs the same
            // rationale-or-request branch as the checkbox.
            contactPermissionRevokedPreferences!!.onPreferenceClickListener = Preference.OnPreferenceClickListener { _: Preference? ->
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        READ_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        WRITE_CONTACTS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    contactPermissionRevokedPreferences!!.isVisible = false
                    contactSyncPreference!!.isEnabled = true
                    contactSyncPreference!!.isChecked = true
                    EnableAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.contacts")
                } else if (shouldShowRequestPermissionRationale(READ_CONTACTS) || shouldShowRequestPermissionRationale(
                        WRITE_CONTACTS
                    )
                ) {
                    showContactPermissionRequestSnackBar(REQUEST_MANAGE_CONTACTS)
                } else {
                    requestPermissions(PERMISSIONS_CONTACT, REQUEST_MANAGE_CONTACTS)
                }
                true
            }
            val brand = AccountBrand.getFromInt(
                account!!.brand
            )
            // Contact sync is offered only when the brand's authority config lists the contacts
            // authority and the account itself can use contact sync. Otherwise the checkbox is
            // disabled and removed from the category.
            if (jsonAuthorityConfigFactoryFactory!!.authorityConfigFactory(
                        brand
                    ).hasAuthority("com.android.contacts") &&
                (account!!.canUseContactSync())
            ) {
                // The asynchronous check sets the initial UI. A null or unlisted result falls
                // through to the empty else branch and leaves the checkbox as the XML defines it.
                ContactsAuthorityCheckTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)) { result: ContactsAuthorityCheckResult? ->
                    when (result) {
                        ContactsAuthorityCheckResult.SUCCESS_INACTIVE -> {
                            contactPermissionRevokedPreferences!!.isVisible = false
                            contactSyncPreference!!.isEnabled = true
                            contactSyncPreference!!.isChecked = false
                        }
                        ContactsAuthorityCheckResult.SUCCESS_ACTIVE -> {
                            contactPermissionRevokedPreferences!!.isVisible = false
                            contactSyncPreference!!.isEnabled = true
                            contactSyncPreference!!.isChecked = true
                        }
                        // The server does not speak CardDAV, so the checkbox is hidden altogether;
                        // it is still unchecked and enabled, so the hidden state is consistent.
                        ContactsAuthorityCheckResult.FAIL_NOT_CARDDAV_SERVER -> {
                            contactPermissionRevokedPreferences!!.isVisible = false
                            contactSyncPreference!!.isChecked = false
                            contactSyncPreference!!.isEnabled = true
                            contactSyncPreference!!.isVisible = false
                        }
                        // Sync is active but the permissions are gone. The revoked row appears and
                        // the checkbox is disabled, with its checked state left untouched.
                        ContactsAuthorityCheckResult.FAIL_ACTIVE_NO_PERMISSION -> {
                            contactPermissionRevokedPreferences!!.isVisible = true
                            contactSyncPreference!!.isEnabled = false
                        }
                        else -> {}
                    }
                }.execute("com.android.contacts")
            } else {
                contactSyncPreference!!.isEnabled = false
                accountSyncCategory!!.removePreference(contactSyncPreference!!)
            }
            // The app label from the label resource is put into the summary's format argument.
            calendarSyncPreference!!.summary =
                getString(R.string.account_settings_activate_cal_dav_summary, getString(R.string.label))
            // Mirrors the contact listener step by step, using the calendar permissions, the
            // calendar request codes and the calendar provider authority.
            calendarSyncPreference!!.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any ->
                if ((newValue as Boolean)) {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            READ_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            WRITE_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        calendarSyncPreference!!.isChecked = true
                        EnableAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.calendar")
                        calendarPermissionRevokedPreferences!!.isVisible = false
                        calendarSyncPreference!!.isEnabled = true
                    } else if (shouldShowRequestPermissionRationale(READ_CALENDAR) || shouldShowRequestPermissionRationale(
                            WRITE_CALENDAR
                        )
                    ) {
                        showCalendarPermissionRequestSnackBar(REQUEST_MANAGE_CALENDAR)
                    } else {
                        requestPermissions(PERMISSIONS_CALENDAR, REQUEST_MANAGE_CALENDAR)
                    }
                } else { // Let the user decide if calendars must be wiped from the external calendar store or not
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            READ_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            WRITE_CALENDAR
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        val fragmentManager = childFragmentManager
                        DisableContactSyncRemoveCalendarDialog().show(fragmentManager, "remove_calendar_dialog")
                    } else if (shouldShowRequestPermissionRationale(READ_CALENDAR) || shouldShowRequestPermissionRationale(
                            WRITE_CALENDAR
                        )
                    ) {
                        showCalendarPermissionRequestSnackBar(REQUEST_MANAGE_CALENDAR_FOR_DISABLE_SYNC)
                    } else {
                        requestPermissions(PERMISSIONS_CALENDAR, REQUEST_MANAGE_CALENDAR_FOR_DISABLE_SYNC)
                    }
                }
                true
            }
            // Mirrors the contact revoked-row listener, using the calendar permissions and the
            // calendar authority.
            calendarPermissionRevokedPreferences!!.onPreferenceClickListener = Preference.OnPreferenceClickListener { _: Preference? ->
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        READ_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        requireContext(),
                        WRITE_CALENDAR
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    calendarPermissionRevokedPreferences!!.isVisible = false
                    calendarSyncPreference!!.isEnabled = true
                    calendarSyncPreference!!.isChecked = true
                    EnableAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.calendar")
                } else if (shouldShowRequestPermissionRationale(READ_CALENDAR) || shouldShowRequestPermissionRationale(
                        WRITE_CALENDAR
                    )
                ) {
                    showCalendarPermissionRequestSnackBar(REQUEST_MANAGE_CALENDAR)
                } else {
                    requestPermissions(PERMISSIONS_CALENDAR, REQUEST_MANAGE_CALENDAR)
                }
                true
            }
            // calendar sync is only checked for WEB.DE, GMX and mail.com accounts
            val brandCalendar = AccountBrand.getFromInt(
                account!!.brand
            )
            // Calendar sync needs both the calendar authority in the brand config and one of four
            // brand flags. Failing either check, it is disabled and removed the same way.
            if (jsonAuthorityConfigFactoryFactory!!.authorityConfigFactory(
                        brandCalendar
                    ).hasAuthority("com.android.calendar")
            ) {
                if (account!!.isWEBDE || account!!.isGMXNet || account!!.isGMXCom || account!!.isMailcom) {
                    // Unlike the contacts check, a null or unlisted result resets the row to
                    // enabled and unchecked, with the revoked row hidden.
                    CalendarAuthorityCheckTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)) { result: CalendarAuthorityCheckResult? ->
                        when (result) {
                            CalendarAuthorityCheckResult.SUCCESS_INACTIVE -> {
                                calendarPermissionRevokedPreferences!!.isVisible = false
                                calendarSyncPreference!!.isEnabled = true
                                calendarSyncPreference!!.isChecked = false
                            }
                            CalendarAuthorityCheckResult.SUCCESS_ACTIVE -> {
                                calendarPermissionRevokedPreferences!!.isVisible = false
                                calendarSyncPreference!!.isEnabled = true
                                calendarSyncPreference!!.isChecked = true
                            }
                            CalendarAuthorityCheckResult.FAIL_NOT_CALDAV_SERVER -> {
                                calendarPermissionRevokedPreferences!!.isVisible = false
                                calendarSyncPreference!!.isChecked = false
                                calendarSyncPreference!!.isEnabled = true
                                calendarSyncPreference!!.isVisible = false
                            }
                            CalendarAuthorityCheckResult.FAIL_ACTIVE_NO_PERMISSION -> {
                                calendarPermissionRevokedPreferences!!.isVisible = true
                                calendarSyncPreference!!.isEnabled = false
                            }
                            else -> {
                                calendarPermissionRevokedPreferences!!.isVisible = false
                                calendarSyncPreference!!.isEnabled = true
                                calendarSyncPreference!!.isChecked = false
                            }
                        }
                    }.execute("com.android.calendar")
                } else {
                    calendarSyncPreference!!.isEnabled = false
                    accountSyncCategory!!.removePreference(calendarSyncPreference!!)
                }
            } else {
                calendarSyncPreference!!.isEnabled = false
                accountSyncCategory!!.removePreference(calendarSyncPreference!!)
            }

            val defaultAccountPreference = findPreference<CheckBoxPreference>(DEFAULT_ACCOUNT)!!
            // Pre-checked when this account equals the stored default account, compared through
            // ==.
            defaultAccountPreference.isChecked = (account == preferences!!.defaultAccount)
            // A null account list and a list with fewer than two entries are treated alike.
            if (accounts == null || accounts.size < 2) {
                defaultAccountPreference.isEnabled = false
                /*
                 * If we have only one account it is by definition the default account.
                 */
                personal!!.removePreference(defaultAccountPreference)
            }
            // Only checking writes the default UUID under "defaultAccountUuid". Unchecking writes
            // nothing, so the previous default stays stored.
            defaultAccountPreference.onPreferenceChangeListener = OnPreferenceChangeListener { preference: Preference?, newValue: Any ->
                if (newValue as Boolean) {
                    val editor = Editor(preferences!!.storage)
                    editor.putString("defaultAccountUuid", account!!.mUuid)
                    editor.apply()
                }
                true
            }
            // Whatever the purchase screen returns, the progress dialog is dismissed if one is
            // set.
            inAppPurchaseActivityLauncher = setupInAppPurchaseActivityLauncher {
                progressDialogFragment?.dismiss()
            }

            // Activity result launchers must be registered while the fragment is being created,
            // which is why this happens in onCreate. RESULT_OK from the deletion screen is handled
            // like a missing account, so the screen leaves.
            accountDeletionActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    handleNoAccountFound()
                }
            }
        } else {
            handleNoAccountFound()
            return
        }
    }

    @MainThread
    private fun navigateToAndroidNotificationSetting() {
        startActivity(getNotificationSettingsIntent())
    }

    /** A denied permission's snackbar, whose action opens this app's system settings page. */
    private fun ApplicationHelper.buildPermissionErrorSettingsSnackbar(message: Int, action: Int): Snackbar =
        ColoredSnackbar.make(requireView(), message, LENGTH_LONG).setAction(action, AppSettingsClickListener(this@AccountSettingsFragment))

    /** As above for the avatar's camera; while the system still lets the app ask, the action asks again. */
    private fun ApplicationHelper.buildPermissionErrorToggleAvatarSnackbar(
        launcher: ActivityResultLauncher<String>,
        message: Int,
        action: Int
    ): Snackbar = if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
        ColoredSnackbar.make(requireView(), message, LENGTH_LONG).setAction(action) { launcher.launch(Manifest.permission.CAMERA) }
    } else {
        buildPermissionErrorSettingsSnackbar(message, action)
    }

    /**
     * checkSelfPermission answers only GRANTED or DENIED, so "not denied" means granted.
     */
    private fun ApplicationHelper.permissionIsNotDenied(activity: Activity, permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_DENIED

    /**
     * Needs notifications enabled at app level. On 13 and above it also needs POST_NOTIFICATIONS
     * not denied.
     */
    @MainThread
    private fun areAndroidNotificationsEnabled(): Boolean =
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            applicationHelper.permissionIsNotDenied(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            )) &&
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    /**
     * On Android 13 and above this opens the app-level notification page. Below that it opens the
     * page of the channel named "C-" followed by the account UUID, so uuid "abc" gives channel
     * "C-abc". A null or blank UUID throws IllegalArgumentException before any intent is returned.
     */
    fun getNotificationSettingsIntent(): Intent {
        val notificationSettingIntent = if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        } else {
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                val uuid = account!!.mUuid
                if (uuid.isNullOrBlank()) {
                    throw IllegalArgumentException("uuid can't be null/empty/blank")
                }

                val channelId = "C-$uuid"
                putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            }
            intent
        }

        // Both variants carry the package name so the settings screen knows which app to show.
        return notificationSettingIntent.apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().applicationContext.packageName)
        }
    }

    /**
     * The parent intent is marked with "no_matching_account". If the activity should recreate its
     * task or is the task root, a new back stack is built from the parent; otherwise it navigates
     * up within the current task. An activity without a parent intent stays where it is.
     */
    fun handleNoAccountFound() {
        requireActivity().parentActivityIntent?.also { parentIntent ->
            parentIntent.putExtra("no_matching_account", true)
            if (requireActivity().shouldUpRecreateTask(parentIntent) ||
                requireActivity().isTaskRoot
            ) {
                TaskStackBuilder.create(requireActivity())
                    .addNextIntentWithParentStack(parentIntent)
                    .startActivities()
            } else {
                requireActivity().navigateUpTo(parentIntent)
            }
        }
    }

    /**
     * Called from onViewCreated and again from every onResume. Each call observes with
     * viewLifecycleOwner and then asks the view model to recompute visibility for this account.
     */
    fun initMailCategoryPreferences() {
        viewModel.shouldShowMailCategoryNotificationTogglesLiveData.observe(
            viewLifecycleOwner
        ) { shouldShow ->
            preferenceNotificationGeneral!!.isVisible = shouldShow
            preferenceNotificationNewsletter!!.isVisible = shouldShow
            preferenceNotificationOrders!!.isVisible = shouldShow
            preferenceNotificationContractAndSubscriptions!!.isVisible = shouldShow
            preferenceNotificationSocialMedia!!.isVisible = shouldShow
        }
        viewModel.shouldShowMailCategoryNotificationToggles(account!!)
    }

    /**
     * Maps a category key to its switch. Keys without a switch resolve to null and are ignored.
     */
    private fun updatePreferenceState(key: MailCategoryNotificationKeys, value: Boolean) {
        val preference = when (key) {
            MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_GENERAL_ENABLED -> preferenceNotificationGeneral
            MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_NEWSLETTER_ENABLED -> preferenceNotificationNewsletter
            MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_ORDERS_ENABLED -> preferenceNotificationOrders
            MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_CONTRACTS_ENABLED -> preferenceNotificationContractAndSubscriptions
            MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_SOCIAL_ENABLED -> preferenceNotificationSocialMedia
            else -> null
        }
        preference?.isChecked = value
    }

    /**
     * The row shows a loading summary and becomes visible, together with the services category,
     * only when the download reported data and the brand is supported. Otherwise only the row is
     * hidden, and the category keeps whatever visibility it had.
     */
    fun initSmartInboxPreference(show: Boolean) {
        findPreference<Preference>(PREF_KEY_SMART_INBOX)!!.apply {
            if (show && smartInboxAccountBrandMatcher.isAccountSupported(account!!)) {
                summary = requireContext().getString(R.string.account_settings_smart_inbox_loading)
                isVisible = true
                servicesCategory!!.isVisible = true
            } else {
                isVisible = false
            }

            // The overview activity receives the account UUID and the downloaded permission list
            // as a parcelable extra.
            onPreferenceClickListener = OnPreferenceClickListener {
                if (::permissionDataList.isInitialized) {
                    val intent = Intent(requireContext(), SmartInboxSettingsOverviewActivity::class.java)
                    intent.putExtra("ACCOUNT_UUID", account!!.mUuid)
                    intent.putParcelableArrayListExtra("PERMISSION_DATA", permissionDataList)
                    startActivity(intent)
                }
                true
            }
        }
    }

    /**
     * REQUEST_MANAGE_CALENDAR selects the enable rationale, and any other code selects the removal
     * rationale. The snackbar stays until OK, which asks again with the same code, so the answer
     * reaches the matching branch of onRequestPermissionsResult.
     */
    fun showCalendarPermissionRequestSnackBar(requestCode: Int) {
        val calendarPermissionType = if (requestCode == REQUEST_MANAGE_CALENDAR) {
            R.string.calendarsync_read_write_calendar_permission_rational
        } else {
            R.string.calendarsync_calendar_removal_read_write_calendar_permission_rational
        }

        ColoredSnackbar.make(
            requireView(),
            calendarPermissionType,
            LENGTH_INDEFINITE
        ).apply {
            setAction(android.R.string.ok) { requestPermissions(PERMISSIONS_CALENDAR, requestCode) }
            show()
        }
    }

    /**
     * Same as the calendar version, with REQUEST_MANAGE_CONTACTS choosing between the enable and
     * the removal text.
     */
    fun showContactPermissionRequestSnackBar(requestCode: Int) {
        val contactPermissionType = if (requestCode == REQUEST_MANAGE_CONTACTS) {
            R.string.contactsync_read_write_contacts_permission_rational
        } else {
            R.string.contactsync_contacts_removal_read_write_contacts_permission_rational
        }

        ColoredSnackbar.make(
            requireView(),
            contactPermissionType,
            LENGTH_INDEFINITE
        ).apply {
            setAction(android.R.string.ok) { requestPermissions(PERMISSIONS_CONTACT, requestCode) }
            show()
        }
    }

    /**
     * Does nothing once the view is gone. When the system no longer offers a rationale for either
     * permission, it shows the given message resource pointing the user to settings; otherwise it
     * shows the rationale snackbar that can ask again.
     */
    fun showNoCalendarPermissionSnackBar(requestCode: Int, stringResource: Int) {
        if (view != null) {
            if (!shouldShowRequestPermissionRationale(READ_CALENDAR) &&
                !shouldShowRequestPermissionRationale(WRITE_CALENDAR)
            ) {
                ColoredSnackbar.make(requireView(), stringResource, LENGTH_LONG).show()
            } else {
                showCalendarPermissionRequestSnackBar(requestCode)
            }
        }
    }

    fun showNoContactPermissionSnackBar(requestCode: Int, stringResource: Int) {
        if (view != null) {
            if (!shouldShowRequestPermissionRationale(READ_CONTACTS) &&
                !shouldShowRequestPermissionRationale(WRITE_CONTACTS)
            ) {
                ColoredSnackbar.make(requireView(), stringResource, LENGTH_LONG).show()
            } else {
                showContactPermissionRequestSnackBar(requestCode)
            }
        }
    }

    /**
     * Example: with Play Services present but outdated (available false, missing false, and a
     * user-resolvable error), the error row is visible, and the push toggle is visible but
     * disabled and unchecked. The check frequency list is visible too. With services fully
     * available, the error row and the list are hidden, and the toggle follows
     * account.isUsingPush.
     */
    fun initPushPreference() {
        // Push settings
        val pushPreference = findPreference<PreferenceScreen>(ACCOUNT_REST_PUSH_ERROR)
        val googlePlayServicesAvailable = playStoreAvailabilityHelper.isGooglePlayServiceAvailable()
        if (pushPreference != null) {
            pushPreference.isVisible = !googlePlayServicesAvailable &&
                !playStoreAvailabilityHelper.isGooglePlayServiceMissing() &&
                playStoreAvailabilityHelper.googleApiAvailabilityClient
                    .isUserResolvableError(
                        playStoreAvailabilityHelper.googleApiAvailabilityClient
                            .isGooglePlayServicesAvailable(
                                playStoreAvailabilityHelper.context,
                                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            )
                    )
            // Tapping the error row asks Play Services to start its own resolution flow in this
            // activity.
            pushPreference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(requireActivity())
                true
            }
        } else {
            Timber.w("Play service error UI block not found! Error messages won't be displayed")
        }
        accountSyncPreference!!.isVisible = !playStoreAvailabilityHelper.isGooglePlayServiceMissing()
        accountSyncPreference!!.isEnabled = googlePlayServicesAvailable
        accountSyncPreference!!.isChecked = googlePlayServicesAvailable && account!!.isUsingPush
        // Accepting the change is all this listener does; the checked state is read in onPause.
        accountSyncPreference!!.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any? ->
            true
        }

        // push settings end

        val checkFrequency = findPreference<ListPreference>(ACCOUNT_CHECK_FREQUENCY)!!
        // The no-push arrays always fill the list. If the account's interval, as a string, is not
        // among the entry values, ListPreference shows no selection.
        checkFrequency.setEntries(R.array.account_settings_check_frequency_entries_no_push)
        checkFrequency.setEntryValues(R.array.account_settings_check_frequency_values_no_push)
        checkFrequency.value = account!!.mAutomaticCheckIntervalMinutes.toString()
        checkFrequency.onPreferenceChangeListener = Preference.OnPreferenceChangeListener { preference: Preference, newValue: Any? ->
            true
        }
        // Polling frequency is only offered when push through Play Services is not possible.
        checkFrequency.isVisible = !googlePlayServicesAvailable
    }

    /**
     * The avatar sheet's camera option. With the camera permission the camera opens at once, if an
     * image URI could be created; without it, the permission is asked for and the sheet stays open.
     */
    fun takePicture() {
        // The permission is checked against the application context held by
        // avatarAndroidPermissions.
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            avatarAndroidPermissions.appContext,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        profileAvatarViewModel.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_CAMERA)
        if (hasCameraPermission) {
            // The stored URI becomes null when none could be created.
            val uri = profileAvatarViewModel.cameraHelper.createImageUri()?.also { takePictureLauncher.launch(it) }
            profileAvatarViewModel.externalAccountAvatarUri = uri
            profileAvatarViewModel.hideSheet()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** The avatar sheet's gallery option: the picker opens only if a target URI was created. */
    fun uploadFromGallery() {
        profileAvatarViewModel.callTracker(MailTrackerSections.ACCOUNT_SETTINGS_PROFILE_IMAGE_OPTIONS_GALLERY)
        // The created URI is stored on the view model, but the picker's result comes back
        // separately through pickImageLauncher.
        val uri = profileAvatarViewModel.cameraHelper
            .createImageUri()
            ?.also { pickImageLauncher.launch("image/*") }
        profileAvatarViewModel.externalAccountAvatarUri = uri
        // The sheet closes either way.
        profileAvatarViewModel.hideSheet()
    }

    /**
     * A null URI from a cancelled pick does nothing. If reading or saving the image fails, a null
     * savedUri is still passed to saveAvatarImageUri along with the email, where a null email
     * becomes empty.
     */
    fun saveAvatarAndShowSnackbar(uri: Uri?) {
        // If an image was picked, save it and offer uploading it to the cloud
        if (uri != null) {
            // The picked image is copied into the app's storage, and the copy becomes the avatar.
            val savedUri = profileAvatarViewModel.cameraHelper.readImageFromStream(uri)
                ?.let { profileAvatarViewModel.cameraHelper.saveBitmapToFile(it) }
            profileAvatarViewModel.saveAvatarImageUri(savedUri, account!!.email.orEmpty())
            // Any brand value other than 3 offers uploading to the cloud, naming the brand's
            // user-visible string in the text.
            if (account!!.brand != 3) {
                val view = requireView()
                val snackbar = Snackbar.make(
                    view,
                    view.context.getString(
                        R.string.account_settings_avatar_snackbar_upload_to_cloud,
                        AccountBrand.getFromInt(account!!.brand).userVisibleStr
                    ),
                    LENGTH_LONG
                )

                // The upload uses the originally picked URI, not the saved copy. A tap while
                // accountId is still null does nothing.
                snackbar.setAction(
                    view.context.getString(R.string.account_settings_avatar_snackbar_upload_to_cloud_action)
                ) {
                    // The upload waits until the view model knows its account.
                    profileAvatarViewModel.accountId?.let { accountId ->
                        profileAvatarViewModel.cloudPlugin.startUploadToCloud(uri, accountId, 0L)
                    }
                }
                snackbar.show()
            }
        }
    }

    /**
     * The view intent is resolved first, so devices without a handler get the login module's "no
     * browser" snackbar instead of an exception.
     */
    fun openBrowser(permissionUrl: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, permissionUrl.toUri())
        if (browserIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(browserIntent)
        } else {
            ColoredSnackbar.make(
                requireView(),
                com.meltarix.portal.android.mail.login.R.string.error_no_browser,
                LENGTH_LONG
            ).show()
        }
    }

    /**
     * Returns early without an account, since onStart already navigates away in that case.
     */
    override fun onResume() {
        super.onResume()
        if (account == null) {
            return
        }

        // The pending category is always enabled with true, whatever value the user had toggled.
        // It stays pending across resumes until notifications are allowed.
        pendingCategory?.let { category ->
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.setMailCategoryNotification(
                    category,
                    account!!.toAccountId(),
                    true
                )
                pendingCategory = null
            }
        }
        // Replays the latest known category states, because the switches may have been rebound
        // since they were last applied.
        viewModel.mailCategoryNotificationStatesLiveData.value?.let { mailCategoryNotificationStatesMap ->
            mailCategoryNotificationStatesMap.forEach { (key, value) ->
                updatePreferenceState(
                    key = key,
                    value = value
                )
            }
        }
        initMailCategoryPreferences()
    }

    /**
     * Runs on every start, so tracking events and the smart inbox download repeat each time the
     * screen returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        if (account == null) {
            handleNoAccountFound()
            return
        }

        viewModel.track(
            Tracking2Event.AccountSettings.AccountSetting,
            account!!.toAccountId(),
            listOf(EventType(0))
        )

        lastAccountStorageInfo?.let { accountStorageInfo ->
            viewModel.trackMailQuotaExposeEvent(
                account!!.toAccountId(),
                accountStorageInfo,
                getString(R.string.mc_mail_accountsettings)
            )
        }
        lastUnreadCount?.let { unreadCount ->
            viewModel.trackAccountNotificationExposeEvent(
                account!!.toAccountId(),
                unreadCount
            )
        }

        if (smartInboxAccountBrandMatcher.isAccountSupported(account!!)) {
            val smartInboxPreference = findPreference<Preference>(PREF_KEY_SMART_INBOX)!!
            // Three of the brand flags show the row before the download; for other supported
            // accounts the row waits for the result.
            if (account!!.isWEBDE || account!!.isGMXNet || account!!.isEue) {
                smartInboxPreference.isVisible = true
            }
            val downloadSuccessCall = smartInboxPermissionStore
                .downloadPermissions(account!!.mUuid)
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result: List<PermissionData> ->
                        permissionDataList = result as ArrayList<PermissionData>
                        initSmartInboxPreference(permissionDataList.isNotEmpty())
                    }
                ) { initSmartInboxPreference(false) }
            // Added so onDestroy can cancel a download that is still running.
            compositeDisposable.add(downloadSuccessCall)
        }
    }

    /**
     * Order matters: isUsingPush is written before the poll interval is computed, because the
     * interval depends on it. The account is saved last so that every change in this method is
     * persisted together.
     */
    override fun onPause() {
        super.onPause()
        val defaultAccountPreference = findPreference<CheckBoxPreference>(DEFAULT_ACCOUNT)
        // A checked default box rewrites the default UUID on every pause, whatever happened in the
        // listener.
        if (preferences != null && defaultAccountPreference != null && defaultAccountPreference.isChecked) {
            val editor = Editor(preferences!!.storage)
            editor.putString("defaultAccountUuid", account!!.mUuid)
            editor.apply()
        }
        val accountNotifyPreference = findPreference<CheckBoxPreference>(ACCOUNT_NOTIFY)
        if (account != null && accountNotifyPreference != null) {
            // A checked box copies true into the notification setting; an unchecked box leaves the
            // stored value as it was. The vibrate block below follows the same rule.
            if (accountNotifyPreference.isChecked) {
                notificationSetting.isMailNotificationEnabled = accountNotifyPreference.isChecked
            }
        }
        val accountVibratePreference = findPreference<CheckBoxPreference>(ACCOUNT_VIBRATE)
        if (account != null && accountVibratePreference != null) {
            if (accountVibratePreference.isChecked) {
                notificationSetting.setVibrate(accountVibratePreference.isChecked)
            }
        }
        // ringtone preference special handling
        val accountRingtonePreference = findPreference<MaterialRingtonePreference>(ACCOUNT_RINGTONE)
        if (account != null && accountRingtonePreference != null) {
            // The ringtone is read from the SharedPreferences key. Any non-null value, including
            // the empty string that onActivityResult stores for "none", turns ringing on with that
            // ringtone. A missing value clears the ringtone only if ringing is on, and leaves
            // ringing itself enabled.
            val selectedRingtone = preferenceManager.sharedPreferences!!.getString(ACCOUNT_RINGTONE, null)
            if (selectedRingtone != null) {
                notificationSetting.setRing(true)
                notificationSetting.setRingtone(selectedRingtone)
            } else {
                if (notificationSetting.isRing()) {
                    notificationSetting.setRingtone(null)
                }
            }
        }

        // push settings
        if (account != null) {
            // A missing toggle counts as push off. With push on, messaging is initialised and the
            // push worker is enqueued; with push off, the instance id removal is requested.
            account!!.isUsingPush = accountSyncPreference != null && accountSyncPreference!!.isChecked
            if (account!!.isUsingPush) {
                this.hostApi!!.requestFirebaseInitialization()
                RestartPushWorker.Enqueuer(context!!.applicationContext).enqueue(true)
            } else {
                this.hostApi!!.requestInstanceIdRemoval()
            }
        }

        // poll interval depends on whether push is used
        if (account != null) {
            val checkFrequency = findPreference<ListPreference>(ACCOUNT_CHECK_FREQUENCY)!!
            // The interval starts at -1 and becomes 180 with push on. Without push, it takes the
            // list value when the list is visible. Example: with push off and Play Services
            // available, the list is hidden, so -1 is stored. A null or non-numeric list value
            // makes toInt throw.
            var automaticCheckInterval = -1
            if (account!!.isUsingPush) {
                automaticCheckInterval = 180
            } else if (checkFrequency.isVisible && !account!!.isUsingPush) {
                automaticCheckInterval = checkFrequency.value.toInt()
            }
            account!!.mAutomaticCheckIntervalMinutes = automaticCheckInterval

            // in case push is switched off, polling has to be rescheduled
            if (!account!!.isUsingPush) {
                // A breadcrumb is recorded before scheduling. Unique work with REPLACE means
                // repeated pauses replace a request that is still waiting instead of queueing
                // several; each request starts after one second.
                val context = context!!.applicationContext
                (ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl)
                    .crashManager.addBreadcrumb(
                        GenericBreadcrumb(
                            message = "Scheduling: ReschedulePollWorker",
                            category = "Worker"
                        )
                    )

                val request = OneTimeWorkRequest.Builder(ReschedulePollWorker::class.java)
                    .setInitialDelay(1, TimeUnit.SECONDS)
                    .build()

                RemoteWorkManager
                    .getInstance(context)
                    .enqueueUniqueWork(
                        "ReschedulePollWorker",
                        ExistingWorkPolicy.REPLACE,
                        request
                    )
            }
        }
        // push settings end

        if (account != null) {
            // Saved on every pause with an account; the second argument is passed as true.
            account!!.save(preferences!!, true)
        } else {
            Timber.e("Can't save account preferences, account was null!")
        }
    }

    /**
     * Receives the answers to requests made through the fragment's requestPermissions. Each code
     * maps to one flow: enable contacts, enable calendar, or wipe either one after a disable.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Every result must be granted. An empty array counts as not granted.
            REQUEST_MANAGE_CONTACTS -> if ((
                grantResults.isEmpty() ||
                    grantResults.any { it == PackageManager.PERMISSION_DENIED }
                )
            ) {
                showNoContactPermissionSnackBar(
                    requestCode,
                    R.string.contactsync_read_write_contacts_permission_not_granted_goto_settings
                )
            } else { // the checkbox can now be enabled
                contactSyncPreference!!.isChecked = true
                // The sync authority is enabled only after the grant; the revoked row and the
                // checkbox state are updated at the same time on the main thread.
                EnableAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.contacts")
                // These run right after the task starts.
                contactPermissionRevokedPreferences!!.isVisible = false
                contactSyncPreference!!.isEnabled = true
            }

            REQUEST_MANAGE_CALENDAR -> if ((
                grantResults.isEmpty() ||
                    grantResults.any { it == PackageManager.PERMISSION_DENIED }
                )
            ) {
                showNoCalendarPermissionSnackBar(
                    requestCode,
                    R.string.calendarsync_read_write_calendar_permission_not_granted_goto_settings
                )
            } else { // the checkbox can now be enabled
                // Same outcome as the contacts grant, with the task started after the UI updates,
                // which has the same effect since both happen on the main thread.
                calendarSyncPreference!!.isChecked = true
                calendarPermissionRevokedPreferences!!.isVisible = false
                calendarSyncPreference!!.isEnabled = true
                EnableAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.calendar")
            }

            REQUEST_MANAGE_CALENDAR_FOR_DISABLE_SYNC -> if ((
                grantResults.isEmpty() ||
                    grantResults.any { it == PackageManager.PERMISSION_DENIED }
                )
            ) {
                showNoCalendarPermissionSnackBar(
                    requestCode,
                    R.string.calendarsync_calendar_removal_read_write_calendar_permission_not_granted_goto_settings
                )
            } else { // the calendar data can now be wiped
                // With permission now granted, the calendar data is wiped and the checkbox is
                // unchecked through calDavSettingsChangedInPopUp(false).
                WipeAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.calendar")
                calDavSettingsChangedInPopUp(false)
                calendarPermissionRevokedPreferences!!.isVisible = false
                calendarSyncPreference!!.isEnabled = true
            }

            REQUEST_MANAGE_CONTACTS_FOR_DISABLE_SYNC -> if ((
                grantResults.isEmpty() ||
                    grantResults.any { it == PackageManager.PERMISSION_DENIED }
                )
            ) {
                showNoContactPermissionSnackBar(
                    requestCode,
                    R.string.contactsync_contacts_removal_read_write_contacts_permission_not_granted_goto_settings
                )
            } else { // the contact sync authority can now be wiped
                // With permission now granted, the contacts are wiped and the checkbox is
                // unchecked through cardDavSettingsChangedInPopUp(false).
                WipeAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.contacts")
                cardDavSettingsChangedInPopUp(false)
                contactPermissionRevokedPreferences!!.isVisible = false
                contactSyncPreference!!.isEnabled = true
            }

            else -> Timber.d("Request permission result, unknown request code: %d", requestCode)
        }
    }

    /**
     * Called from the removeContact dialog.
     */
    override fun removeContacts() {
        // With both contact permissions granted, the wipe runs at once. Otherwise the removal
        // request code is used, so a later grant finishes the wipe in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            WipeAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.contacts")
            cardDavSettingsChangedInPopUp(false)
        } else {
            requestContactsPermissions(REQUEST_MANAGE_CONTACTS_FOR_DISABLE_SYNC)
        }
    }

    /**
     * With false and an account that cannot use contact sync, the checkbox is removed from the
     * category. Its checked state is set either way, on the detached preference if it was removed.
     */
    fun cardDavSettingsChangedInPopUp(newSettings: Boolean) {
        if (!newSettings && !account!!.canUseContactSync()) {
            accountSyncCategory!!.removePreference(contactSyncPreference!!)
        }
        contactSyncPreference!!.isChecked = newSettings
    }

    /**
     * Called from removeCalendar dialog.
     */
    override fun removeCalendar() {
        // Same pattern as removeContacts, using isCalendarPermissionAvailable and the calendar
        // removal request code.
        if (isCalendarPermissionAvailable()) {
            WipeAuthorityAsyncTask(requireContext(), AndroidAccountLazy(this@AccountSettingsFragment)).execute("com.android.calendar")
            calDavSettingsChangedInPopUp(false)
        } else {
            requestCalendarPermissions(REQUEST_MANAGE_CALENDAR_FOR_DISABLE_SYNC)
        }
    }

    /**
     * The removal condition is the same four brand flags that decide whether the calendar check
     * runs in onCreate.
     */
    fun calDavSettingsChangedInPopUp(newSettings: Boolean) {
        if (!newSettings && !(account!!.isWEBDE || account!!.isGMXNet || account!!.isGMXCom || account!!.isMailcom)) {
            accountSyncCategory!!.removePreference(calendarSyncPreference!!)
        }
        calendarSyncPreference!!.isChecked = newSettings
    }

    /**
     * With no rationale needed, the system dialog is shown directly. Otherwise the rationale
     * snackbar is shown, and only while a view exists.
     */
    fun requestCalendarPermissions(requestCode: Int) {
        if (!shouldShowRequestPermissionRationale(READ_CALENDAR) && !shouldShowRequestPermissionRationale(
                WRITE_CALENDAR
            )
        ) {
            requestPermissions(PERMISSIONS_CALENDAR, requestCode)
        } else {
            if (view != null) {
                showCalendarPermissionRequestSnackBar(requestCode)
            }
        }
    }

    /**
     * Contact counterpart of requestCalendarPermissions, with the same rationale and view rules.
     */
    fun requestContactsPermissions(requestCode: Int) {
        if (!shouldShowRequestPermissionRationale(READ_CONTACTS) && !shouldShowRequestPermissionRationale(
                WRITE_CONTACTS
            )
        ) {
            requestPermissions(PERMISSIONS_CONTACT, requestCode)
        } else {
            if (view != null) {
                showContactPermissionRequestSnackBar(requestCode)
            }
        }
    }

    /**
     * True only when both calendar permissions are granted; one of the two is not enough.
     */
    fun isCalendarPermissionAvailable(): Boolean =
        ContextCompat.checkSelfPermission(
            requireContext(),
            READ_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * Disposing before super lets the subscriptions end while the fragment is still being torn
     * down.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Request code 0 is treated as the ringtone picker. A picked URI is stored as its string, and
     * no URI is stored as "" once the change listener accepts it. Every result, including the
     * return from a Play Services resolution, refreshes the push preferences.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val accountRingtonePreference = findPreference<MaterialRingtonePreference>(ACCOUNT_RINGTONE)!!
        if (requestCode == 0 && data != null) {
            val newSelectedRingtone = data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            if (accountRingtonePreference.callChangeListener(newSelectedRingtone?.toString() ?: "")) {
                accountRingtonePreference.persistString(newSelectedRingtone?.toString() ?: "")
            }
        }
        initPushPreference()
    }

    /**
     * Without an account the screen navigates away here as well, before any view model is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (account == null) {
            handleNoAccountFound()
            return
        }

        // The selected account UUID is set on the view model. Entry point info is requested only
        // when the personalized entry points feature is enabled and the account settings entry
        // point is supported.
        viewModel = ViewModelProvider(this, viewModelFactory!!)
            .get(AccountSettingsViewModel::class.java)
            .apply {
                this@AccountSettingsFragment.account?.let {
                    selectedAccountUuid.value = it.mUuid
                    if (featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS) && EntryPoint.isEntryPointSupported(
                            EntryPoint.MAIL_ACCOUNT_SETTINGS
                        )
                    ) {
                        listenForEntryPointInfo(it.mUuid)
                    }
                }
            }
        // Starts the upsell lookup for this account; accountFlow is then set to the same account.
        viewModel.getShouldShowUpSelling(account!!)

        viewModel.accountFlow.value = account!!

        // A null value is treated as false.
        viewModel.getIsPayMailOrBypassedLiveData.observe(
            viewLifecycleOwner
        ) {
            isPayMailOrBypassed = it == true
        }

        initMailCategoryPreferences()
        viewModel.mailCategoryNotificationStatesLiveData.observe(
            viewLifecycleOwner
        ) { mailCategoryNotificationStatesMap ->
            mailCategoryNotificationStatesMap.forEach { (key, value) ->
                updatePreferenceState(
                    key = key,
                    value = value
                )
            }
        }
        // Add listeners (and also track changes)
        preferenceNotificationGeneral!!.onPreferenceChangeListener = handleToggle(MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_GENERAL_ENABLED)
        preferenceNotificationNewsletter!!.onPreferenceChangeListener = handleToggle(MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_NEWSLETTER_ENABLED)
        preferenceNotificationOrders!!.onPreferenceChangeListener = handleToggle(MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_ORDERS_ENABLED)
        preferenceNotificationContractAndSubscriptions!!.onPreferenceChangeListener =
            handleToggle(MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_CONTRACTS_ENABLED)
        preferenceNotificationSocialMedia!!.onPreferenceChangeListener = handleToggle(MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_SOCIAL_ENABLED)

        if (requireActivity() is AccountSettingsActivity) {
            (requireActivity() as AccountSettingsActivity).supportActionBar?.title = requireContext().getString(R.string.account_settings_toolbar_title)
        }

        // Created only here, so takePicture, uploadFromGallery and the avatar launchers must not
        // run before the view exists.
        profileAvatarViewModel = ViewModelProvider(this, avatarViewModelFactory!!)
            .get(AccountSettingsAvatarViewModel::class.java)

        profileAvatarViewModel.initAvatarUri()

        // The personal category's summary follows the account name that setupAccountName loads
        // further down.
        viewModel.accountNameLiveData.observe(viewLifecycleOwner) {
            findPreference<Preference>(ACCOUNT_SETTINGS_PERSONAL)!!.summary = it
        }

        // Two kinds of jump result share this LiveData. Deletion results dismiss the progress
        // dialog and open the deletion screen with the URL. Permission results open the URL in a
        // browser. A non-success result of either kind shows its own error snackbar.
        viewModel.accountOttJumpResultLiveData.observe(
            viewLifecycleOwner
        ) { result ->
            if (result is AccountSettingsViewModel.AccountOttJumpResult.AccountDeletionOttJumpResult) {
                progressDialogFragment?.dismiss()
                when (val ottJumpResult = result.result) {
                    is OttJumpResult.Success -> {
                        val intent = Intent(requireActivity(), AccountDeletionActivity::class.java)
                        // The deletion screen receives the URL under this extra key. It is started
                        // through the launcher so that its result comes back to this fragment.
                        intent.putExtra("extra-url", ottJumpResult.url)
                        accountDeletionActivityLauncher.launch(intent)
                    }

                    else -> ColoredSnackbar.make(
                        requireView(),
                        R.string.account_settings_delete_account_error,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            } else if (result is AccountSettingsViewModel.AccountOttJumpResult.AccountPermissionOttJumpResult) {
                when (val ottJumpResult = result.result) {
                    is OttJumpResult.Success -> openBrowser(ottJumpResult.url)

                    else -> ColoredSnackbar.make(
                        requireView(),
                        R.string.account_settings_account_permission_error,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Resolutions that arrive while the fragment is detached are dropped. The dispatcher gets
        // the purchase launcher so it can start an upgrade flow.
        viewModel.anaResolutionLiveData.observe(viewLifecycleOwner) { resolution ->
            val context = context ?: return@observe
            anaDispatcher.dispatch(resolution, context, arrayListOf(inAppPurchaseActivityLauncher))
        }

        viewModel.setupAccountName(account!!.accountId)
        // Every emission updates the alert center row. The unread count is replayed and tracked
        // only while the feature is enabled.
        viewModel.getAlertUiState(account!!)
            .observe(
                viewLifecycleOwner
            ) { accountAlertUiState ->
                alertCenterPreference!!.updateUi(accountAlertUiState.isFeatureEnabled, accountAlertUiState.unreadCount)
                // The last unread count is kept so onStart can send the expose event again when
                // the screen returns to the foreground; both apply only while the feature is on.
                accountAlertUiState.unreadCount.takeIf { accountAlertUiState.isFeatureEnabled }?.also { unreadCount ->
                    lastUnreadCount = unreadCount
                    viewModel.trackAccountNotificationExposeEvent(
                        account!!.toAccountId(),
                        unreadCount
                    )
                }
            }

        // Accounts that are not paid or bypassed get the upsell flow. The others open the account's
        // alert center notifications, which take the account id under the "account" extra.
        alertCenterPreference!!.onClick = {
            if (!isPayMailOrBypassed) {
                // Uses the same upsell flow as pushPayMailUpsellingActivity.
                pushPayMailUpsellingActivity()
            } else {
                val accountId = account!!.toAccountId()
                // The tap is tracked with the alerts-link interaction before the activity starts.
                viewModel.track(
                    Tracking2Event.AccountSettings.AccountSetting.accountNotificationTap,
                    accountId,
                    listOf(UserInteractionInfo(componentPath = "alerts-link", eventType = "tap", userAction = "open", userActionObject = "alerts")),
                )
                startActivity(
                    Intent(requireContext(), AlertCenterAccountNotificationsActivity::class.java).putExtra("account", accountId)
                )
            }
        }

        listView.setPaddingInsetUpdateListener(519, 32)
    }

    /**
     * Returning false stops the switch from flipping by itself; the new state comes back through
     * mailCategoryNotificationStatesLiveData and updatePreferenceState. With notifications off,
     * the requested value is dropped, the key is kept in pendingCategory and the permission is
     * requested; onResume later enables that category.
     */
    private fun handleToggle(notificationKey: MailCategoryNotificationKeys): OnPreferenceChangeListener {
        return OnPreferenceChangeListener { preference: Preference?, newValue: Any ->
            val enable = newValue as Boolean
            if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                pendingCategory = notificationKey
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                viewModel.setMailCategoryNotification(
                    notificationKey,
                    account!!.toAccountId(),
                    enable
                )
            }
            false
        }
    }

    private fun pushPayMailUpsellingActivity() {
        // The purchase screen opens with the account settings entry point; its result comes back
        // through inAppPurchaseActivityLauncher.
        lifecycleScope.launch { handeOnUpgradeClicked(account!!, inAppPurchaseActivityLauncher) }
    }

    /**
     * The preference keys must match those in the account settings XML, or the findPreference
     * calls return null.
     */
    companion object {
        private const val ARG_ACCOUNT_UUID = "ACCOUNT_UUID"

        private const val ACCOUNT_SETTINGS_SYNC = "account_settings_sync"
        private const val CREATE_SYNC_SERVICE = "create_sync_service"
        private const val ACTIVATE_CAL_DAV = "activate_cal_dav"
        private const val CONTACT_SYNC_PERMISSION_REVOKED = "contact_sync_permission_revoked"
        private const val CALENDAR_SYNC_PERMISSION_REVOKED = "calendar_sync_permission_revoked"
        private const val ACCOUNT_REST_PUSH = "account_rest_push"
        private const val ACCOUNT_REST_PUSH_ERROR = "account_rest_push_error"
        private const val ACCOUNT_CHECK_FREQUENCY = "account_check_frequency"
        private const val SERVICES_SETTINGS_CATEGORY = "services_settings_category"
        private const val PREF_KEY_ALERT_CENTER_ACCOUNT_NOTIFICATION = "alert_center_account_notification"
        private const val MAIL_CATEGORY_NOTIFICATION_GENERAL = "mail_category_notification_general"
        private const val MAIL_CATEGORY_NOTIFICATION_NEWSLETTER = "mail_category_notification_newsletter"
        private const val MAIL_CATEGORY_NOTIFICATION_ORDERS = "mail_category_notification_orders"
        private const val MAIL_CATEGORY_NOTIFICATION_CONTRACT_N_SUBSCRIPTIONS = "mail_category_notification_contract_and_subscriptions"
        private const val MAIL_CATEGORY_NOTIFICATION_SOCIAL_MEDIA = "mail_category_notification_social_media"
        private const val PREF_KEY_STORAGE = "account_settings_storage"
        private const val SIGNATURE = "account_settings_signature"
        private const val ACCOUNT_SETTINGS_PERSONAL = "account_settings_personal"
        private const val MY_EMAIL_SETTINGS = "my_email_settings"
        private const val ACCOUNT_NOTIFY = "account_notify"
        private const val ACCOUNT_VIBRATE = "account_vibrate"
        private const val ACCOUNT_RINGTONE = "account_ringtone"
        private const val ANDROID_NOTIFICATION_SETTINGS = "android_notification_settings"
        private const val PREVENT_LOADING_REMOTE_CONTENT = "account_prevent_loading_external_content"
        private const val DEFAULT_ACCOUNT = "account_default"
        private const val PREF_KEY_SMART_INBOX = "smart_inbox_settings"

        @JvmField
        val PERMISSIONS_CONTACT = arrayOf(
            READ_CONTACTS,
            WRITE_CONTACTS
        )

        @JvmField
        val PERMISSIONS_CALENDAR = arrayOf(
            READ_CALENDAR,
            WRITE_CALENDAR
        )
        /**
         * The four codes must stay distinct. The snackbar helpers compare only against
         * REQUEST_MANAGE_CONTACTS and REQUEST_MANAGE_CALENDAR, so any other code gets the removal
         * wording.
         */
        private const val REQUEST_MANAGE_CONTACTS = 1
        private const val REQUEST_MANAGE_CALENDAR = 3
        private const val REQUEST_MANAGE_CONTACTS_FOR_DISABLE_SYNC = 2
        private const val REQUEST_MANAGE_CALENDAR_FOR_DISABLE_SYNC = 4
    }
}

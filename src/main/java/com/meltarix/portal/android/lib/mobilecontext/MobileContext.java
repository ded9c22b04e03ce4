/*
 * Holds the parsed mobile context. Jackson builds one instance from a JSON object whose top-level
 * keys are the string constants below: most sections go through the annotated constructor, and the
 * two PGP sections are written into fields afterwards. Most sections are small objects of their
 * own type that carry an at-hint and one or more URIs, and most getters here pass straight through
 * to them. A section missing from the JSON arrives as null, so many getters substitute an empty
 * string, null or the text "false", while others read their section directly and need it present.
 * Apart from the two PGP fields, every instance field is final and set once.
 */
package com.meltarix.portal.android.lib.mobilecontext;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.lib.mobilecontext.services.AccountDeletionContext;
import com.meltarix.portal.android.lib.mobilecontext.services.AlertCenterContext;
import com.meltarix.portal.android.lib.mobilecontext.services.ClientInfo;
import com.meltarix.portal.android.lib.mobilecontext.services.ContactInfoServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.EmigServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.EnergyContext;
import com.meltarix.portal.android.lib.mobilecontext.services.EsimShopContext;
import com.meltarix.portal.android.lib.mobilecontext.services.InAppProductsFacadeContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MagazineContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MailCollectorContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MailInfoContext;
import com.meltarix.portal.android.lib.mobilecontext.services.MonitoringContext;
import com.meltarix.portal.android.lib.mobilecontext.services.NetIdContext;
import com.meltarix.portal.android.lib.mobilecontext.services.NewsServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.NewsletterContext;
import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor;
import com.meltarix.portal.android.lib.mobilecontext.services.OpenOfficeViewerContext;
import com.meltarix.portal.android.lib.mobilecontext.services.OrdersContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PermissionContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PermissionPlayOutContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PortalPermissionsContext;
import com.meltarix.portal.android.lib.mobilecontext.services.PushServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.RemoteConfigContext;
import com.meltarix.portal.android.lib.mobilecontext.services.RestFsContext;
import com.meltarix.portal.android.lib.mobilecontext.services.ServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SharingContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SidContractsContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SmAdiContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SmartEntryPointContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SmartSearchConfigContext;
import com.meltarix.portal.android.lib.mobilecontext.services.SocialMediaContext;
import com.meltarix.portal.android.lib.mobilecontext.services.TrackAndTraceV3Context;
import com.meltarix.portal.android.lib.mobilecontext.services.Tracking2Context;
import com.meltarix.portal.android.lib.mobilecontext.services.TracoContext;
import com.meltarix.portal.android.lib.mobilecontext.services.TrustedDialogContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserConfirmationServiceContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserIdObfuscationContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserInfoContext;
import com.meltarix.portal.android.lib.mobilecontext.services.UserManagementContext;
import com.meltarix.portal.android.lib.rest.PacExposer;

/**
 * Describes the mobile context which contains all important service URIs.
 * This class is exposed via the PacExposer interface.
 */
public class MobileContext implements PacExposer {

    private static final String TRUSTED_DIALOG = "TrustedDialog";
    private static final String MAIL_INFO = "mailInfo";
    private static final String REST_FS = "RestFS";
    private static final String MAIL_ACCOUNT_INFO = "mailAccountInfo";
    private static final String EMIG_SERVICE = "EmigService";
    private static final String NEWS = "News";
    private static final String NEWS_PUSH = "NewsPush";
    private static final String INTERCEPTION = "Interception";
    /**
     * These two keys annotate the pgpService and pgpDirectory fields, not constructor parameters,
     * so Jackson fills them only after the constructor has run.
     */
    private static final String PGP_SERVICE = "PgpService";
    private static final String PGP_DIRECTORY = "PgpDirectory";
    private static final String SHOW_ADVERTISING = "showAdvertising";
    private static final String CONTACT_INFO = "contactInfo";
    /**
     * The permission section is read from PermissionCenter, and the separate portal permissions
     * section from PortalPermissionCenter; they are different keys that fill different fields.
     */
    private static final String PERMISSION_SERVICE = "PermissionCenter";
    private static final String TRACK_AND_TRACE_V3_SERVICE = "TrackAndTraceV3";
    private static final String ORDERS = "Orders";
    private static final String NEWSLETTERS = "Newsletter";
    /**
     * Fills updateConfigService, whose hint and base URI are what the getIncreaseCloudQuota
     * getters return.
     */
    private static final String UPDATE_CONFIG_FOR_ALL_IN_ONE_APP = "UpdateConfigForAllInOneApp";
    private static final String CLOUD_PUSH = "CloudPush";
    private static final String MAGAZINE = "Magazine";
    private static final String SHARING = "Sharing";
    private static final String PAYMAIL = "paymail";
    /**
     * The key value, PermissionPlayoutPlatform, is spelled differently from the constant name; the
     * JSON must use the value.
     */
    private static final String PERMISSION_PLAY_OUT = "PermissionPlayoutPlatform";
    /**
     * The monitoring section is read from the key APM.
     */
    private static final String MONITORING = "APM";
    private static final String ENERGY = "Energy";
    private static final String SOCIAL_MEDIA = "SocialMedia";
    private static final String TRACO = "Traco";
    private static final String OPEN_OFFICE_VIEWER = "OpenOfficeViewer";
    private static final String USER_ID_OBFUSCATION = "UserIdObfuscation";
    /**
     * All three SmAdi keys deserialize into the same SmAdiContext type; only the key decides which
     * of the three fields a section is stored in.
     */
    private static final String SMART_ADITION = "SmAdi";
    private static final String SMART_2_ADITION = "SmAdiV2";
    private static final String SMART_2_X_ADITION = "SmAdiV2x";
    private static final String NET_ID = "NetId";
    private static final String SID_CONTRACTS = "SIDContracts";
    private static final String MAIL_PUSH = "MailPush";
    /**
     * Matched exactly, lowercase n included, so the JSON must use this spelling for the security
     * notification push section.
     */
    private static final String SECURITY_NOTIFICATIONS = "Securitynotifications";
    /**
     * These two security verification sections supply the login metadata, prompt, answers and
     * password change values that are reported under the getSecurityNotification names.
     */
    private static final String SECURITY_VERIFICATION_USER_CONFIRMATION_SERVICE = "UserConfirmationService";
    private static final String SECURITY_VERIFICATION_USER_MANAGEMENT = "UserManagement";
    private static final String ACCOUNT_DELETION = "AccountDeletion";
    /**
     * The constant is named TRACKING_2, but the key it reads is plain Tracking.
     */
    private static final String TRACKING_2 = "Tracking";
    private static final String IAPFS = "IAPFS";
    private static final String SMART_ENTRY_POINT = "SmartEntryPoint";
    private static final String ALERT_CENTER = "AlertCenter";
    private static final String ESIM_SHOP = "ESimShop";
    private static final String REMOTE_CONFIG_ANDROID = "RemoteConfigAndroid";
    /**
     * Like mailInfo, paymail and showAdvertising, this key starts with a lowercase letter.
     */
    private static final String ONBOARDING_FLAVOR = "onboardingFlavor";
    /**
     * The constant name says AI search, but the key is SmartSearch; it fills
     * smartSearchConfigContext.
     */
    private static final String AI_SEARCH_CONFIG = "SmartSearch";
    private static final String CLIENT_INFO = "ClientInfo";
    private static final String MAIL_COLLECTOR = "MailCollector";
    private static final String PORTAL_PERMISSIONS = "PortalPermissionCenter";
    private static final String USER_INFO = "UserInfo";

    /**
     * Read from the key paymail. As a primitive it cannot be null, and with Jackson's default
     * settings an absent key gives false.
     */
    private final boolean paymailer;
    /**
     * Kept as the raw string and returned unchanged by showAdvertising(); it is not parsed into a
     * boolean here, and it is null when the key is absent.
     */
    private final String showAdvertising;
    /**
     * Source of the mail service hint, base URI and submission URI. Those getters read it without
     * a null check, so the mailInfo section must be present before any of them is called.
     */
    private final MailInfoContext mailInfo;
    /**
     * The account info section; its three string getters dereference it directly.
     */
    private final ServiceContext mailAccountInfo;
    /**
     * The four push sections share PushServiceContext and differ only by key. Only cloudPush is
     * null-checked in its getters; mailPush, newsPush and securityNotificationPush are read
     * directly.
     */
    private final PushServiceContext mailPush;
    private final PushServiceContext newsPush;
    private final PushServiceContext cloudPush;
    private final PushServiceContext securityNotificationPush;
    private final NewsServiceContext newsContext;
    private final RestFsContext restFs;
    private final EmigServiceContext emigService;
    private final TrustedDialogContext trustedDialog;
    /**
     * Read under the key Interception; getInterceptionAtHint and getInterceptionUri need it
     * present.
     */
    private final ServiceContext interceptionContext;
    /**
     * The PGP service (key safe, settings, key changelog) and the public key directory. The creator
     * does not take them, so Jackson sets them after construction; each is null when its section
     * is missing.
     */
    @JsonProperty(PGP_SERVICE)
    private ServiceContext pgpService;
    @JsonProperty(PGP_DIRECTORY)
    private ServiceContext pgpDirectory;
    /**
     * Null-checked by the two suggestion getters but not by getAddressBookUri.
     */
    private final ContactInfoServiceContext contactInfoService;
    private final PermissionContext permissionContext;
    private final TrackAndTraceV3Context trackAndTraceV3Service;
    private final ServiceContext updateConfigService;
    private final MagazineContext magazineContext;
    private final SharingContext sharingContext;
    private final PermissionPlayOutContext permissionPlayOutContext;
    private final MonitoringContext monitoringContext;
    private final EnergyContext energyContext;
    private final OrdersContext ordersContext;
    private final NewsletterContext newsletterContext;
    private final SocialMediaContext socialMediaContext;
    private final TracoContext tracoContext;
    private final OpenOfficeViewerContext openOfficeViewerContext;
    private final UserIdObfuscationContext userIdObfuscationContext;
    /**
     * Three independent SmAdi sections. Each has its own hint, base URI and adition URI getters,
     * and only the V2x section also provides an ad placement URI.
     */
    private final SmAdiContext smartAditionContext;
    private final SmAdiContext smart2AditionContext;
    private final SmAdiContext smart2XAditionContext;
    private final NetIdContext netId;
    private final SidContractsContext sidContractsContext;
    private final UserConfirmationServiceContext userConfirmationService;
    private final UserManagementContext userManagement;
    private final AccountDeletionContext accountDeletion;
    private final Tracking2Context tracking2Context;
    private final InAppProductsFacadeContext inAppProductsFacadeContext;
    private final SmartEntryPointContext smartEntryPointContext;
    private final AlertCenterContext alertCenterContext;
    private final EsimShopContext esimShopContext;
    private final RemoteConfigContext remoteConfigAndroid;
    /**
     * Returned as is by getOnboardingFlavor, so it is null when the key is missing.
     */
    private final OnboardingFlavor onboardingFlavor;
    /**
     * Filled from the SmartSearch key through the constructor parameter named smartSearchConfig.
     */
    private final SmartSearchConfigContext smartSearchConfigContext;
    /**
     * Used only by getPublicIPAddress.
     */
    private final ClientInfo clientInfo;
    private final MailCollectorContext mailCollectorContext;
    private final PortalPermissionsContext portalPermissionsContext;
    private final UserInfoContext userInfoContext;

    /**
     * Jackson calls this constructor with one argument per annotated key. With default settings an
     * absent key gives null for object types and false for the boolean, and the constructor stores
     * whatever arrives without checking it, so a null shows up only when a getter dereferences it.
     * To add a section, keep a new constant, field, parameter and assignment in step.
     */
    @JsonCreator
    public MobileContext(
            @JsonProperty(PAYMAIL) final boolean paymailer,
            @JsonProperty(SHOW_ADVERTISING) final String showAdvertising,
            @JsonProperty(MAIL_INFO) final MailInfoContext mailInfo,
            @JsonProperty(MAIL_ACCOUNT_INFO) final ServiceContext mailAccountInfo,
            @JsonProperty(MAIL_PUSH) final PushServiceContext mailPush,
            @JsonProperty(NEWS_PUSH) final PushServiceContext newsPush,
            @JsonProperty(CLOUD_PUSH) final PushServiceContext cloudPush,
            @JsonProperty(SECURITY_NOTIFICATIONS) final PushServiceContext securityNotificationPush,
            @JsonProperty(NEWS) final NewsServiceContext newsContext,
            @JsonProperty(REST_FS) final RestFsContext restFs,
            @JsonProperty(EMIG_SERVICE) final EmigServiceContext emigService,
            @JsonProperty(TRUSTED_DIALOG) final TrustedDialogContext trustedDialog,
            @JsonProperty(INTERCEPTION) final ServiceContext interceptionContext,
            @JsonProperty(CONTACT_INFO) final ContactInfoServiceContext contactInfoService,
            @JsonProperty(PERMISSION_SERVICE) final PermissionContext permissionContext,
            @JsonProperty(TRACK_AND_TRACE_V3_SERVICE) final TrackAndTraceV3Context trackAndTraceV3Service,
            @JsonProperty(ORDERS) final OrdersContext ordersContext,
            @JsonProperty(NEWSLETTERS) final NewsletterContext newsletterContext,
            @JsonProperty(UPDATE_CONFIG_FOR_ALL_IN_ONE_APP) final ServiceContext updateConfigService,
            @JsonProperty(MAGAZINE) final MagazineContext magazineContext,
            @JsonProperty(SHARING) final SharingContext sharingContext,
            @JsonProperty(PERMISSION_PLAY_OUT) final PermissionPlayOutContext permissionPlayOutContext,
            @JsonProperty(MONITORING) final MonitoringContext monitoringContext,
            @JsonProperty(ENERGY) final EnergyContext energyContext,
            @JsonProperty(SOCIAL_MEDIA) final SocialMediaContext socialMediaContext,
            @JsonProperty(TRACO) final TracoContext tracoContext,
            @JsonProperty(OPEN_OFFICE_VIEWER) final OpenOfficeViewerContext openOfficeViewerContext,
            @JsonProperty(USER_ID_OBFUSCATION) final UserIdObfuscationContext userIdObfuscationContext,
            @JsonProperty(SMART_ADITION) final SmAdiContext smartAditionContext,
            @JsonProperty(SMART_2_ADITION) final SmAdiContext smart2AditionContext,
            @JsonProperty(SMART_2_X_ADITION) final SmAdiContext smart2XAditionContext,
            @JsonProperty(NET_ID) final NetIdContext netId,
            @JsonProperty(SID_CONTRACTS) final SidContractsContext sidContractsContext,
            @JsonProperty(SECURITY_VERIFICATION_USER_CONFIRMATION_SERVICE) final UserConfirmationServiceContext userConfirmationService,
            @JsonProperty(SECURITY_VERIFICATION_USER_MANAGEMENT) final UserManagementContext userManagement,
            @JsonProperty(ACCOUNT_DELETION) final AccountDeletionContext accountDeletion,
            @JsonProperty(TRACKING_2) final Tracking2Context tracking2Context,
            @JsonProperty(IAPFS) final InAppProductsFacadeContext inAppProductsFacadeContext,
            @JsonProperty(SMART_ENTRY_POINT) final SmartEntryPointContext smartEntryPointContext,
            @JsonProperty(ALERT_CENTER) final AlertCenterContext alertCenterContext,
            @JsonProperty(ESIM_SHOP) final EsimShopContext esimShopContext,
            @JsonProperty(REMOTE_CONFIG_ANDROID) final RemoteConfigContext remoteConfigAndroid,
            @JsonProperty(ONBOARDING_FLAVOR) final OnboardingFlavor onboardingFlavor,
            @JsonProperty(AI_SEARCH_CONFIG) final SmartSearchConfigContext smartSearchConfig,
            @JsonProperty(CLIENT_INFO) final ClientInfo clientInfo,
            @JsonProperty(MAIL_COLLECTOR) final MailCollectorContext mailCollectorContext,
            @JsonProperty(PORTAL_PERMISSIONS) final PortalPermissionsContext portalPermissionsContext,
            @JsonProperty(USER_INFO) final UserInfoContext userInfoContext) {
        // These are plain assignments. Each parameter goes to the field with the same name, except
        // smartSearchConfig, which goes to smartSearchConfigContext.
        this.paymailer = paymailer;
        this.showAdvertising = showAdvertising;
        this.mailInfo = mailInfo;
        this.mailAccountInfo = mailAccountInfo;
        this.mailPush = mailPush;
        this.newsPush = newsPush;
        this.cloudPush = cloudPush;
        this.securityNotificationPush = securityNotificationPush;
        this.newsContext = newsContext;
        this.restFs = restFs;
        this.emigService = emigService;
        this.trustedDialog = trustedDialog;
        this.interceptionContext = interceptionContext;
        this.contactInfoService = contactInfoService;
        this.permissionContext = permissionContext;
        this.trackAndTraceV3Service = trackAndTraceV3Service;
        this.updateConfigService = updateConfigService;
        this.magazineContext = magazineContext;
        this.sharingContext = sharingContext;
        this.permissionPlayOutContext = permissionPlayOutContext;
        this.monitoringContext = monitoringContext;
        this.energyContext = energyContext;
        this.ordersContext = ordersContext;
        this.newsletterContext = newsletterContext;
        this.socialMediaContext = socialMediaContext;
        this.tracoContext = tracoContext;
        this.openOfficeViewerContext = openOfficeViewerContext;
        this.userIdObfuscationContext = userIdObfuscationContext;
        this.smartAditionContext = smartAditionContext;
        this.smart2AditionContext = smart2AditionContext;
        this.smart2XAditionContext = smart2XAditionContext;
        this.netId = netId;
        this.sidContractsContext = sidContractsContext;
        this.userConfirmationService = userConfirmationService;
        this.userManagement = userManagement;
        this.accountDeletion = accountDeletion;
        this.tracking2Context = tracking2Context;
        this.inAppProductsFacadeContext = inAppProductsFacadeContext;
        this.smartEntryPointContext = smartEntryPointContext;
        this.alertCenterContext = alertCenterContext;
        this.esimShopContext = esimShopContext;
        this.remoteConfigAndroid = remoteConfigAndroid;
        this.onboardingFlavor = onboardingFlavor;
        // The parameter and field names differ here; the value comes from the SmartSearch key.
        this.smartSearchConfigContext = smartSearchConfig;
        this.clientInfo = clientInfo;
        this.mailCollectorContext = mailCollectorContext;
        this.portalPermissionsContext = portalPermissionsContext;
        this.userInfoContext = userInfoContext;
    }

    @Override
    public String getRestFSServiceUri() {
        // Reads restFs with no null check, so a context parsed without the RestFS section throws
        // NullPointerException here, as do getRestFSAtHint and getRestFsServiceTarget.
        return restFs.getServiceUri();
    }

    @Override
    public String getRestFSAtHint() {
        return restFs.getAtHint();
    }

    /**
     * Returns the whole RestFS section, which may be null, for callers that need values the string
     * getters do not cover.
     */
    public RestFsContext getRestFs() {
        return restFs;
    }

    @Override
    public boolean isPayMail() {
        return paymailer;
    }

    @Override
    public String showAdvertising() {
        return showAdvertising;
    }

    @Override
    public String getMailServiceAtHint() {
        return mailInfo.getAtHint();
    }

    @Override
    public String getMailServiceBaseUri() {
        return mailInfo.getBaseUri();
    }

    /**
     * Returns the section itself, possibly null, whereas the three getAccountInfo getters below
     * need it non-null.
     */
    public ServiceContext getMailAccountInfo() {
        return mailAccountInfo;
    }

    @Override
    public String getAccountInfoAtHint() {
        return mailAccountInfo.getAtHint();
    }

    @Override
    public String getAccountInfoBaseUri() {
        return mailAccountInfo.getBaseUri();
    }

    /**
     * Unlike the other two account info getters, this one returns the service URI rather than the
     * base URI.
     */
    @Override
    public String getAccountInfoServiceUri() {
        return mailAccountInfo.getServiceUri();
    }

    public PushServiceContext getMailPush() {
        return mailPush;
    }

    @Override
    public String getMailPushAtHint() {
        return mailPush.getAtHint();
    }

    @Override
    public String getMailPushBaseUri() {
        // The push context accessor is spelled getBaseURI, while several other contexts use
        // getBaseUri.
        return mailPush.getBaseURI();
    }

    public NewsServiceContext getNews() {
        return newsContext;
    }

    @Override
    public String getNewsAtHint() {
        return newsContext.getAtHint();
    }

    @Override
    public String getNewsBaseUri() {
        return newsContext.getBaseUri();
    }

    public EmigServiceContext getEmigService() {
        return emigService;
    }

    /**
     * Returns the EmigService section's trusted top-domains URI; like the next getter, it reads
     * the section without a null check.
     */
    public String getEmigServiceTopAllUri() {
        return emigService.getDomainsTopTrustedURI();
    }

    public String getEmigTrustClassificationUri() {
        return emigService.getEmigTrustClassificationURI();
    }

    @Override
    public String getSuggestionAtHint() {
        // Falls back to an empty string when the contactInfo section is absent, so callers can
        // test for emptiness instead of null.
        return contactInfoService != null ?
                contactInfoService.getAtHint() : "";
    }

    @Override
    public String getSuggestionUri() {
        // Suggestions use the contactInfo base URI; the address book URI below is a separate value
        // from the same section.
        return contactInfoService != null ?
                contactInfoService.getBaseURI() : "";
    }

    public String getAddressBookUri() {
        // Unlike the two suggestion getters, this has no null check, so it needs the contactInfo
        // section present.
        return contactInfoService.getAddressbookURI();
    }

    public PushServiceContext getNewsPush() {
        return newsPush;
    }

    @Override
    public String getNewsPushAtHint() {
        return newsPush.getAtHint();
    }

    @Override
    public String getNewsPushBaseUri() {
        return newsPush.getBaseURI();
    }

    public ServiceContext getInterception() {
        return interceptionContext;
    }

    public String getPgpServiceUri() {
        // When their section is missing, the PGP getters return null rather than an empty string,
        // matching the unset state of the two fields.
        return pgpService != null ? pgpService.getBaseUri() : null;
    }

    public String getPgpDirectoryBaseUri() {
        return pgpDirectory != null ? pgpDirectory.getBaseUri() : null;
    }

    public String getPgpServiceAtHint() {
        return pgpService != null ? pgpService.getAtHint() : null;
    }

    /** The directory's at-hint; it shares the service's hint when it names none. */
    public String getPgpDirectoryAtHint() {
        // For example, a directory section with no atHint and a service hint of X gives X; if both
        // sections are missing, getPgpServiceAtHint returns null and so does this method.
        return pgpDirectory != null && pgpDirectory.getAtHint() != null ? pgpDirectory.getAtHint() : getPgpServiceAtHint();
    }

    public String getInterceptionAtHint() {
        return interceptionContext.getAtHint();
    }

    public String getInterceptionUri() {
        return interceptionContext.getBaseUri();
    }

    public String getBrandLogoUri() {
        // Both logo getters read the TrustedDialog section directly and need it present.
        return trustedDialog.getBrandLogo();
    }

    @Override
    public String getSiegelLogoUri() {
        return trustedDialog.getSiegelLogo();
    }

    public String getMailSubmissionUri() {
        return mailInfo.getMailSubmissionUri();
    }

    public PermissionContext getTrackAndTracePermissionService() {
        // Returns the section read from the key PermissionCenter, the same object behind the two
        // permission service getters below.
        return permissionContext;
    }

    @Override
    public String getPermissionServiceAtHint() {
        // When the section is absent, the hint falls back to an empty string but the URI getter
        // that follows returns null, so callers must handle both forms.
        return permissionContext != null ? permissionContext.getAtHint() : "";
    }

    @Override
    public String getPermissionServiceUri() {
        return permissionContext != null ? permissionContext.getBaseUri() : null;
    }

    @Override
    public String getPortalPermissionsAtHint() {
        // Both portal permission getters return null, not an empty string, when their section is
        // absent.
        return portalPermissionsContext != null ? portalPermissionsContext.getAtHint() : null;
    }

    @Override
    public String getPortalPermissionsBaseUri() {
        return portalPermissionsContext != null ? portalPermissionsContext.getBaseUri() : null;
    }

    @Override
    public String getSmartEntryPointAtHint() {
        return smartEntryPointContext != null ? smartEntryPointContext.getAtHint() : null;
    }

    @Override
    public String getSmartEntryPointUri() {
        // The smart entry point URI comes from getBaseURI and, like the hint, is null when the
        // section is missing.
        return smartEntryPointContext != null ? smartEntryPointContext.getBaseURI() : null;
    }

    @Override
    public String getTrackAndTraceV3ServiceUri() {
        // Returns the accounts URI of the track-and-trace section, or null when the section is
        // absent, while getTrackAndTraceV3AtHint returns an empty string in the same case.
        return trackAndTraceV3Service != null ?
            trackAndTraceV3Service.getAccountsUri() :
            null;
    }

    @Override
    public String getOrdersIsActive() {
        // Activity flags are strings. A present section passes its own isActive text through
        // unchanged (for example "true"), and an absent one gives the text "false", so callers
        // compare strings rather than read a boolean.
        return ordersContext != null ?
                ordersContext.isActive() :
                "false";
    }

    @Override
    public String getNewslettersIsActive() {
        return newsletterContext != null ?
            newsletterContext.isActive() :
            "false";
    }

    @Override
    public String getTrackAndTraceV3IsActive() {
        return trackAndTraceV3Service != null ?
            trackAndTraceV3Service.isActive() :
            "false";
    }

    public String getEnergyIsActive() {
        return energyContext != null ?
            energyContext.isActive() :
            "false";
    }

    @Override
    public String getTrackAndTraceV3AtHint() {
        return trackAndTraceV3Service != null ?
            trackAndTraceV3Service.getAtHint() :
            "";
    }

    public String getIncreaseCloudQuotaAtHint() {
        // The cloud quota values come from the UpdateConfigForAllInOneApp section, with empty
        // strings when it is absent.
        return updateConfigService != null ?
            updateConfigService.getAtHint() :
            "";
    }

    public String getIncreaseCloudQuotaUri() {
        return updateConfigService != null ?
                updateConfigService.getBaseUri() :
                "";
    }

    public PushServiceContext getCloudPush() {
        return cloudPush;
    }

    @Override
    public String getCloudPushAtHint() {
        // Among the four push sections, only cloudPush is null-checked, here and in the base URI
        // getter below.
        return cloudPush != null ? cloudPush.getAtHint() : "";
    }

    @Override
    public String getCloudPushBaseUri() {
        return cloudPush != null ? cloudPush.getBaseURI() : "";
    }

    @Override
    public String getMagazineAtHint() {
        return magazineContext != null ?
                magazineContext.getAtHint() : "";
    }

    @Override
    public String getMagazineUri() {
        return magazineContext != null ?
                magazineContext.getBaseUri() : "";
    }

    @Override
    public String getSharingUri() {
        // The sharing section supplies a single URI and has no hint getter here.
        return sharingContext != null ?
                sharingContext.getSharingUri() :
                "";
    }

    @Override
    public String getPermissionPlayOutAtHint() {
        return permissionPlayOutContext != null ?
                permissionPlayOutContext.getAtHint() :
                "";
    }

    @Override
    public String getPermissionPlayOutUri() {
        // Returns the play-out landing URI rather than a base URI.
        return permissionPlayOutContext != null ?
                permissionPlayOutContext.getLandingUri() :
                "";
    }

    public String getMonitoringHint() {
        // Monitoring values come from the APM section, and both getters fall back to empty
        // strings.
        return monitoringContext != null ?
                monitoringContext.getAtHint() :
                "";
    }

    public String getMonitoringBaseUri() {
        return monitoringContext != null ?
                monitoringContext.getBaseUri() :
                "";
    }

    @Override
    public String getSocialMediaIsActive() {
        // Unlike the other isActive getters, an absent section gives an empty string here, not
        // "false".
        return socialMediaContext != null ?
                socialMediaContext.isActive() :
                "";
    }

    @Override
    public String getSocialMediaTestgroup() {
        // Returns null when the section is absent, unlike the empty string returned by the flag
        // getter above.
        return socialMediaContext != null ?
                socialMediaContext.getTestgroup() :
                null;
    }

    @Override
    public String getTracoUri() {
        return tracoContext != null ?
                tracoContext.getBaseUri() :
                "";
    }

    @Override
    public String getTracoAtHint() {
        return tracoContext != null ?
                tracoContext.getAtHint() :
                "";
    }

    public OpenOfficeViewerContext getOpenOfficeViewer() {
        // Returns the section object, possibly null; the two string getters below check it for
        // null.
        return openOfficeViewerContext;
    }

    @Override
    public String getOpenOfficeViewerAtHint() {
        return openOfficeViewerContext != null ?
                openOfficeViewerContext.getAtHint() :
                "";
    }

    @Override
    public String getOpenOfficeViewerBaseUri() {
        return openOfficeViewerContext != null ?
                openOfficeViewerContext.getBaseUri() :
                "";
    }

    @Override
    public String getUserIdObfuscationBaseUri() {
        return userIdObfuscationContext != null ?
                userIdObfuscationContext.getBaseURI() :
                "";
    }

    @Override
    public String getUserIdObfuscationAtHint() {
        return userIdObfuscationContext != null ?
                userIdObfuscationContext.getAtHint() :
                "";
    }

    @Override
    public String getSmAdiAtHint() {
        // These first SmAdi getters read the unversioned section; the V2 and V2x getters follow
        // the same pattern on their own fields.
        return smartAditionContext != null ?
                smartAditionContext.getAtHint() :
                "";
    }

    @Override
    public String getSmAdiBaseUri() {
        return smartAditionContext != null ?
                smartAditionContext.getBaseUri() :
                "";
    }

    public SmAdiContext getSmartAditionContext() {
        return smartAditionContext;
    }

    public SmAdiContext getSmart2AditionContext() {
        return smart2AditionContext;
    }

    public SmAdiContext getSmart2XAditionContext() {
        return smart2XAditionContext;
    }

    public String getSmAdi2AtHint() {
        return smart2AditionContext != null ?
                smart2AditionContext.getAtHint() :
                "";
    }

    public String getSmAdi2BaseUri() {
        return smart2AditionContext != null ?
                smart2AditionContext.getBaseUri() :
                "";
    }

    @Override
    public String getSmAdi2XAtHint() {
        return smart2XAditionContext != null ?
                smart2XAditionContext.getAtHint() :
                "";
    }

    @Override
    public String getSmAdi2XBaseUri() {
        return smart2XAditionContext != null ?
                smart2XAditionContext.getBaseUri() :
                "";
    }

    public String getSmAdiAditionUri() {
        // Each adition URI getter reads its own SmAdi section. For example, if SmAdiV2 is absent
        // but SmAdi is present, getSmAdiAditionUri returns a value while getSmAdi2AditionUri
        // returns an empty string.
        return smartAditionContext != null ?
                (smartAditionContext.getAditionUri()) :
                "";
    }

    public String getSmAdi2AditionUri() {
        return smart2AditionContext != null ?
                (smart2AditionContext.getAditionUri()) :
                "";
    }

    public String getSmAdi2XAditionUri() {
        return smart2XAditionContext != null ?
                (smart2XAditionContext.getAditionUri()) :
                "";
    }

    public String getSmAdi2XAdPlacement() {
        // Only the V2x section is asked for an ad placement URI.
        return smart2XAditionContext != null ?
                (smart2XAditionContext.getAdPlacementUri()) :
                "";
    }

    @Override
    public String getNetIdAtHint() {
        // All four NetId getters return an empty string when the section is absent.
        return netId != null ?
                netId.getAtHint() :
                "";
    }

    @Override
    public String getNetIdSharedLoginUri() {
        return netId != null ?
                netId.getSharedLoginUri() :
                "";
    }

    @Override
    public String getNetIdClientInfoUri() {
        return netId != null ?
                netId.getClientInfoUri() :
                "";
    }

    @Override
    public String getNetIdFollowUri() {
        return netId != null ?
                netId.getFollowUri() :
                "";
    }

    @Override
    public String getRestFsServiceTarget() {
        // Needs the RestFS section present, like the other RestFS getters.
        return restFs.getServiceTarget();
    }

    @Override
    public String getSidContractsUri() {
        // The SIDContracts URI returned is the section's smart actions URI.
        return sidContractsContext != null ?
                sidContractsContext.getSmartActionsURI() :
                "";
    }

    @Override
    public String getSidContractsAtHint() {
        return sidContractsContext != null ?
                sidContractsContext.getAtHint() :
                "";
    }

    @Override
    public String getSecurityNotificationBaseUri() {
        // The null check applies to the returned URI, not to the section. If the section is
        // present but has no base URI, the result is an empty string; if the Securitynotifications
        // key was absent, this throws NullPointerException. The accessor is called twice. The
        // at-hint getter below works the same way.
        return securityNotificationPush.getBaseURI() != null ?
                securityNotificationPush.getBaseURI() :
                "";
    }

    @Override
    public String getSecurityNotificationAtHint() {
        return securityNotificationPush.getAtHint() != null ?
                securityNotificationPush.getAtHint() :
                "";
    }

    @Override
    public String getSecurityNotificationLoginMetadata() {
        // Login metadata, prompt and answers URIs come from the UserConfirmationService section,
        // not from the push section, and each is an empty string when that section is absent.
        return userConfirmationService != null ?
                userConfirmationService.getConfirmationProcessMetadataUri() :
                "";
    }

    @Override
    public String getSecurityNotificationPasswordChangeUri() {
        // The password change URI and service id come from the UserManagement section, with empty
        // strings when it is absent.
        return userManagement != null ?
                userManagement.getPasswordChangeUri() :
                "";
    }

    @Override
    public String getSecurityNotificationPasswordChangeServiceId() {
        return userManagement != null ?
                userManagement.getPasswordChangeServiceId() :
                "";
    }

    @Override
    public String getSecurityNotificationPromptUri() {
        return userConfirmationService != null ?
                userConfirmationService.getConfirmationProcessesUri() :
                "";
    }

    @Override
    public String getSecurityNotificationAnswersUri() {
        return userConfirmationService != null ?
                userConfirmationService.getAnswersUri() :
                "";
    }

    @Override
    public String getAccountDeletionServiceUri() {
        // Account deletion values default to empty strings when the AccountDeletion section is
        // absent.
        return accountDeletion != null ?
                accountDeletion.getServiceUri() :
                "";
    }

    @Override
    public String getAccountDeletionServiceId() {
        return accountDeletion != null ?
                accountDeletion.getServiceId() :
                "";
    }

    @Override
    public String getTracking2Uri() {
        // Reads the section filled from the Tracking key.
        return tracking2Context != null ?
                tracking2Context.getBaseURI() :
                "";
    }

    @Override
    public String getTracking2AtHint() {
        return tracking2Context != null ?
                tracking2Context.getAtHint() :
                "";
    }

    @Override
    public String getInAppProductsFacadeAtHint() {
        // The in-app products facade section is read from the IAPFS key.
        return inAppProductsFacadeContext != null ?
                inAppProductsFacadeContext.getAtHint() :
                "";
    }

    @Override
    public String getInAppProductsFacadeUri() {
        return inAppProductsFacadeContext != null ?
                inAppProductsFacadeContext.getBaseURI() :
                "";
    }

    @Override
    public String getSmartSearchConfigUri() {
        // Reads the field filled from the SmartSearch key, the same object that
        // getAiSearchConfigAndroid returns.
        return smartSearchConfigContext != null ?
                smartSearchConfigContext.getBaseUri() :
                "";
    }

    @Override
    public String getSmartSearchConfigAtHint() {
        return smartSearchConfigContext != null ?
                smartSearchConfigContext.getAtHint() :
                "";
    }

    @Override
    public String getAlertCenterAtHint() {
        return alertCenterContext != null ?
                alertCenterContext.getAtHint() :
                "";
    }

    @Override
    public String getAlertCenterBaseUri() {
        return alertCenterContext != null ?
                alertCenterContext.getBaseUri() :
                "";
    }

    public String getAlertCenterItemsUri() {
        // The items and meta info URIs are extra alert center values, each an empty string when
        // the section is absent.
        return alertCenterContext != null ?
                alertCenterContext.getAlertItemsURI() :
                "";
    }

    public String getAlertCenterMetaInfoUri() {
        return alertCenterContext != null ?
                alertCenterContext.getMetaInfoURI() :
                "";
    }

    @Override
    public String getEsimShopBaseUri() {
        return esimShopContext != null ?
                esimShopContext.getBaseUri() :
                "";
    }

    @Override
    public String getEsimShopAtHint() {
        return esimShopContext != null ?
                esimShopContext.getAtHint() :
                "";
    }

    public RemoteConfigContext getRemoteConfigAndroid() {
        // Returns the section itself, or null; the two getters below check it for null.
        return remoteConfigAndroid;
    }

    @Override
    public String getRemoteConfigAndroidUri() {
        return remoteConfigAndroid != null ?
                remoteConfigAndroid.getBaseURI() :
                "";
    }

    @Override
    public String getRemoteConfigAndroidAtHint() {
        return remoteConfigAndroid != null ?
                remoteConfigAndroid.getAtHint() :
                "";
    }

    @Override
    public OnboardingFlavor getOnboardingFlavor() {
        return onboardingFlavor;
    }

    /**
     * Returns the section read from the SmartSearch key, possibly null.
     */
    public SmartSearchConfigContext getAiSearchConfigAndroid() { return smartSearchConfigContext; }

    public AlertCenterContext getAlertCenterContext() {
        return alertCenterContext;
    }

    public EsimShopContext getEsimShopContext() {
        return esimShopContext;
    }

    public String getPublicIPAddress() {
        // Reads the ClientInfo section and returns null when it is absent.
        return clientInfo != null ? clientInfo.getPublicIPAddress() : null;
    }

    @Override
    public String getMailCollectorAtHint() {
        // The mail collector getters fall back to empty strings.
        return mailCollectorContext != null ?
                mailCollectorContext.getAtHint() :
                "";
    }

    @Override
    public String getMailCollectorBaseUri() {
        return mailCollectorContext != null ?
                mailCollectorContext.getBaseUri() :
                "";
    }

    @Override
    public String getUserInfoAtHint() {
        // The user info getters return null, not empty strings, when the section is absent, as the
        // portal permission and smart entry point getters do.
        return userInfoContext != null ? userInfoContext.getAtHint() : null;
    }

    @Override
    public String getUserInfoBaseUri() {
        return userInfoContext != null ? userInfoContext.getBaseUri() : null;
    }
}

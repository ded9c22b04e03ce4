/*
 * Declares a read-only contract through which callers obtain per-service configuration values.
 * Every getter returns a String except getOnboardingFlavor and isPayMail. Most services appear as
 * an AtHint getter paired with a base, service or plain URI getter, and a few groups add ids,
 * flags or metadata. The interface holds no state and sets no call order, so any parsing or
 * checking of the returned text falls to implementations or callers.
 */
package com.meltarix.portal.android.lib.rest;

import com.meltarix.portal.android.lib.mobilecontext.services.OnboardingFlavor;

public interface PacExposer {

    String getSiegelLogoUri();

    /**
     * The only getter that returns an OnboardingFlavor rather than a string or boolean.
     */
    OnboardingFlavor getOnboardingFlavor();

    String getNetIdAtHint();
    String getNetIdSharedLoginUri();
    String getNetIdClientInfoUri();
    String getNetIdFollowUri();

    String getAlertCenterAtHint();
    String getAlertCenterBaseUri();

    String getMailPushAtHint();
    String getMailPushBaseUri();

    String getCloudPushAtHint();
    String getCloudPushBaseUri();

    String getNewsPushAtHint();
    String getNewsPushBaseUri();

    String getEsimShopAtHint();
    String getEsimShopBaseUri();

    String getSmAdiAtHint();
    String getSmAdiBaseUri();

    String getSmAdi2XAtHint();
    String getSmAdi2XBaseUri();

    /**
     * These flags are typed as String, not boolean, so each caller must compare or parse the
     * returned text itself; the interface fixes no format for it.
     */
    String getNewslettersIsActive();
    String getSocialMediaIsActive();
    String getOrdersIsActive();
    String getSocialMediaTestgroup();

    String getAccountInfoAtHint();
    String getAccountInfoBaseUri();
    String getAccountInfoServiceUri();

    String getRemoteConfigAndroidAtHint();
    String getRemoteConfigAndroidUri();

    /**
     * The only boolean-valued getter in the interface.
     */
    boolean isPayMail();

    String getRestFSAtHint();
    String getRestFSServiceUri();
    /**
     * Note the casing RestFs here against RestFS in the two getters above; implementors must match
     * each name exactly as declared.
     */
    String getRestFsServiceTarget();

    String getSuggestionAtHint();
    String getSuggestionUri();

    String getInAppProductsFacadeAtHint();
    String getInAppProductsFacadeUri();

    String getTrackAndTraceV3AtHint();
    /**
     * Unlike most groups, track and trace pairs its AtHint with both an activity flag and a
     * service URI.
     */
    String getTrackAndTraceV3IsActive();
    String getTrackAndTraceV3ServiceUri();

    String getUserInfoAtHint();
    String getUserInfoBaseUri();

    /**
     * Account deletion exposes a service id and a URI but has no AtHint getter.
     */
    String getAccountDeletionServiceId();
    String getAccountDeletionServiceUri();

    /**
     * Security notification is the largest group, with seven getters covering prompt, answers,
     * base and password-change URIs, a password-change service id and login metadata.
     */
    String getSecurityNotificationAtHint();
    String getSecurityNotificationPromptUri();
    String getSecurityNotificationAnswersUri();
    String getSecurityNotificationBaseUri();
    String getSecurityNotificationPasswordChangeServiceId();
    String getSecurityNotificationPasswordChangeUri();
    String getSecurityNotificationLoginMetadata();

    String getOpenOfficeViewerAtHint();
    String getOpenOfficeViewerBaseUri();

    String getSidContractsAtHint();
    String getSidContractsUri();

    String getPermissionPlayOutAtHint();
    String getPermissionPlayOutUri();

    String getPermissionServiceAtHint();
    String getPermissionServiceUri();

    String getPortalPermissionsAtHint();
    String getPortalPermissionsBaseUri();

    String getSmartSearchConfigAtHint();
    String getSmartSearchConfigUri();

    String getMailServiceAtHint();
    String getMailServiceBaseUri();

    String getMagazineAtHint();
    String getMagazineUri();

    /**
     * showAdvertising returns a String, so callers decide how to read it as a yes or no.
     */
    String showAdvertising();

    /**
     * getSharingUri stands alone, with no matching AtHint getter.
     */
    String getSharingUri();

    String getTracking2AtHint();
    String getTracking2Uri();
    String getNewsAtHint();
    String getNewsBaseUri();
    String getSmartEntryPointAtHint();
    String getSmartEntryPointUri();

    String getTracoAtHint();
    String getTracoUri();

    String getUserIdObfuscationAtHint();
    String getUserIdObfuscationBaseUri();

    String getMailCollectorAtHint();
    String getMailCollectorBaseUri();
}

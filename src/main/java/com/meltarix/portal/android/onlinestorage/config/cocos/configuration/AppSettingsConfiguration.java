/*
 * Plain holder for the app-settings document that Jackson fills: each public field receives the
 * JSON object found under the key named in its @JsonProperty.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

@SuppressWarnings("PMD.DataClass")
public class AppSettingsConfiguration {

    @Nullable
    @JsonProperty("attentionMessage")
    public AttentionMessageConfiguration attentionMessageConfiguration;

    @JsonProperty("upselling")
    public UpsellingConfiguration upsellingConfiguration;

    @JsonProperty("registration")
    public RegistrationConfiguration registrationConfiguration;

    @JsonProperty("autobackupNotificationAd")
    public AutoBackupNotificationAdConfiguration autoBackupNotificationAdConfig;

    @JsonProperty("crashTracking")
    public CrashTrackingConfiguration crashTrackingConfig;

    @JsonProperty("featureFlags")
    public FeatureFlagsConfiguration featureFlagsConfiguration;
}

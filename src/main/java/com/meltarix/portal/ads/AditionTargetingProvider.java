/*
 * Bundles the device and application helpers used for targeting; it has no behaviour beyond
 * exposing them as public final fields.
 */
package com.meltarix.portal.ads;

public final class AditionTargetingProvider {

    public final DeviceTargetingHelper deviceTargetingHelper;
    public final ApplicationHelper applicationHelper;

    public AditionTargetingProvider(DeviceTargetingHelper deviceTargetingHelper, ApplicationHelper applicationHelper) {
        this.deviceTargetingHelper = deviceTargetingHelper;
        this.applicationHelper = applicationHelper;
    }

}

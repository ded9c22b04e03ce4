package com.meltarix.portal.android.cocos;

import com.meltarix.portal.android.cocos.model.context.CocosContext;

/**
 * Where a CoCoS lookup goes and what it sends: the service URL, the bundle id of the configuration
 * and the context of this app and its accounts.
 */
public interface CocosConfiguration {

    String getCocosEndpointUrl();

    String getCocosBundleId();

    CocosContext getCocosContext();
}

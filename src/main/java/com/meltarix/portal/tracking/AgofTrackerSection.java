/*
 * Supplies the INFOnline event type and category that AgofTrackerEndpoint logs.
 */
package com.meltarix.portal.tracking;

import de.infonline.lib.IOLEventType;

public interface AgofTrackerSection {
    String getIOLCategory();

    IOLEventType getIOLEventType();
}

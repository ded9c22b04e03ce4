/*
 * A propstat that answers property lookups and presence checks from a ValueProp, while its status
 * comes from the decorated propstat. The decorated propstat is used only for the status.
 */
package com.meltarix.davsync.davclient.model.webdav;

import org.dmfs.httpessentials.HttpStatus;

public final class ValuePropPropStat implements PropStat {

    public final ValueProp properties;
    public final PropStat decorated;

    public ValuePropPropStat(final ValueProp properties, final PropStat decorated) {
        this.properties = properties;
        this.decorated = decorated;
    }

    @Override
    public final <T> T propertyValue(final PropertyType<T> propertyType) throws IllegalArgumentException {
        return properties.propertyValue(propertyType);
    }

    @Override
    public final <T> boolean hasProperty(final PropertyType<T> propertyType) {
        return properties.hasProperty(propertyType);
    }

    @Override
    public final HttpStatus status() {
        return decorated.status();
    }
}

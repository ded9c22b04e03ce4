package com.meltarix.davsync.davclient.model.caldav.filters;

import com.meltarix.davsync.davclient.xml.Serializable;

/**
 * A filter element below a comp-filter.
 */
public interface SubFilter extends Serializable<Object> {
}

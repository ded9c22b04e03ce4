package com.meltarix.portal.trackandtrace.ui.orders;

import java.util.List;

/**
 * A swiped-away order that can still be restored: the order, its mails and whether they were
 * starred.
 */
public interface ShippableUndoable {
    String getGenericOrderId();

    List<String> getMailIds();

    boolean isStarred();
}

// Stand-in for dmfs android-syncstate (not served by the registry): the sync state of an account, called members only.
package org.dmfs.android.syncstate;

import org.dmfs.xmlobjects.ElementDescriptor;

/**
 * The values that a sync keeps for an account between runs, each under the element that describes it.
 */
public interface SyncState
{
    /** The stored value of the given element, null if there is none. */
    <T> T get(ElementDescriptor<T> element);

    /** Sets the value of the given element; null removes it. */
    <T> void set(ElementDescriptor<T> element, T value);
}

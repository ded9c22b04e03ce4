// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registry): the members the app calls.
package androidx.recyclerview.selection

/**
 * Tells whether a selection gesture is under way.
 */
class OperationMonitor {
    var isStarted: Boolean = false
        internal set
}

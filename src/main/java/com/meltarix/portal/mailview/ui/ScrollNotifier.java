/*
 * Contract for a scroll source that adds and removes listeners, which receive the current scroll
 * offset as an int.
 */
package com.meltarix.portal.mailview.ui;

public interface ScrollNotifier {

    void addScrollListener(ScrollListener listener);

    void removeScrollListener(ScrollListener listener);

    interface ScrollListener {
        void onNotifierScroll(int currentScrollOffset);
    }
}

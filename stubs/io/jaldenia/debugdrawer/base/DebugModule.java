// Stand-in for the debug drawer library (io.jaldenia.debugdrawer), which the registry does not serve: the module contract only.
package io.jaldenia.debugdrawer.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** One section of the debug drawer: its view and the drawer's and host's lifecycle callbacks. */
public interface DebugModule {
    View onCreateView(LayoutInflater inflater, ViewGroup parent);

    void onOpened();

    void onClosed();

    void onResume();

    void onPause();

    void onStart();

    void onStop();
}

// Stand-in for the debug drawer library (io.jaldenia.debugdrawer), which the registry does not serve: a module that shows lines of text.
package io.jaldenia.debugdrawer.commons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.jaldenia.debugdrawer.base.DebugModule;

/** Shows a title and the lines that lines() returns; the drawer callbacks do nothing. */
public abstract class InfoModule implements DebugModule {
    protected abstract String title();

    protected abstract String lines(View parent);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(title() + "\n" + lines(parent));
        return view;
    }

    @Override
    public void onOpened() {}

    @Override
    public void onClosed() {}

    @Override
    public void onResume() {}

    @Override
    public void onPause() {}

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}

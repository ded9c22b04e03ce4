// Stand-in for the debug drawer library (io.jaldenia.debugdrawer), which the registry does not serve: the view that stacks the modules' views.
package io.jaldenia.debugdrawer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import io.jaldenia.debugdrawer.base.DebugModule;

/** A vertical list of debug modules; the host adds each module's view below the previous one. */
public class DebugView extends LinearLayout {
    private DebugModule[] drawerItems = new DebugModule[0];

    public DebugView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DebugModule[] getDrawerItems() {
        return drawerItems;
    }

    public void setDrawerItems(DebugModule[] drawerItems) {
        this.drawerItems = drawerItems;
    }
}

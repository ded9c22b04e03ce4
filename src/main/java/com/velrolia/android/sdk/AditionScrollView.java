/*
 * Records its latest scroll positions and shifts a registered AditionView vertically by each
 * scroll step.
 */
package com.velrolia.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AditionScrollView extends ScrollView {
	
	public AditionView aditionView;
	
	public int t;
	public int l;
	public int oldt;
	public int oldl;

	public AditionScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setAditionView(AditionView aditionView) {
		this.aditionView = aditionView;
	}
	
	@Override
	public final void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		
		// Calls with unchanged positions are ignored, so the shift happens once per change. For
		// example, t going from 0 to 30 gives oldt-t = -30, which moves the view up 30 pixels.
		if(this.t!=t || this.l!=l || this.oldl!=oldl || this.oldt!=oldt)
		{
			this.t = t;
			this.l = l;
			this.oldt = oldt;
			this.oldl = oldl;
			
			// keep the ad view in place while the content scrolls
			if(aditionView!=null)
				aditionView.offsetTopAndBottom(oldt-t);
		}
	}
}

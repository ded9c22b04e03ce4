/*
 * Shows a given web address in a full-screen activity, with a WebView above a bottom toolbar of
 * five image buttons: back, forward, reload, open in the external browser and close. onCreate
 * reads the address from the launching intent, builds both views in code inside a RelativeLayout
 * and starts loading at once. The nested WebViewClient keeps links inside the WebView. On each
 * page start and finish it toggles the toolbar buttons through the shared button fields, which
 * onCreate assigns before any page callback can run.
 */
package com.velrolia.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velrolia.android.sdk.util.FileUtil;

public class AditionActivity extends Activity {
	/**
	 * Created in onCreate; the button listeners and the page client both act on it.
	 */
	public WebView wv;
	/**
	 * Address from the intent's "url" extra. The open-in-browser button always reopens this first
	 * address, not whatever page the WebView has since navigated to.
	 */
	public String url;

	/**
	 * Toolbar buttons, shared with AditionWebViewClient, which enables and disables them as pages
	 * load. They stay null if onCreate finishes early on an empty address.
	 */
	public ImageButton back;
	public ImageButton forward;
	public ImageButton reload;
	public ImageButton openInBrowser;
	public ImageButton cancel;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		url = this.getIntent().getExtras().getString("url");
		
		// An empty address finishes the activity at once, and the return skips building views, so
		// nothing is laid out or loaded.
		if(url.length()==0)
		{
			finish();
			return;
		}

		RelativeLayout rl = new RelativeLayout(this);
		wv = new WebView(this);
		wv.setId(100);
		// Setting the client before loadUrl makes sure the first page's start and finish callbacks
		// reach it.
		wv.setWebViewClient(new AditionWebViewClient());
		// Zoom controls, overview mode and wide viewport let pages laid out for wider screens open
		// zoomed out to fit, and let the user pinch-zoom them.
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setLoadWithOverviewMode(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setUseWideViewPort(true);
		wv.getSettings().setJavaScriptEnabled(true);
		// Loading starts now, but page callbacks are delivered on the UI thread only after
		// onCreate has returned, so by then the buttons they touch exist.
		wv.loadUrl(url);

		RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		rllp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
		// 101 is the toolbar's id, set below. RelativeLayout resolves this rule when it lays out,
		// so the toolbar may be added after the WebView. With the match-parent height, the WebView
		// spans from the top edge down to the toolbar's top.
		rllp.addRule(RelativeLayout.ABOVE, 101);
		
		wv.setLayoutParams(rllp);
		rl.addView(wv);
		
		
		LinearLayout ll = new LinearLayout(this);
		ll.setId(101);
		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setBackgroundColor(Color.LTGRAY);
		{
			back = new ImageButton(this);
			// FileUtil.stringToBitmap turns the encoded image string into a Bitmap that becomes
			// the button icon; the other four buttons follow the same pattern.
			Bitmap abbBackBitmap = FileUtil.stringToBitmap("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAMAAABg3Am1AAABaFBMVEUAAAAAAAAFBQUZGRkWFhYEBAQHBwcAAAAAAAAGBgYMDAwAAABsbGxxcXEJCQkHBwcNDQ1mZmb9/f3///9ra2v9/f39/f38/PxqamoAAAAgICD+/v77+/v////t7e1GRkYAAAAzMzPq6uo9PT0AAAAJCQkQEBAJCQkICAgREREGBgYDAwPp6ek9PT0AAAAQEBABAQEAAAD8/Pzp6ekAAAAYGBgCAgICAgIbGxv///89PT0AAAAGBgYAAAAAAAAAAAAAAAAKCgr9/f3w8PBBQUEAAAAODg4ICAgICAgICAgHBwcAAAAGBgYAAAD+/v7v7+/S0tLb29vV1dXX19fY2NjX19fg4OCwsLAEBAQAAAAaGhpra2vQ0NAFBQVtbW1oaGju7u4LCwtAQEAMDAzo6Og8PDwAAADo6Og8PDw7OzsAAAA8PDwREREQEBDs7OxEREQyMjIhISFsbGxycnIICAgGBgYYGBgVFRW68l3AAAAAeHRSTlMAAQANDgAtamsvLXOUlC8ALZOampObmJiUaQyYmZibkmEHm5FsIyQAASQAAZuSbiUDApmcZh0AAQCZjGhGJSopCwCZmZd/eH2CgX5eLnKZmZibnJuampqafSMNlJp+lJOZLpcum4xnnJKSbZEjI5uSBwyTlDAwDQ+rT3sqAAABbklEQVRIx92VV1PCQBRGd4MYcK1EYyOKCpYAKlijgohdsfeGoNh7//vuBgdQMpO7vli+yeM5ky13vkXo3wZjTl7/wBEwshQgLEB5K0aFos0ONihfRIpLSCnCZUC+nFQ4pEpiB+0jzVfJ1VJNbR3A+ODrnUpDo6sJcfDNLW6P+Q8+8a1t7QIP36F6VS5e8Fp/De/zd3ap3YG8YEM+qPT4e/v6BwbN5zPNa76h4ZFQeDQv4VAkhx9j80b5qDY+MTk1PTNrkLn5SPYiMYotUH5R05aWV1bX1vOzsbm1vZMRMNoV9ySZ8iyKUWRl/yCEAhnBIsZ5BGrYyaG+pARoSWzTSWZEtcQRaNPsWI+ZEdRSJ6eAY9UvLm0oZ+eQi8saTiV1cQkYjVzDd+W+Vk2H72cMlc+4MS+BL4YH0nxZ4/bOdQ+sVmboVfkALVdqOKRHYBnrRpLEn8gzsO51IybaXjieIDq7r28cPP+j+I1n92/lHakVezx9O5JOAAAAAElFTkSuQmCC");
			back.setImageBitmap(abbBackBitmap);
			// Plain ViewGroup sizes are in pixels, so each button is 80 by 80 pixels whatever the
			// screen density. The wrap-content toolbar therefore ends up 80 pixels tall.
			back.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// goBack does nothing when the history has no earlier entry; onPageFinished
					// also disables the button in that case.
					wv.goBack();
				}
			});
			
			ll.addView(back);
			
			forward = new ImageButton(this);
			Bitmap abbForwardBitmap = FileUtil.stringToBitmap("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAMAAABg3Am1AAABaFBMVEUAAAAAAAAFBQUWFhYZGRkGBgYAAAAAAAAHBwcEBAQHBwcICAgAAABxcXFsbGwMDAxra2v////9/f1mZmYNDQ0hISEAAABra2v8/Pz9/f39/f0zMzMAAABFRUXt7e3////7+/v+/v4JCQkAAAA9PT3q6uoICAgJCQkQEBAGBgYDAwMREREAAAABAQEQEBAAAAA9PT3p6ekbGxsCAgICAgIYGBgAAADp6en8/PwAAAAAAAAAAAAAAAAGBgYAAAA9PT3///8AAAAHBwcICAgICAgICAgODg4AAABBQUHw8PD9/f0KCgoAAAAEBASwsLDg4ODX19fY2NjX19fV1dXb29vS0tLv7+/+/v4AAAAGBgYFBQXQ0NAaGhptbW3u7u5oaGhAQEALCwsAAAA8PDzo6OgMDAw8PDzo6OgAAAA7OzsRERE8PDwQEBAyMjJERETr6+v7+/sFBQVtbW0ICAhycnIGBgYVFRUYGBhkcFAMAAAAeHRSTlMAAQAODS9rai0AAC9zlJQtk5qaky0MaZSYmJsHYZKbmJmYI2yRmwEAJAABJAIDJW6SmwABAB1mnJkLJSopRmiMmV5+gYJ9eH+XmZkAI32ampqam5ybmJmZci5+mg2UmZOXLmeMmy6SnG2SI5EjB5KbmDCTMJQwDw1dEq+gAAABbklEQVRIx2NgGMaAkZFE9WBENGBiZGBmYWBkIkE9Kxs7BwMjJ3HquRgZuHl4+Xj4idUBNJ9HQFBImEeEOB2MDKJi4oISklJE62CQlpGVk1dQJFoHI4OSsooqCTqY1NQ1SNOhqaWpTZoOTi2mAdfBqIMBdDX19A0MSbDDyNjE1MzAXN4Cqw5LK2sbDGBtZWtnb+gA08GEFFGWjk7OWICLq5u7h6eDF0gHMCV6IzT4+Pr5BwRigqDgkNAwB4dwoI6ISESO0mGwioqWl5THBhzAIFxSUJw9Bq6DKA2x7CxwDfidFAd2UjwPK8JJeD2dEAfydDxPIpKn8QRrUnIKKFjjeVIJFwngiEtLl4ep5yQiaWRkpoCSBhb12BKfZpZytuGgUa9JonpgIZBDinpwMUOKegaGXJm8fBLUQ4rKAkmizQfqKOQpEhQiWj2ouC/mKYkFpTdOoiuUUjb2SKLVAyOOkaGsnIQqi/RKkYxqdygBAKlCe+37fV3mAAAAAElFTkSuQmCC");
			forward.setImageBitmap(abbForwardBitmap);
			forward.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
			forward.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					wv.goForward();
				}
			});
			
			ll.addView(forward);
			
			reload = new ImageButton(this);
			Bitmap abbReloadBitmap = FileUtil.stringToBitmap("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAQAAAD9CzEMAAAG40lEQVRYw+1Xe2yVZxn/Pe/73c6l9HYovUFpsVu5FRwgdSPbDNJNk8UlkJC5JYB2Ov6WGGXJ4hIkJrqERBMXsxiNxAUHmjoiq1TnxJFBGYyNQIfroS0tZT2npz899+/yPv5RLue057TVGJMlfu+/3/t7nt9z+b3PA/z/m/noMwFOIAgIEOg+qEmM9bIuAALkf2idQGBwsbsaQpzxJXd4K9CP3mKXxaLAFfi4VhVCEx7AGqySjZ8PMjE3opJ9VnxHfccTa9G61F/MYW0+dEGKgY2BD5tUw646VMGnG1LYjmdfStA4hiuGHo2f3I4tr4Vi3KOxhfRcDG0ecCh+IPBJ+wdr9MYvlm81H9KWUzn8mMIEf8zn7N5U5Pab49z66rJO/gNgxs1iOCUMGGTzj+jlNdc7Kpr3Ve4x1pNg8L1M0JMEK+I7WXmkcV/w2wAvE2Q61qJLzKBGzvoijzsbd9YdstrAiuFCz/vZAUEDKCd0xZB8XWy4nX0d1yCgFmSgU4CngxOdxqZfhJ4nKIcEJBnk0jgm2EEtlVGQSTEUTI+JAFSRpWetRYVIozIO+oafWLrpaKiTXcWkw5Nn+Q3nbPZq1raVsnwhfsx6zL9b+MFEYAAWquWUBcwt5lkGJFyeAH3JeuhoqJMdCNJwkQ6meqI0gmGOIgeV1HOtv25Ordpr3oczUSMH/IthQGCzHRt+FupkBxKCfsoHPrWvGpe3h09lAZMcrm6K1O9qOWqRUvc6UOdqAd+CDIg8blkS3rq37pvksYSgF3OHbxqXHvyHm7kIEETO86+KfHVH62uW6fGdLiUoENdK+FmQWjAH4faqpu/54DFJesU5POT/W/rCx5DkAYC31Ti3raP1N4EyLyE12PAgMI0EV5IS0M/S/CEi5nXBK23fqHyQHdJxBt+fEOfTF0ACHs+U9FUBX9rdNzXKOZaYVCklyHFdV5BjY/ARDzQ7SFSgSwrr9V3n6zYqBuRXkj3vdfzxn5kp8vIvrUQzDGThQCAHBwI2PBBSGIU7PwMFoGHbkvXEIOrlnoi89F5GCFUY10EMziOMmJ3oAjXda6J+mymVA1C3jZE9g4BSRWHozhH3DpAvJkUYEPh4OcrXSsBAht7JYPiXNhHPLjwu8JIBYCdsnLN8ZszImK5tjNulqigZFP6VBAaiuGFjAmAq8tDMCc0JxkrsgAkNOjy7Fx/eT3YBA5iGUQEwEFXZLDKLfEoZQPvWNV0Bn2oQP8/+bjVfud8PhX1AgnQBAAlSPDdhJS0IMtZqXXCg46SE8VaepmoFfsTs6ReWKBVTE8wxRBY7DQwTdINmyjDBcJ5UxXLAAG67p0+vQA45OBhFfLEMXjBQtlyCJYBxF2lSpaXiMi4XZGVuO87uVGLuWYaqLQLQkKZ+B7H8u6LoC0cQBU3PeadIp6qWtqoOAQbCHE4imu+SNrciJB7mb3GrSIsKvClGhR9/1SelxjEzqXlThbUlyOXm6httzwXLOEcmTis7umpsII9nkSfTwxmc2YzPQQPDgASgQ4KhC6Gl3T8jfJedJA9M1NG0fI8Oz4QjT0xjaCAu4c1jgMBolF9+pqGaXJQLSyiUw082GjgiD0wlau8aEOQBHNiM9h9WNSqbDLyl3o3q1xwowgIGgrr5otWmFIk7ZBnEaflsOjEcHEwCAFk4wCyOfCH1yMH6Z0mxwTn54wSux8N+5MuLVrQvM9ncmGpjDwoMAkPnhLY7c+oT/5+St4ha1ACy+FX1rYdV+w9qX7JYKQhxxD4zErzg50L9Kjp4+XIZexIgATnjPdKia/pUuOGd0YFuuQ5ft27UoGVkdVPjK5U7yVMKOn6PgzHRlxwyyOEFJ7vq7IgdZdBdtSB043gG4tYWbPiaDYMCXLW68rlgl16jXGboeJeej6r3V5yfRnKW/BY1sCk7Ykfv1RSBsZu317wduo6Im/ICcoXcLLZQgNlzSLIQJ9AVnbpUdzqRS5HLC012DOx1u7MxDzqxggSgGFSjdgOADn2m8VjZpEFHUv7EPhRTF5b2eqnkrPCUZPC0QibqQQcLegPN2CxZgRkuwDPPmQTBgCO7vZfiV25a50MXy3LhIvAlDJBCOqoUJL1K+2/66anQU+ajshY63yWZpn7+i3cs8X6E+sv74rdGSBaOBvMaIDAy467A69j/qdZnjx1rO1bvr17ra9GqhKS4inn97lDCjWDQd+3QsK6+S1l4JXS31AKSSfFvRdcY+pa/Hcp956P9ocmavqV9FfBBIIsMJhFZN/ZREqigOC1O1AsnjXX6y+WH8fQyayWEAIBnwGB8IP8us8Rg7MwfVP79HZcMbtNM31UjFZ8pvNmbZqnN83+/ZNO8gfqv+PhZ//4FG7AeE9NKwZcAAAAASUVORK5CYII=");
			
			reload.setImageBitmap(abbReloadBitmap);
			reload.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
			reload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					wv.reload();
				}
			});
			
			ll.addView(reload);
			
			openInBrowser = new ImageButton(this);
			Bitmap abbOpenInBrowserBitmap = FileUtil.stringToBitmap("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAQAAAD9CzEMAAAEYklEQVRYw+2XS2xVVRSG/3/tcx99v6REaCm12KYpIAoMpCg6ID6CqIk1JC0kxlcIBmPCTGXgwBg1BmIcOHFi0AlxYsQQIoRYikoxpFAaWh5F0iKUe7HtffWec/ZywKul7b23NJCQsPZwn72+vfa/9llrAw/sfjfeC0RGiJmV88BDRW+kV+kx+nclRMHLWMCzlYcuRUGB1ak/mjrozOPaxipQu7lxSfOllsImVatB5grQrIMkUCDAczxc8XpTbJ3zwsJCKMlJEGeiIBbqhMrE6DTn6cJTDBen6vUj5+1w3B1Gvv9j+PlHthX3P1zUnu4FHXqaSQOD9ajNdPD5Yq+6nX4J61hoS7+vakNag+zjltS+/lDnvCNMRjisUwMIRTVbP6ttQlplipPLZ8zscn86B2mseCl/qVPPxZoHhYVRz+xwt0eSJ5x2b2C6CAjFIrPhzwXLrTVCTAhVSXb5H0T2J9YXby1eJXk6ft4CKtKlW+LtJxp2nRqbRgMA1qqvaWkejaacoN5yQXHF63FrQrvnv+IYH75PC8BczxKBR7GLzPwgQjEHY7i5PWdyijqwcjYe/cNEfXNzl9ZU+XNb674uLvOs5xMkAnojfoWFg6Pc9N/JC8GDA3GMi96ZSkhHnSAu+n9DVtqziBBa3hBdsbXhq7BxfZKEKGRIDmm1LocHUSPf6ftXYl2lv3uDyiKNZrwHUFiFAOARRg20pCr64saGHSHxLAVQYYe0JZdefvXMHh+kJsx7qTfPjbVX/1wwmKY7zv00EYxTFo5fH+5+csX8HWF6lgAxaj5MfRPR3uI+LEnXAD3m3VjH+YIDsS7q7bcgGwCAi+7FWPxlUbnnkxD9V1qT+0/nHXr6eKvd9BjlgGm5EDlVdvhqPymT3GcFqDYVdi99q3wNLQTUUbNh9GDvnN+G+vZyr6L/hwU7EyPD+Z0j/RRam+O/aMIt6V4UrNkcwrW18nHq4PnKvUN9FBBwImeuLCtZWZeo9aFqgRkDrBJ160qfIKCg7sPOK4GOy+dEoLDNIW/Z+kf3zF0YQBiA4g4AWlWCeWtDsB6NwnybwKnVx/MAVQDxAMJrAgVeTGGnd5FFg4HKYHmzwJJAn/46gpMHUhS1ICAKVQWZpSpltrLKghoCFmCHJiLlg9e3f0MkZi97ma2w2gRVoQqcthjdPDLxtIlZAZQIzzFhkkYgIxZja/2ZFu6MGlDh97nb0mMat0l0JjH0jA9Oly93JDKO9Dg95bBII404js689cgIcMSN7P/loilAiX1WocT45kQ5GwChgAcCCm9C5bpVvnUWAEchwCfmKSaRIlUgCCJ8c/4ftvktpjOHLJoS4DGeRqPUb8+wfiNCCielMwUo1EWe/05FrNSIZlpOozFdzmxSTKrJQiOwnwcltySxYChjf307IG5TXyTnSQrMSULC4bEUEjfSIpfu+nHUIwDNqe9WAMQQ/sLVHAGfYjUodgZNPVHrV+M17L6LjyLei4fUA3tg97P9D97h3uoTlQC5AAAAAElFTkSuQmCC");
			openInBrowser.setImageBitmap(abbOpenInBrowserBitmap);
			openInBrowser.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
			openInBrowser.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the url field, the address the activity was started with, and hands it
					// to whichever app handles ACTION_VIEW for it. startActivity throws
					// ActivityNotFoundException if no app does.
					Uri uriUrl = Uri.parse(url);
					Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
					startActivity(launchBrowser);
				}
			});
			
			ll.addView(openInBrowser);
			
			cancel = new ImageButton(this);
			Bitmap abbCancelBitmap = FileUtil.stringToBitmap("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAMAAABg3Am1AAABF1BMVEUAAAAAAABjY2MQEBADAwMKCgoAAAAEBASqqqoEBAQFBQWfn58DAwMCAgIAAAAzMzMLCwsAAAD///8KCgpUVFT8/PyTk5MAAAAGBgYoKChISEgfHx8GBgYAAAA0NDTz8/P///////+RkZEAAAAGBgYgICBSUlJRUVEFBQUAAACOjo7y8vIAAAAAAAADAwOQkJD6+vqNjY0FBQVTU1OMjIz///+UlJQDAwMAAACBgYECAgKMjIxVVVX5+fkCAgIGBgY0NDRQUFAzMzNHR0eOjo4hISEhISFPT08AAAAHBwcHBwdOTk6Pj48AAACPj4+KiooFBQX8/PwiIiJaWloqKir7+/spKSkrKysAAACIiIgKCgoDAwOVlZU1JN1oAAAAXXRSTlMAAQAAAB9LNAEBAQEBKXKNfD4AIJKck3k/BAAFQ3qNm5ealH5EBQAAQ3+YnEo0fJiYmkQAmZmUezUAQ5oAmD4AAAAAAJoFBACAQ0IAm3yamUWZBQAEmQQEe5kAPpPCrYNHAAAB1klEQVRIx+2VezsCQRTGZ6mYRWmlItLaC0uyF1tRpIguat0Tvv/ncGZ11WxrPfxn6ul5mvP+9szMeecsQv/jjwcDn+9Pk8AMLeQwjWYZnz8wN8/g8WkWLcwF/D5mdgJYREvB0HKYY9gxPYPCy6HgEoQnEq8EI6vRWHyNG8mB1xMbm9HVSHCFsqpAcivFbwuiJA8IvCPtKnt8aj+ZpmztIHPIq7wm6JLRI7Ah6cKRqfLZXJ6S4fhEgaBZgBxFm8BFSRQK5ilMnVFOqXSe2O2FRakMBC4P9GKiUpok2AtYABFoig454Pm6otl6XeJYWuFgi7pyCZJLRa8iVP38o40dwxeiPCSkqyFsYCcz4es+Uas3BmgTO9sPyz3iptXq68t4mmGxDEtvg9Sy4KcNehlPtzgQt7W2eWfCt127vX/AbpcCc4/1lmU+PZlWq/7MueoRRp3GS5cA3ZdGB7knMKqkXvaSSAV33LbQtI9JJZtWXYoweP7IsZIyT8sB5hAFbbRwxEjOBDGTbb8RaxDC0UryUD80n21WKsFyTvYWqUSpkhCdLlAcoVdKijMIU66oym/H3mj9LZ/LOjWB98wBpQmkk/ve2ozXRua1VXpvxp7b/Q9eKP/j98YHWpRt/HbPAqEAAAAASUVORK5CYII=");
			cancel.setImageBitmap(abbCancelBitmap);
			cancel.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ends this activity and its WebView, returning to the previous screen.
					finish();
				}
			});
			
			ll.addView(cancel);
			
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the toolbar to the bottom edge; together with the ABOVE rule on the WebView, this
		// splits the screen between them.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE); 
		ll.setLayoutParams(lp);
		
		rl.addView(ll);

		// Window features must be requested before setContentView or Android throws, so this call
		// has to stay ahead of it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(rl);
	}

	/**
	 * An inner, non-static class, so its callbacks can reach the activity's button fields.
	 */
	public final class AditionWebViewClient extends WebViewClient {

		@Override
		public final boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false makes the WebView load each clicked link itself instead of passing
			// it to another app.
			return false;
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			
			// While a page loads, reload and open-in-browser are off; back and forward keep their
			// last state.
			reload.setEnabled(false);
			openInBrowser.setEnabled(false);	
		}
		
		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			
			openInBrowser.setEnabled(true);
			reload.setEnabled(true);
			// Back and forward follow the WebView's history. For example, on the first page both
			// are off; after following one link, back turns on; after going back, forward turns
			// on.
			back.setEnabled(view.canGoBack());
			forward.setEnabled(view.canGoForward());
		}
	}
}

// Stand-in for the B4A (Basic4Android) runtime library: a web view.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(BA ba, String eventName) {
		// Leaves JavaScript off, as Android does, unlike B4A, which enables it.
		init(ba, new WebView(ba.context), eventName);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}
}
